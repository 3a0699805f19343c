package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

public class Bridge {

    private int mode;
    private Plan.PlanBuilder planBuilder;
    private ClassRegistry classRegistry;
    private List<String> names;

    public final Plan wrap(Request request) {
        return planBuilder.build(request, names, mode);
    }

    public final ClassRegistry getClassRegistry() {
        return classRegistry;
    }

    public static final class MethodDispatcher extends BaseCommand implements BridgeHandler {

        // Counters that steer the generated branch checks
        private static int branchSeed = 1;
        private static int branchState;

        // Keys for the string decoders
        private static char cipherWidth = '\u0006';
        private static char[] cipherTable = {};
        private static long xorKeyLong = 0L;
        private static int xorKeyInt = 718788942;
        private static char xorKeyChar = '\0';

        private Bridge bridge;
        private ClassRegistry.RegistryBuilder registry;


        public MethodDispatcher(List<String> names, int mode) {
            this.bridge = new Bridge();
            bridge.planBuilder = new Plan.PlanBuilder();
            bridge.names = names;
            bridge.mode = mode;
            this.registry = new ClassRegistry.RegistryBuilder();
        }

        private Bridge buildBridge() {
            int step = branchSeed + 47;
            branchState = step % 128;
            int parity = step % 2;
            bridge.classRegistry = registry.build();
            Bridge built = bridge;
            int secondStep = branchSeed + 29;
            branchState = secondStep % 128;
            int secondParity = secondStep % 2;
            return built;
        }

