/*
 * Names a variable or function in a script and resolves it in two steps. evaluate first asks the
 * call scope for a binding, then falls back to a function of the same name on the ScriptInstance.
 * If neither is found, it logs an error with the identifier and its source position under the
 * instance's tag and returns a null result instead of throwing. Equality and hashing use only the
 * stored name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class IdentifierExpression extends Expression {
    private String name;

    public IdentifierExpression(String name, SourcePosition source) {
        super(source);
        // The decoded form is stored, so getName, toString, equals and both lookups all see that
        // form rather than the text passed in.
        this.name = StringDecoder.decode(name);
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final EvalResult evaluate(CallScope scope, ScriptInstance tracker) {
        try {
            // Any exception from lookup, not only a missing name, sends control to the fallback
            // below.
            return new EvalResult(scope.lookup(this.getName()));
        }
        catch (Exception ex) {
            // Fall back to a function of the script instance before reporting the failure
            ScriptFunction function = tracker.lookupFunction(this.getName());
            // A function found here is returned as the result, and the scope exception is then
            // neither logged nor rethrown.
            if (function != null) return new EvalResult(function);

            String msg = decryptString("", 28 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern() + this + describeSource();
            SdkLogger.error(tracker.getTag(), msg, ex);
            // An unknown name evaluates to an EvalResult holding null rather than stopping the
            // script.
            return new EvalResult(null);
        }
    }

    @Override
    public final String toString() {
        return getName();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o != null && getClass() == o.getClass()) {
                final IdentifierExpression that = (IdentifierExpression)o;
                return name.equals(that.name);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int result = name != null ? name.hashCode() : 0;
        return result;
    }

    private static char cipherConstA = 351;
    private static char cipherConstB = 53_198;
    private static char cipherConstC = 57_494;
    private static char cipherConstD = 3_347;

    // Decodes an obfuscated string literal, two chars per 16-round block.
    private static String decryptString(String encoded, int length) {
        char[] chars;
        if (encoded != null) {
            chars = encoded.toCharArray();
        }
        else {
            chars = null;
        }

        // The block index lives in a static field of BlockCipherState that all callers share, so
        // the lock serializes decoding.
        synchronized (BlockCipherState.lock) {
            char[] decoded = new char[chars.length];
            BlockCipherState.index = 0;
            char[] k = new char[2];
            while (BlockCipherState.index < chars.length) {
                k[0] = chars[BlockCipherState.index];
                k[1] = chars[BlockCipherState.index + 1];
                // Each two-character block goes through 16 rounds. sum starts at 0xe370 and drops
                // by 0x9e37 per round, and the four cipherConst values are mixed in as round keys.
                int sum = 0xe370;
                for (int i = 0; i < 16; i++) {
                    k[1] -= ((k[0] << 4) + cipherConstD ^ k[0] + sum ^ (k[0] >>> 5) + cipherConstA);
                    k[0] -= (((k[1] << 4) + cipherConstB ^ k[1] + sum ^ (k[1] >>> 5) + cipherConstC));
                    sum -= 0x9e37;
                }
                decoded[BlockCipherState.index] = k[0];
                decoded[BlockCipherState.index + 1] = k[1];
                BlockCipherState.index += 2;
            }
            // Only the first length characters are returned, which drops any characters beyond
            // that count.
            return new String(decoded, 0, length);
        }
    }
}
