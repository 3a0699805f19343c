/*
 * Defines a rule that names a target class, a level, an enabled switch and a list of further
 * classes, on top of the flag and option settings inherited from BaseConfig. The nested Builder
 * fills one ClassRule through its public setters or through invoke. Invoke maps a method name and
 * argument list from a bridge call onto the matching builder step. Builder steps return the
 * builder so calls can chain, and build hands back the same rule instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public class ClassRule extends BaseConfig{

    private List<Class> classes = new ArrayList<>();

    private Class targetClass;
    private int level;
    private boolean enabled;

    /**
     * The constructor relies on reset to set every default, so a new rule starts with no target
     * class, level 0, enabled true and an empty class list.
     */
    public ClassRule() {
        super();
        reset();
    }

    /**
     * Calls super.reset first so inherited settings return to their defaults before the fields
     * declared here; the classes list is cleared in place rather than replaced.
     */
    @Override
    protected final void reset() {

        super.reset();
        targetClass = null;
        level = 0;
        enabled = true;
        classes.clear();
    }

    public final void setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
    }

    public final Class getTargetClass() {
        return targetClass;
    }

    public final int getLevel() {
        return level;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the backing list itself, so changes the caller makes to it show up in this rule.
     */
    public final List<Class> getClasses() {
        return classes;
    }

    public static final class Builder extends BaseConfig.Builder implements BridgeHandler {

        // Key words of the TEA-style cipher used by decodeString
        private static char keyWord3 = '\ud60d';
        private static char keyWord1 = '\ub37f';
        private static char keyWord0 = '\u07fb';
        private static char keyWord2 = '\u4c02';

        /**
         * Each builder owns exactly one rule, and build returns it without copying, so builder
         * calls made after build still change the returned rule.
         */
        private ClassRule config = new ClassRule();

        public final Builder setTargetClass(Class targetClass) {
            config.setTargetClass(targetClass);
            return this;
        }

        private Builder setLevel(int level) {
            config.level = level;
            return this;
        }

        private Builder setEnabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        /**
         * Flags accumulate by bitwise OR, so bits can be added here but not removed; for example,
         * existing flags 3 with argument 4 gives 7. Only reset clears them.
         */
        public final Builder addFlags(int flags) {
            config.flags = flags | config.flags;
            return this;
        }

        public final Builder addExtraFlags(int flags) {
            config.extraFlags = flags | config.extraFlags;
            return this;
        }

        /**
         * Stores the switch and its accompanying value together in one step.
         */
        private Builder setOption(boolean option, int value) {
            config.option = option;
            config.optionValue = value;
            return this;
        }

        private Builder addClass(Class clazz) {
            config.classes.add(clazz);
            return this;
        }

        private Builder reset() {
            config.reset();
            return this;
        }

        public final ClassRule build() {
            return config;
        }

        @Override
        public final Object invoke(String name, List<Object> arguments, CallContext context) {

            // Dispatch compares the name's hash code first and then confirms with equals. A
            // different name that shares a hash breaks out and returns null, as does any unmatched
            // name.
            switch(name.hashCode()) {
                case -1347544616: if (name.equals(decodeString("", 18).intern())) return setEnabled(argument(arguments,0,Boolean.class)); break;
                case -923635536: if (name.equals(decodeString("", 13).intern())) return setTargetClass(argument(arguments,0,Class.class)); break;
                case -216533736: if (name.equals(decodeString("", 10).intern())) return setLevel(argument(arguments,0,Integer.class)); break;
                case 391966482: if (name.equals(decodeString("", 21).intern())) return addFlags(argument(arguments,0,Integer.class)); break;
                case 1423210564: if (name.equals(decodeString("", 21).intern())) return addExtraFlags(argument(arguments,0,Integer.class)); break;
                // The second argument is optional; with only one argument the option value becomes
                // -1.
                case 387034026: if (name.equals(decodeString("", 18).intern())) return setOption(argument(arguments,0,Boolean.class),(arguments.size() > 1) ? argument(arguments,1,Integer.class):-1); break;
                case 1067445448: if (name.equals(decodeString("", 15).intern())) return addClass(argument(arguments,0,Class.class)); break;
                case 108404047: if (name.equals(decodeString("", 5).intern())) return reset(); break;
                // This branch returns the built rule, while every other matched branch returns the
                // builder itself.
                case 94094958: if (name.equals(decodeString("", 5).intern())) return build(); break;
                default: return null;
            }
            return null;
        }

        // Decrypts pairs of chars with 16 TEA rounds and keeps the first length chars
        private static String decodeString(String encoded, int length) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            String decoded;
            // The lock serializes callers because CipherState.index is shared static state used as
            // the loop cursor.
            synchronized (CipherState.lock) {
                char[] result = new char[chars.length];
                CipherState.index = 0;
                char[] block = new char[2];
                while (CipherState.index < chars.length) {
                    block[0] = chars[CipherState.index];
                    block[1] = chars[CipherState.index + 1];
                    // Each pair of chars is processed on its own, starting from the same initial
                    // sum and lowering it by a fixed step after each of the 16 rounds.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        char second = block[1];
                        char first = block[0];
                        char newSecond = (char) (second - (first + sum ^ (first << 4) + keyWord2 ^ (first >>> 5) + keyWord3));
                        block[1] = newSecond;
                        int mix = newSecond + sum ^ (newSecond << 4) + keyWord0;
                        block[0] = (char) (first - ((newSecond >>> 5) + keyWord1 ^ mix));
                        sum -= 40503;
                    }
                    result[CipherState.index] = block[0];
                    result[CipherState.index + 1] = block[1];
                    CipherState.index += 2;
                }
                // Only the first length chars are kept, so the returned string can be shorter than
                // the decoded array.
                decoded = new String(result, 0, length);
            }
            return decoded;
        }
    }
}