        @Override
        public final Object invoke(String command, List<Object> list, CallContext callContext) {
            // Map the command name to an action index by its hash and its decoded name
            int commandIndex = 17;
            switch (command.hashCode()) {
                case -1930334554: {
                    if (!command.equals(decryptPairs("",
                            Color.alpha(0) + 15,
                            (byte) (12 - ExpandableListView.getPackedPositionChild(0L))).intern())) {
                        commandIndex = -1;
                        break;
                    }
                    int seed = branchSeed;
                    int step = seed + 107;
                    branchState = step % 128;
                    int parity = step % 2;
                    int secondStep = seed + 37;
                    branchState = secondStep % 128;
                    int secondParity = secondStep % 2;
                    commandIndex = 7;
                    break;
                }
                case -1826216039:
                    if (command.equals(decryptPairs("",
                            10 - View.getDefaultSize(0, 0),
                            (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 108)).intern())) {
                        commandIndex = 14;
                        break;
                    }
                    commandIndex = -1;
                    break;
                case -994397843:
                    if (command.equals(decryptStream("",
                            (char) (53139 - Color.argb(0, 0, 0, 0)), "\0\0\0\0",
                            -1 - TextUtils.lastIndexOf("", '0', 0, 0), "").intern())) {
                        int step = branchSeed + 67;
                        branchState = step % 128;
                        int parity = step % 2;
                        commandIndex = 6;
                        break;
                    }
                    commandIndex = -1;
                    break;
                case -941967812: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (command.equals(decryptStream("",
                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 25368),
                            "\0\0\0\0", ExpandableListView.getPackedPositionType(0L), "").intern())) {
                        commandIndex = 3;
                        break;
                    }
                    commandIndex = -1;
                    break;
                }
                case -770599694:
                    if (!command.equals(decryptPairs("",
                            19 - TextUtils.indexOf("", ""),
                            (byte) (7 - android.os.Process.getGidForName(""))).intern())) {
                        commandIndex = -1;
                        break;
                    }
                    commandIndex = 0;
                    break;
                case -235079533: {
                    char seedChar = (char) (28439 - ImageFormat.getBitsPerPixel(0));
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (command.equals(decryptStream("",
                            seedChar, "\0\0\0\0",
                            complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1, "").intern())) {
                        commandIndex = 12;
                        break;
                    }
                    commandIndex = -1;
                    break;
                }
                case -213689933: {
                    if (!command.equals(decryptPairs("",
                            ExpandableListView.getPackedPositionChild(0L) + 24,
                            (byte) (8 - (ViewConfiguration.getPressedStateDuration() >> 16))).intern())) {
                        commandIndex = -1;
                        break;
                    }
                    int step = branchState + 49;
                    branchSeed = step % 128;
                    int parity = step % 2;
                    commandIndex = 5;
                    break;
                }
                case 46561673:
                    if (!command.equals(decryptStream("",
                            (char) (TextUtils.indexOf("", '0', 0, 0) + 14379), "\0\0\0\0",
                            ExpandableListView.getPackedPositionType(0L) + 1793157603, "").intern())) {
                        commandIndex = -1;
                        break;
                    }
                    commandIndex = 11;
                    break;
                case 94094958: {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (!command.equals(decryptStream("",
                            (char) (60377 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                            "\0\0\0\0", -561048011 - View.MeasureSpec.makeMeasureSpec(0, 0), "").intern())) {
                        commandIndex = -1;
                    }
                    break;
                }
                case 841006591: {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (!command.equals(decryptPairs("",
                            24 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            (byte) (80 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).intern())) {
                        commandIndex = -1;
                        break;
                    }
                    commandIndex = 8;
                    break;
                }
                case 902024524:
                    if (command.equals(decryptPairs("",
                            (ViewConfiguration.getTouchSlop() >> 8) + 10,
                            (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 33)).intern())) {
                        commandIndex = 15;
                        break;
                    }
                    commandIndex = -1;
                    break;
                case 923334616:
                    if (command.equals(decryptPairs("",
                            Color.rgb(0, 0, 0) + 16777233,
                            (byte) (TextUtils.indexOf("", '0') + 58)).intern())) {
                        commandIndex = 16;
                        break;
                    }
                    commandIndex = -1;
                    break;
                case 1080975014: {
                    int length = 22 - TextUtils.getOffsetAfter("", 0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (command.equals(decryptPairs("",
                            length,
                            (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 99))
                            .intern())) {
                        commandIndex = 9;
                        break;
                    }
                    commandIndex = -1;
                    break;
                }
                case 1083215325:
                    if (command.equals(decryptStream("",
                            (char) (36656 - Color.alpha(0)), "\0\0\0\0",
                            ViewConfiguration.getPressedStateDuration() >> 16, "").intern())) {
                        commandIndex = 13;
                        break;
                    }
                    commandIndex = -1;
                    break;
                case 1202614773:
                    if (command.equals(decryptPairs("",
                            21 - TextUtils.indexOf("", ""),
                            (byte) (118 - View.resolveSizeAndState(0, 0, 0))).intern())) {
                        commandIndex = 2;
                        break;
                    }
                    commandIndex = -1;
                    break;
                case 1689765750:
                    if (command.equals(decryptPairs("",
                            28 - TextUtils.getOffsetBefore("", 0),
                            (byte) (17 - TextUtils.indexOf("", '0', 0, 0))).intern())) {
                        commandIndex = 4;
                        break;
                    }
                    commandIndex = -1;
                    break;
                case 1766229249: {
                    char seedChar = (char) (TextUtils.indexOf("", "", 0, 0) + 31177);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (command.equals(decryptStream("",
                            seedChar, "\0\0\0\0",
                            packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1, "").intern())) {
                        commandIndex = 1;
                        break;
                    }
                    commandIndex = -1;
                    break;
                }
                case 1833576080: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (command.equals(decryptPairs("",
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 20,
                            (byte) ((android.os.Process.myPid() >> 22) + 122)).intern())) {
                        commandIndex = 10;
                        break;
                    }
                    commandIndex = -1;
                    break;
                }
                default:
                    commandIndex = -1;
                    break;
            }
            switch (commandIndex) {
                case 0:
                    bridge.planBuilder.setLimit(argument(list, 0, Integer.class));
                    return this;
                case 1:
                    bridge.planBuilder.setOffset(argument(list, 0, Integer.class));
                    return this;
                case 2:
                    bridge.planBuilder.setEnabled(argument(list, 0, Boolean.class));
                    return this;
                case 3:
                    bridge.planBuilder.setSize(argument(list, 0, Integer.class));
                    return this;
                case 4:
                    bridge.planBuilder.setDepth(argument(list, 0, Integer.class));
                    return this;
                case 5:
                    bridge.planBuilder.setSecure(argument(list, 0, Boolean.class));
                    return this;
                case 6:
                    bridge.planBuilder.setPriority(argument(list, 0, Integer.class));
                    return this;
                case 7:
                    bridge.planBuilder.setCache(argument(list, 0, Boolean.class));
                    return this;
                case 8: {
                    bridge.planBuilder.setLevel(argument(list, 0, Integer.class));
                    int step = branchState + 45;
                    branchSeed = step % 128;
                    if (step % 2 != 0) {
                        return this;
                    }
                    ((MethodDispatcher) null).superHashCode();
                    throw null;
                }
                case 9:
                    bridge.planBuilder.setVerbose(argument(list, 0, Boolean.class));
                    return this;
                case 10:
                    bridge.planBuilder.setWidth(argument(list, 0, Integer.class));
                    return this;
                case 11:
                    bridge.planBuilder.setAsync(argument(list, 0, Boolean.class));
                    return this;
                case 12:
                    bridge.planBuilder.setStrict(argument(list, 0, Boolean.class));
                    return this;
                case 13:
                    registry.addHandler(argument(list, 0, Class.class));
                    return this;
                case 14:
                    registry.addSource(argument(list, 0, Class.class));
                    return this;
                case 15:
                    registry.addSink(argument(list, 0, Class.class));
                    return this;
                case 16: {
                    ScriptFunction function = argument(list, 0, ScriptFunction.class);
                    registry.addFunction(function);
                    bridge.planBuilder.setFunction(function);
                    return this;
                }
                case 17:
                    return this.buildBridge();
                default:
                    return null;
            }
        }

