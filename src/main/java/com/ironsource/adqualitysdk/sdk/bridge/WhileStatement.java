package com.ironsource.adqualitysdk.sdk.bridge;

public final class WhileStatement extends Statement {
    private static char[] encodedChars = {};
    private Expression condition;
    private Statement body;

    public WhileStatement(Expression condition, Statement body) {
        this.condition = condition;
        this.body = body;
    }

    @Override
    public final EvalResult evaluate(CallScope callScope, ScriptInstance activityTracker) {
        // Runs the body while the condition holds; a returning result ends the loop early.
        while (this.condition.evaluate(callScope, activityTracker).isTrue()) {
            EvalResult evaluate = this.body.evaluate(callScope, activityTracker);
            if (evaluate.isBreak()) {
                break;
            }
            if (evaluate.isReturn()) {
                return evaluate;
            }
        }
        return new EvalResult(null);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(decode(new int[]{}, "", false).intern());
        sb.append(this.condition);
        sb.append(decode(new int[]{}, "\u0001\u0001", true).intern());
        sb.append(this.body);
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            WhileStatement other = (WhileStatement) obj;
            Expression expression = this.condition;
            if (expression != null) {
                if (!expression.equals(other.condition)) {
                    return false;
                }
            } else if (other.condition != null) {
                return false;
            }
            Statement body = this.body;
            if (body == null) {
                return other.body == null;
            }
            return body.equals(other.body);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.condition != null ? this.condition.hashCode() : 0;
        int bodyHash = this.body != null ? this.body.hashCode() : 0;
        return hashCode * 31 + bodyHash;
    }

    // Decodes an obfuscated string from the packed character table.
    private static String decode(int[] iArr, String str, boolean reverse) {
        try {
            byte[] v4 = str != null ? str.getBytes("ISO-8859-1") : null;
            synchronized (DecodeState2.lock) {
                int start = iArr[0];
                int length = iArr[1];
                int shift = iArr[2];
                int rotation = iArr[3];
                char[] data = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(data, start, chars, 0, length);
                if (v4 != null) {
                    char[] out = new char[length];
                    DecodeState2.position = 0;
                    char prev = 0;
                    while (DecodeState2.position < length) {
                        if (v4[DecodeState2.position] == 1) {
                            out[DecodeState2.position] = (char) ((chars[DecodeState2.position] << 1) + 1 - prev);
                        } else {
                            out[DecodeState2.position] = (char) ((chars[DecodeState2.position] << 1) - prev);
                        }
                        prev = out[DecodeState2.position];
                        DecodeState2.position++;
                    }
                    chars = out;
                }
                if (rotation > 0) {
                    char[] out = new char[length];
                    System.arraycopy(chars, 0, out, 0, length);
                    System.arraycopy(out, 0, chars, length - rotation, rotation);
                    System.arraycopy(out, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] out = new char[length];
                    DecodeState2.position = 0;
                    while (DecodeState2.position < length) {
                        out[DecodeState2.position] = chars[length - DecodeState2.position - 1];
                        DecodeState2.position++;
                    }
                    chars = out;
                }
                if (shift > 0) {
                    DecodeState2.position = 0;
                    while (DecodeState2.position < length) {
                        chars[DecodeState2.position] = (char) (chars[DecodeState2.position] - iArr[2]);
                        DecodeState2.position++;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
