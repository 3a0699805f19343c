/*
 * ClassFilterConfig holds a target class, a limit, an enabled flag, a list of classes, an optional
 * list of filter classes and a position, on top of the fields it inherits from BaseConfig. Its
 * values are set only through the nested ConfigBuilder. The builder receives calls by method name
 * through BridgeHandler.invoke, which matches the name and dispatches it to a private setter that
 * writes straight into one config instance the builder owns. build hands back that same instance
 * rather than a copy, so later builder calls still change it. Two static decoders produce the
 * names that invoke compares, and each keeps its loop state in a holder guarded by a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class ClassFilterConfig extends BaseConfig {
    /**
     * Becomes 0 on every reset and is replaced only by the builder's setLimit.
     */
    private int limit;
    /**
     * Created once and only cleared, never reassigned, so a list obtained earlier from getClasses
     * stays the live list that addClass appends to. Duplicates are kept.
     */
    private List<Class> classes = new ArrayList<>();
    private boolean enabled;
    private Class targetClass;
    /**
     * Holds the list exactly as passed to setFilterClasses, and is null until then and after each
     * reset.
     */
    private List<Class> filterClasses;
    /**
     * Becomes -1 after every reset, and any int given to setPosition replaces it.
     */
    private int position;

    public ClassFilterConfig() {
        // Defaults are set in one place, reset, so a new config and a reset config start out
        // equal.
        reset();
    }

    @Override
    protected final void reset() {
        // The inherited fields are reset first, then this class's own fields.
        super.reset();
        targetClass = null;
        limit = 0;
        enabled = true;
        // Clearing rather than reassigning means callers holding the list see it emptied too.
        classes.clear();
        filterClasses = null;
        position = -1;
    }

    public final Class getTargetClass() {
        return targetClass;
    }

    public final int getLimit() {
        return limit;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final List<Class> getClasses() {
        // Returns the live list, not a copy, so changes made through it alter this config.
        return classes;
    }

    public final List<Class> getFilterClasses() {
        return filterClasses;
    }

    public final int getPosition() {
        return position;
    }

    public static final class ConfigBuilder extends BaseConfig.Builder implements BridgeHandler {
        // Key parts of the block cipher used by teaDecode.
        private static char TEA_KEY_1 = '\u1bad';
        private static char TEA_KEY_0 = '\u074d';
        private static char TEA_KEY_3 = '\u37c0';
        private static char TEA_KEY_2 = '\uf463';
        // Key mixed into every char by xorDecode.
        private static long XOR_KEY = 2789534275484900272L;
        /**
         * Set in the instance initializer, so every builder writes into its own single config for
         * its whole life.
         */
        private ClassFilterConfig config;

        {

            this.config = new ClassFilterConfig();
        }

        private ConfigBuilder setTargetClass(Class targetClass) {
            config.targetClass = targetClass;
            return this;
        }

        private ConfigBuilder setLimit(int limit) {

            config.limit = limit;
            return this;
        }

        private ConfigBuilder setEnabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        private ConfigBuilder addFlags(int flag) {
            // OR only adds bits. For example, addFlags(1) then addFlags(4) sets both bits, giving
            // 5 on top of any bits already held. No builder method clears bits except reset.
            config.flags = flag | config.flags;
            return this;
        }

        private ConfigBuilder addExtraFlags(int flag) {

            config.extraFlags = flag | config.extraFlags;
            return this;
        }

        /**
         * Both option fields are written together. invoke passes -1 as the code when only one
         * argument is given.
         */
        private ConfigBuilder setOption(boolean enabled, int code) {
            config.option = enabled;
            config.optionValue = code;
            return this;
        }

        private ConfigBuilder addClass(Class clazz) {
            config.classes.add(clazz);
            return this;
        }

        private ConfigBuilder setFilterClasses(List<Class> filterClasses) {
            config.filterClasses = filterClasses;
            return this;
        }

        private ConfigBuilder setPosition(int position) {
            config.position = position;
            return this;
        }

        /**
         * Resets the same instance that build may already have returned, so holders of that config
         * see the defaults.
         */
        private ConfigBuilder reset() {
            config.reset();
            return this;
        }

        private ClassFilterConfig build() {
            return config;
        }

        @Override
        public final Object invoke(final String methodName, final List<Object> arguments, final CallContext ctx) {
            // Every branch of the second switch returns, so the loop body runs exactly once.
            while (true) {
                // The hash picks the candidate name; the name is only decoded and compared when the hash matches.
                int action;
                switch (methodName.hashCode()) {
                    case 393987200:
                        action = methodName.equals(xorDecode("",
                                22901 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern()) ? 0 : -1;
                        break;
                    case 1773646829:
                        action = methodName.equals(xorDecode("",
                                52879 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern()) ? 1 : -1;
                        break;
                    case 132643084:
                        action = methodName.equals(teaDecode("",
                                21 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern()) ? 2 : -1;
                        break;
                    case -600792781:
                        action = methodName.equals(xorDecode("",
                                (android.os.Process.myTid() >> 22) + 35381).intern()) ? 3 : -1;
                        break;
                    case 200590504:
                        action = methodName.equals(teaDecode("",
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 24).intern()) ? 4 : -1;
                        break;
                    case 391966482: {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        action = methodName.equals(teaDecode("",
                                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 20).intern()) ? 5 : -1;
                        break;
                    }
                    case 1423210564:
                        action = methodName.equals(xorDecode("",
                                57349 - (KeyEvent.getMaxKeyCode() >> 16)).intern()) ? 6 : -1;
                        break;
                    case 387034026:
                        action = methodName.equals(teaDecode("",
                                18 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()) ? 7 : -1;
                        break;
                    case -2020212392:
                        action = methodName.equals(teaDecode("",
                                20 - ExpandableListView.getPackedPositionChild(0L)).intern()) ? 8 : -1;
                        break;
                    case 108404047:
                        action = methodName.equals(xorDecode("",
                                View.MeasureSpec.getSize(0) + 10831).intern()) ? 9 : -1;
                        break;
                    case 94094958:
                        action = methodName.equals(teaDecode("",
                                TextUtils.indexOf("", '0') + 6).intern()) ? 10 : -1;
                        break;
                    default:
                        action = -1;
                        break;
                }
                // Each action index maps to one builder method. Every setter returns this builder
                // so calls can be chained, and only build returns the config.
                switch (action) {
                    case 0:
                        return setTargetClass(argument(arguments, 0, Class.class));
                    case 1:
                        return setFilterClasses(argument(arguments, 0, List.class));
                    case 2:
                        return setPosition(argument(arguments, 0, Integer.class).intValue());
                    case 3:
                        return setLimit(argument(arguments, 0, Integer.class).intValue());
                    case 4:
                        return setEnabled(argument(arguments, 0, Boolean.class).booleanValue());
                    case 5:
                        return addFlags(argument(arguments, 0, Integer.class).intValue());
                    case 6:
                        return addExtraFlags(argument(arguments, 0, Integer.class).intValue());
                    case 7:
                        return setOption(argument(arguments, 0, Boolean.class).booleanValue(),
                                arguments.size() > 1 ? argument(arguments, 1, Integer.class).intValue() : -1);
                    case 8:
                        return addClass(argument(arguments, 0, Class.class));
                    case 9:
                        return reset();
                    case 10:
                        // Returns the shared instance, not a snapshot.
                        return build();
                    default:
                        // An unknown method name returns null, as in the other script objects.
                        return null;
                }
            }
        }

        // Decodes an obfuscated string by XOR-ing each char with its index times the given key and XOR_KEY.
        private static String xorDecode(String encoded, int key) {
            // Each char is combined as chars[i] ^ (i * key) ^ XOR_KEY, because * binds tighter
            // than ^. The work is done in long arithmetic, and the char cast keeps the low 16
            // bits. For example, at index 2 with key 5 the char is XORed with 10 and with the low
            // 16 bits of XOR_KEY.
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            String result;
            // The key and index live in static fields shared by all callers. Without the lock, two
            // threads decoding at once would overwrite each other's index and key mid-loop.
            synchronized (XorCipherState.lock) {
                XorCipherState.key = key;
                char[] decoded = new char[chars.length];
                XorCipherState.index = 0;
                while (XorCipherState.index < chars.length) {
                    decoded[XorCipherState.index] = (char) (int) (chars[XorCipherState.index]
                            ^ XorCipherState.index * XorCipherState.key ^ XOR_KEY);
                    XorCipherState.index++;
                }
                result = new String(decoded);
            }
            return result;
        }

        // Decodes an obfuscated string two chars at a time with a TEA-style cipher and keeps the first length chars.
        private static String teaDecode(String encoded, int length) {
            // Chars are read in pairs, chars[i] and chars[i + 1], and each pair is decoded in
            // place before moving two positions on.
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            String result;
            synchronized (TeaCipherState.lock) {
                char[] decoded = new char[chars.length];
                TeaCipherState.index = 0;
                char[] block = new char[2];
                while (TeaCipherState.index < chars.length) {
                    block[0] = chars[TeaCipherState.index];
                    block[1] = chars[TeaCipherState.index + 1];
                    // sum starts at a fixed value and falls by a fixed step after each of the 16
                    // rounds. Each round uses the sum of that round to undo one mixing step.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        char second = block[1];
                        char first = block[0];
                        // Because + binds tighter than ^, this is second − (((first + sum) ^
                        // ((first << 4) + TEA_KEY_0)) ^ ((first >>> 5) + TEA_KEY_1)). The char
                        // cast makes the subtraction wrap modulo 65536.
                        char newSecond = (char) (second - (first + sum ^ (first << 4) + TEA_KEY_0 ^ (first >>> 5) + TEA_KEY_1));
                        block[1] = newSecond;
                        // The second half must be updated first, because the first half is then
                        // undone using the new second half together with TEA_KEY_2 and TEA_KEY_3.
                        int mixed = newSecond + sum ^ (newSecond << 4) + TEA_KEY_2;
                        block[0] = (char) (first - ((newSecond >>> 5) + TEA_KEY_3 ^ mixed));
                        sum -= 40503;
                    }
                    decoded[TeaCipherState.index] = block[0];
                    decoded[TeaCipherState.index + 1] = block[1];
                    TeaCipherState.index += 2;
                }
                // Only the first length decoded chars are kept, which drops any padding char in
                // the last pair. length must be at most the decoded char count, as String(char[],
                // int, int) requires.
                result = new String(decoded, 0, length);
            }
            return result;
        }
    }
}