        // Decodes a string pair by pair through the substitution table
        private static String decryptPairs(String encoded, int length, byte shift) {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            String result;
            synchronized (PairCipherState.lock) {
                char[] table = cipherTable;
                char width = cipherWidth;
                char[] output = new char[length];
                if (length % 2 != 0) {
                    length--;
                    output[length] = (char) (source[length] - shift);
                }
                if (length > 1) {
                    PairCipherState.index = 0;
                    while (PairCipherState.index < length) {
                        PairCipherState.first = source[PairCipherState.index];
                        PairCipherState.second = source[PairCipherState.index + 1];
                        if (PairCipherState.first == PairCipherState.second) {
                            output[PairCipherState.index] = (char) (PairCipherState.first - shift);
                            output[PairCipherState.index + 1] = (char) (PairCipherState.second - shift);
                        } else {
                            PairCipherState.firstRow = PairCipherState.first / width;
                            PairCipherState.firstColumn = PairCipherState.first % width;
                            PairCipherState.secondRow = PairCipherState.second / width;
                            PairCipherState.secondColumn = PairCipherState.second % width;
                            if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                                PairCipherState.firstRow = (PairCipherState.firstRow + width - 1) % width;
                                PairCipherState.secondRow = (PairCipherState.secondRow + width - 1) % width;
                                int firstPosition = PairCipherState.firstRow * width + PairCipherState.firstColumn;
                                int secondPosition = PairCipherState.secondRow * width + PairCipherState.secondColumn;
                                output[PairCipherState.index] = table[firstPosition];
                                output[PairCipherState.index + 1] = table[secondPosition];
                            } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                                PairCipherState.firstColumn = (PairCipherState.firstColumn + width - 1) % width;
                                PairCipherState.secondColumn = (PairCipherState.secondColumn + width - 1) % width;
                                int firstPosition = PairCipherState.firstRow * width + PairCipherState.firstColumn;
                                int secondPosition = PairCipherState.secondRow * width + PairCipherState.secondColumn;
                                output[PairCipherState.index] = table[firstPosition];
                                output[PairCipherState.index + 1] = table[secondPosition];
                            } else {
                                int firstPosition = PairCipherState.firstRow * width + PairCipherState.secondColumn;
                                int secondPosition = PairCipherState.secondRow * width + PairCipherState.firstColumn;
                                output[PairCipherState.index] = table[firstPosition];
                                output[PairCipherState.index + 1] = table[secondPosition];
                            }
                        }
                        PairCipherState.index += 2;
                    }
                }
                result = new String(output);
            }
            return result;
        }

        // Decodes a string with a key stream built from the key and state strings
        private static String decryptStream(String encoded, char seed, String initialState, int offset, String key) {
            char[] keyChars = key != null ? key.toCharArray() : null;
            char[] stateChars = initialState != null ? initialState.toCharArray() : null;
            char[] source = encoded != null ? encoded.toCharArray() : null;
            String result;
            synchronized (StreamCipherState.lock) {
                char[] keyCopy = keyChars.clone();
                char[] stateCopy = stateChars.clone();
                keyCopy[0] = (char) (seed ^ keyCopy[0]);
                stateCopy[2] += (char) offset;
                int length = source.length;
                char[] output = new char[length];
                StreamCipherState.index = 0;
                while (StreamCipherState.index < length) {
                    int mixIndex = (StreamCipherState.index + 2) % 4;
                    int targetIndex = (StreamCipherState.index + 3) % 4;
                    StreamCipherState.nextValue =
                            (char) ((keyCopy[StreamCipherState.index % 4] * 32718 + stateCopy[mixIndex]) % 65535);
                    stateCopy[targetIndex] = (char) ((keyCopy[targetIndex] * 32718 + stateCopy[mixIndex]) / 65535);
                    keyCopy[targetIndex] = StreamCipherState.nextValue;
                    int position = StreamCipherState.index;
                    char encodedChar = source[StreamCipherState.index];
                    output[position] =
                            (char) (keyCopy[targetIndex] ^ encodedChar ^ xorKeyLong ^ xorKeyInt ^ xorKeyChar);
                    StreamCipherState.index++;
                }
                result = new String(output);
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
