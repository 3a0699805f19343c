package com.ironsource.adqualitysdk.sdk.bridge;

public final class IfStatement extends Statement {
    private static char[] table = {};
    private static int state;
    private static int counter = 1;
    private Expression condition;
    private Statement thenBranch;
    private Statement elseBranch;

    public IfStatement(Expression condition, Statement thenBranch, Statement elseBranch) {
        this.condition = condition;
        this.thenBranch = thenBranch;
        this.elseBranch = elseBranch;
    }

    // Runs the then branch when the condition holds, otherwise the else branch if present.
    @Override
    public final EvalResult evaluate(CallScope scope, ScriptInstance tracker) {
        int i = state + 19;
        counter = i % 128;
        int i2 = i % 2;
        if (this.condition.evaluate(scope, tracker).isTrue()) {
            int i3 = state + 99;
            counter = i3 % 128;
            if (!(i3 % 2 == 0)) {
                return this.thenBranch.evaluate(scope, tracker);
            }
            EvalResult evaluate = this.thenBranch.evaluate(scope, tracker);
            try {
                int i4 = 40 / 0;
                return evaluate;
            } catch (Throwable e) {
                throw e;
            }
        } else if (this.elseBranch == null) {
            return new EvalResult(Boolean.FALSE);
        } else {
            EvalResult evaluate2 = this.elseBranch.evaluate(scope, tracker);
            int i5 = state + 65;
            counter = i5 % 128;
            if (i5 % 2 == 0) {
                try {
                    super.hashCode();
                    throw null;
                } catch (Throwable e2) {
                    throw e2;
                }
            } else {
                return evaluate2;
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(decode(new int[]{}, "", false).intern());
        sb.append(this.condition);
        sb.append(decode(new int[]{}, "", true).intern());
        if (this.thenBranch instanceof BlockStatement) {
            sb.append(decode(new int[]{}, "", false).intern());
            int i = state + 9;
            counter = i % 128;
            int i2 = i % 2;
        } else {
            sb.append(decode(new int[]{}, "", true).intern());
        }
        sb.append(this.thenBranch);
        if (!(this.elseBranch != null)) {
            return sb.toString();
        }
        int i3 = counter + 107;
        state = i3 % 128;
        if (!(i3 % 2 == 0)) {
            boolean z = this.elseBranch instanceof BlockStatement;
            try {
                super.hashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } else if ((this.elseBranch instanceof BlockStatement ? 'J' : '\u0007') != 'J') {
            sb.append(decode(new int[]{}, "", true).intern());
        } else {
            sb.append(decode(new int[]{}, "", false).intern());
        }
        sb.append(decode(new int[]{}, "", true).intern());
        if ((this.elseBranch instanceof BlockStatement ? '\b' : 'Z') != 'Z') {
            sb.append(decode(new int[]{}, "", false).intern());
        } else {
            sb.append(decode(new int[]{}, "", true).intern());
        }
        sb.append(this.elseBranch);
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        int i = state + 61;
        counter = i % 128;
        int i2 = i % 2;
        if (i2 == 0) {
            int i10 = 7 / 0;
        }
        if (this == obj) {
            int i3 = counter + 109;
            state = i3 % 128;
            if (i3 % 2 != 0) {
                super.hashCode();
                throw null;
            }
            return true;
        } else if (!(obj != null)) {
            return false;
        } else {
            if (getClass() != obj.getClass()) {
                return false;
            }
            IfStatement other = (IfStatement) obj;
            Expression expression = this.condition;
            if (!(expression != null)) {
                if (other.condition != null) {
                    return false;
                }
            } else if (!this.condition.equals(other.condition)) {
                return false;
            }
            Statement thenBranch = this.thenBranch;
            if (!(thenBranch != null)) {
                if (other.thenBranch != null) {
                    return false;
                }
            } else {
                int i4 = counter + 119;
                state = i4 % 128;
                int i5 = i4 % 2;
                if (!this.thenBranch.equals(other.thenBranch)) {
                    return false;
                }
            }
            Statement elseBranch = this.elseBranch;
            if (!(elseBranch != null)) {
                if (!(other.elseBranch == null)) {
                    return false;
                }
                int i8 = counter + 97;
                state = i8 % 128;
                int i9 = i8 % 2;
                return true;
            }
            int i6 = counter + 11;
            state = i6 % 128;
            int i7 = i6 % 2;
            return this.elseBranch.equals(other.elseBranch);
        }
    }

    @Override
    public final int hashCode() {
        int i = counter + 71;
        state = i % 128;
        int i2 = i % 2;
        Expression expression = this.condition;
        int i3 = 0;
        int hashCode = (expression != null ? expression.hashCode() : 0) * 31;
        Statement thenBranch = this.thenBranch;
        int hashCode2;
        if (thenBranch != null) {
            int i6 = state + 3;
            counter = i6 % 128;
            if (i6 % 2 == 0) {
                thenBranch.hashCode();
                throw null;
            }
            hashCode2 = thenBranch.hashCode();
            int i7 = state + 91;
            counter = i7 % 128;
            int i8 = i7 % 2;
        } else {
            hashCode2 = 0;
        }
        int hashCode3 = (hashCode + hashCode2) * 31;
        Statement elseBranch = this.elseBranch;
        if (elseBranch != null) {
            int i9 = counter + 103;
            state = i9 % 128;
            i3 = elseBranch.hashCode();
            if (i9 % 2 != 0) {
                int i10 = 82 / 0;
            }
        }
        int result = hashCode3 + i3;
        int i4 = state + 37;
        counter = i4 % 128;
        int i5 = i4 % 2;
        return result;
    }

    // Rebuilds a slice of the table, then optionally rotates, reverses and shifts it.
    private static String decode(int[] iArr, String str, boolean z) {
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            String result;
            synchronized (ShiftCipherState.lock) {
                int i = iArr[0];
                int length = iArr[1];
                int i2 = iArr[2];
                int i3 = iArr[3];
                char[] cArr = table;
                char[] cArr2 = new char[length];
                System.arraycopy(cArr, i, cArr2, 0, length);
                if (!(bytes == null)) {
                    char[] cArr3 = new char[length];
                    char c = 0;
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        if (bytes[ShiftCipherState.index] == 1) {
                            cArr3[ShiftCipherState.index] = (char) ((cArr2[ShiftCipherState.index] << 1) + 1 - c);
                        } else {
                            cArr3[ShiftCipherState.index] = (char) ((cArr2[ShiftCipherState.index] << 1) - c);
                        }
                        c = cArr3[ShiftCipherState.index];
                        ShiftCipherState.index++;
                    }
                    cArr2 = cArr3;
                }
                if (i3 > 0) {
                    char[] cArr4 = new char[length];
                    System.arraycopy(cArr2, 0, cArr4, 0, length);
                    System.arraycopy(cArr4, 0, cArr2, length - i3, i3);
                    System.arraycopy(cArr4, i3, cArr2, 0, length - i3);
                }
                if (z) {
                    char[] cArr5 = new char[length];
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        cArr5[ShiftCipherState.index] = cArr2[(length - ShiftCipherState.index) - 1];
                        ShiftCipherState.index++;
                    }
                    cArr2 = cArr5;
                }
                if (i2 > 0) {
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        cArr2[ShiftCipherState.index] = (char) (cArr2[ShiftCipherState.index] - iArr[2]);
                        ShiftCipherState.index++;
                    }
                }
                result = new String(cArr2);
            }
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
