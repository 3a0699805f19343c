package com.ironsource.adqualitysdk.sdk.bridge;

public final class AddOperator extends BinaryExpression {
    private static int callCounter = 1;
    private static int resultIndex = 0;

    private static char[] addKey = {36};

    public AddOperator(Expression expression, Expression expression2, SourcePosition sourcePosition) {
        super(expression, expression2, sourcePosition);
    }

    @Override
    public final EvalResult evaluate(CallScope callScope, ScriptInstance activityTracker) {
        int i = callCounter + 117;
        resultIndex = i % 128;
        EvalResult evaluate = getLeft().evaluate(callScope, activityTracker);
        EvalResult evaluate2 = getRight().evaluate(callScope, activityTracker);
        boolean leftIsString = evaluate.getValue() instanceof String;
        if (i % 2 != 0) {
            int i2 = 88 / 0;
        }

        // String concatenation when either operand is a string
        if (leftIsString || evaluate2.getValue() instanceof String) {
            return new EvalResult(new StringBuilder().append(evaluate.getValue()).append(evaluate2.getValue()).toString());
        }

        Number evaluatedValue1 = evaluate.getNumber();
        Number evaluatedValue2 = evaluate2.getNumber();

        if (!(evaluatedValue1 instanceof Double) && !(evaluatedValue2 instanceof Double)) {
            if (!(evaluatedValue1 instanceof Long) && !(evaluatedValue2 instanceof Long)) {
                return new EvalResult(evaluatedValue1.intValue() + evaluatedValue2.intValue());
            }
            EvalResult sum = new EvalResult(evaluatedValue1.longValue() + evaluatedValue2.longValue());
            int i3 = resultIndex + 17;
            callCounter = i3 % 128;
            if (i3 % 2 != 0) {
                return sum;
            }
            throw null;
        }
        return new EvalResult(evaluatedValue1.doubleValue() + evaluatedValue2.doubleValue());
    }

    @Override
    public final String getSymbol() {
        int i = resultIndex + 57;
        callCounter = i % 128;
        String decode = decode(new int[]{0, 1, 30, 1}, "\u0001", false).intern();
        int i2 = resultIndex + 1;
        callCounter = i2 % 128;
        return decode;
    }

    // Decodes an obfuscated string literal from the key table.
    private static String decode(int[] iArr, String str, boolean z) {
        String decodedString;
        try {
            byte[] bArr = str != null ? str.getBytes("ISO-8859-1") : null;
            synchronized (DecodeState2.lock) {
                int sourcePosition = iArr[0];
                int length = iArr[1];
                int shift = iArr[2];
                int rotationAmount = iArr[3];
                char[] tempArray = addKey;

                char tempVal = '\u0000';

                char[] decodedArray = new char[length];
                System.arraycopy(tempArray, sourcePosition, decodedArray, 0, length);

                if (bArr != null) {
                    char[] decodedArray2 = new char[length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        if (bArr[DecodeState2.index] == 1) {
                            decodedArray2[DecodeState2.index] = (char) ((decodedArray[DecodeState2.index] << 1) + 1 - tempVal);
                        } else {
                            decodedArray2[DecodeState2.index] = (char) ((decodedArray[DecodeState2.index] << 1) - tempVal);
                        }
                        tempVal = decodedArray2[DecodeState2.index];
                        DecodeState2.index++;
                    }
                    decodedArray = decodedArray2;
                }

                // Apply rotation
                if (rotationAmount > 0) {
                    char[] rotatedArray = new char[length];
                    System.arraycopy(decodedArray, 0, rotatedArray, 0, length);
                    int mid = length - rotationAmount;

                    System.arraycopy(rotatedArray, 0, decodedArray, mid, rotationAmount);
                    System.arraycopy(rotatedArray, rotationAmount, decodedArray, 0, mid);
                }

                // Apply reverse
                if (z) {
                    char[] reversedArray = new char[length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        reversedArray[DecodeState2.index] = decodedArray[length - DecodeState2.index - 1];
                        DecodeState2.index++;
                    }
                    decodedArray = reversedArray;
                }

                if (shift > 0) {
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        decodedArray[DecodeState2.index] = (char) (decodedArray[DecodeState2.index] - iArr[2]);
                        DecodeState2.index++;
                    }
                }

                decodedString = new String(decodedArray);
            }
            return decodedString;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
