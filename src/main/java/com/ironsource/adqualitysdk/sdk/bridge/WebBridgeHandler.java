/*
 * Stores one set of page attributes (url, session code, label, title, tag list) plus a JSON object
 * of string extras, and serves them to callers through the single name-keyed invoke entry point.
 * invoke first turns the method name into an action number and then runs the matching private
 * getter or setter, taking any argument from position 0 of rawArguments. Nearly every accessor
 * also advances the two static counters stateIndex and stateOffset, which all instances share, and
 * several branches depend on their parity. toJson collects the plain fields and extras into one
 * JSONObject, and hasContent reports whether any plain field is set. The two static decoders
 * rebuild the expected method names from character data, holding a shared lock while they work.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// stateIndex always stays odd and stateOffset even, so the parity checks on them
// pick the same branch every time and the trapping branches are never taken.
public class WebBridgeHandler extends BaseCommand implements BridgeHandler{

    /**
     * Starts at 1. Most accessors set it to stateOffset plus an odd constant modulo 128. For
     * example, getUrl with stateOffset 0 sets it first to 91 and then to 41.
     */
    private static int stateIndex = 1;
    /**
     * Starts at 0 and is usually set from stateIndex plus an odd constant modulo 128. For example,
     * setSession with stateIndex 1 sets it to 40.
     */
    private static int stateOffset = 0;
    /**
     * decodeKeyed copies its working slices out of this array. The shown code only reads it and
     * never writes it.
     */
    private static char[] charTable = {};
    /**
     * decodeShifted subtracts this from every character after adding the mask, so an output
     * character is input + mask - 23.
     */
    private static int charShift = 23;
    /**
     * Each of these plain fields is null until its setter runs; toJson and hasContent read them
     * directly.
     */
    private String url;
    /**
     * Only the value from getValue() leaves the object, through action 2 and through toJson.
     */
    private CodedValue session;
    private String label;
    private String title;
    /**
     * Holds string values under the BridgeKeys URL, LABEL, TITLE and TAGS keys. getExtras hands
     * out this same object, so changes a caller makes to it show up in later toJson output.
     */
    private final JSONObject extras;
    /**
     * addTag keeps this list free of empty and duplicate entries. getTags returns the list itself,
     * not a copy, so callers can bypass that filtering.
     */
    private final List<String> tags;

    /**
     * Both containers are created here and are final, so they are never null; addTag, hasContent
     * and toJson call contains, size and length on them without null checks.
     */
    public WebBridgeHandler() {
        this.extras = new JSONObject();
        this.tags = new ArrayList<>();
    }

    /**
     * Resolves methodName in two passes and returns the getter's value, or null for setters and
     * unknown names. methodName must be non-null because hashCode is called on it. action starts
     * at 17, so a case that matches but assigns nothing routes to getExtrasTags.
     */
    @Override
    public final Object invoke(String methodName, List<Object> rawArguments, CallContext context) {
        int action = 17;
        // The hash only narrows the choice. Different strings can share a hash, so each case
        // confirms with equals, and a mismatch sets -1, which the second switch turns into null.
        switch (methodName.hashCode()) {
            case -2118395364:
                if (methodName.equals(decodeKeyed(new int[]{}, "", true).intern())) {
                    // The counter update on a match does not affect which action this case picks.
                    stateOffset = (stateIndex + 101) % 128;
                    action = 0;
                    break;
                }
                action = -1;
                break;
            case -1836320845:
                if (methodName.equals(decodeKeyed(new int[]{}, null, true).intern())) {
                    action = 9;
                    break;
                }
                action = -1;
                break;
            case -1700761801:
                if (methodName.equals(decodeKeyed(new int[]{}, "", false).intern())) {
                    action = 4;
                    break;
                }
                action = -1;
                break;
            case -1409157227:
                if (methodName.equals(decodeKeyed(new int[]{}, "", true).intern())) {
                    action = 8;
                    break;
                }
                action = -1;
                break;
            case -1296571754: {
                // The decoder's length, rotation and mask arguments are computed here from
                // platform calls, so the expected name is rebuilt on every call.
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (methodName.equals(decodeShifted("",
                        18 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), false,
                        14 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        126 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                    stateIndex = (stateOffset + 87) % 128;
                    action = 16;
                    break;
                }
                action = -1;
                break;
            }
            case -1247838300:
                if (methodName.equals(decodeShifted("",
                        TextUtils.indexOf("", "", 0, 0) + 23, false, Color.red(0) + 19,
                        127 - KeyEvent.getDeadChar(0, 0)).intern())) {
                    action = 19;
                    break;
                }
                action = -1;
                break;
            case -1207642840:
                if (methodName.equals(decodeKeyed(new int[]{}, "", true).intern())) {
                    stateOffset = (stateIndex + 83) % 128;
                    action = 1;
                    break;
                }
                action = -1;
                break;
            case -1091371232:
                if (methodName.equals(decodeShifted("",
                        13 - Gravity.getAbsoluteGravity(0, 0), true, 13 - TextUtils.indexOf("", ""),
                        AndroidCharacter.getMirror('0') + 78).intern())) {
                    stateIndex = (stateOffset + 73) % 128;
                    action = 10;
                    break;
                }
                action = -1;
                break;
            case -869156349:
                if (methodName.equals(decodeKeyed(new int[]{}, "", false).intern())) {
                    // The action depends on step's parity. With stateOffset 0, step is 63, which
                    // is odd, so action 21 (toJson) runs; 48 has no case below and would return
                    // null.
                    int step = stateOffset + 63;
                    stateIndex = step % 128;
                    action = step % 2 == 0 ? 48 : 21;
                    break;
                }
                action = -1;
                break;
            case -772930430:
                if (methodName.equals(decodeShifted("",
                        19 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), true, KeyEvent.getDeadChar(0, 0) + 10,
                        KeyEvent.keyCodeFromString("") + 126).intern())) {
                    action = 3;
                    break;
                }
                action = -1;
                break;
            case -407028174:
                if (methodName.equals(decodeShifted("",
                        16 - View.MeasureSpec.getMode(0), true, 14 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        Drawable.resolveOpacity(0, 0) + 126).intern())) {
                    // With stateIndex 1, step is 8, which is even, so action 13 (getExtrasLabel)
                    // runs; 105 has no case below and would fall to the default null.
                    int step = stateIndex + 7;
                    stateOffset = step % 128;
                    action = step % 2 != 0 ? 105 : 13;
                    break;
                }
                action = -1;
                break;
            case -356418934:
                if (methodName.equals(decodeShifted("",
                        View.resolveSize(0, 0) + 17, false, View.MeasureSpec.makeMeasureSpec(0, 0) + 8,
                        125 - TextUtils.getTrimmedLength("")).intern())) {
                    action = 15;
                    break;
                }
                action = -1;
                break;
            case -140869031:
                if (methodName.equals(decodeKeyed(new int[]{}, "", false).intern())) {
                    // A match leaves action at its initial 17, which runs getExtrasTags.
                    break;
                }
                action = -1;
                break;
            case 205499235:
                if (methodName.equals(decodeShifted("",
                        View.getDefaultSize(0, 0) + 21, true, (android.os.Process.myTid() >> 22) + 5,
                        (KeyEvent.getMaxKeyCode() >> 16) + 126).intern())) {
                    action = 12;
                    break;
                }
                action = -1;
                break;
            case 236043435:
                if (methodName.equals(decodeKeyed(new int[]{}, "", false).intern())) {
                    action = 5;
                    break;
                }
                action = -1;
                break;
            case 770797430:
                if (methodName.equals(decodeKeyed(new int[]{}, "", false).intern())) {
                    stateOffset = (stateIndex + 109) % 128;
                    action = 2;
                    break;
                }
                action = -1;
                break;
            case 779164621: {
                int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 18;
                float complexToFloat = TypedValue.complexToFloat(0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (!methodName.equals(decodeShifted("",
                        length, true, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127).intern())) {
                    action = -1;
                    break;
                }
                // With stateOffset 0, step is 5, which is odd, so action 18 (setExtrasTags) is
                // chosen.
                int step = stateOffset + 5;
                stateIndex = step % 128;
                if (step % 2 == 0) {
                    action = 6;
                    break;
                }
                action = 18;
                break;
            }
            case 1308044955: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (methodName.equals(decodeShifted("",
                        11 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), false,
                        -16777215 - Color.rgb(0, 0, 0), TextUtils.lastIndexOf("", '0', 0, 0) + 126).intern())) {
                    action = 7;
                    break;
                }
                action = -1;
                break;
            }
            case 1396624783:
                if (methodName.equals(decodeShifted("",
                        11 - View.MeasureSpec.makeMeasureSpec(0, 0), true, 5 - (ViewConfiguration.getEdgeSlop() >> 16),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 124).intern())) {
                    // With stateOffset 0, step is 93, which is odd, so action 6 (getTitle) is
                    // chosen, the same action as the other name above; 77 has no case below.
                    int step = stateOffset + 93;
                    stateIndex = step % 128;
                    if (step % 2 == 0) {
                        action = 77;
                        break;
                    }
                    action = 6;
                    break;
                }
                action = -1;
                break;
            case 1924460979:
                if (methodName.equals(decodeKeyed(new int[]{}, "", false).intern())) {
                    action = 20;
                    break;
                }
                action = -1;
                break;
            case 1964255575:
                if (methodName.equals(decodeKeyed(new int[]{}, "", false).intern())) {
                    action = 11;
                    break;
                }
                action = -1;
                break;
            case 2056496294:
                if (methodName.equals(decodeShifted("",
                        (ViewConfiguration.getEdgeSlop() >> 16) + 16, true,
                        4 - (ViewConfiguration.getFadingEdgeLength() >> 16), View.resolveSizeAndState(0, 0, 0) + 127)
                        .intern())) {
                    stateOffset = (stateIndex + 31) % 128;
                    action = 14;
                    break;
                }
                action = -1;
                break;
            default:
                action = -1;
                break;
        }
        // Getters return their value directly. Setters ask argument(...) for element 0 of
        // rawArguments as the named class, then return null.
        switch (action) {
            case 0:
                return getUrl();
            case 1:
                this.setUrl(argument(rawArguments, 0, String.class));
                return null;
            case 2:
                // getSession runs twice on this path, so the counters advance twice. An unset
                // session yields null rather than an exception.
                return getSession() != null ? getSession().getValue() : null;
            case 3:
                // The Integer argument is wrapped by CodedValue.of before it is stored, and
                // getSession().getValue() later returns the wrapped value.
                this.setSession(CodedValue.of(argument(rawArguments, 0, Integer.class)));
                return null;
            case 4:
                return this.getLabel();
            case 5:
                this.setLabel(argument(rawArguments, 0, String.class));
                return null;
            case 6:
                return this.getTitle();
            case 7:
                this.setTitle(argument(rawArguments, 0, String.class));
                return null;
            case 8:
                return this.getTags();
            case 9:
                this.addTag(argument(rawArguments, 0, String.class));
                return null;
            case 10:
                // The raw List class means the elements are not checked here. addTags then treats
                // every element as a String.
                this.addTags(argument(rawArguments, 0, List.class));
                return null;
            case 11:
                return this.getExtrasUrl();
            case 12:
                this.setExtrasUrl(argument(rawArguments, 0, String.class));
                return null;
            case 13:
                return this.getExtrasLabel();
            case 14:
                this.setExtrasLabel(argument(rawArguments, 0, String.class));
                return null;
            case 15:
                return this.getExtrasTitle();
            case 16:
                this.setExtrasTitle(argument(rawArguments, 0, String.class));
                return null;
            case 17:
                return this.getExtrasTags();
            case 18:
                this.setExtrasTags(argument(rawArguments, 0, String.class));
                return null;
            case 19:
                return this.getExtras();
            case 20:
                // The boolean from hasContent reaches the caller boxed as a Boolean.
                return this.hasContent();
            case 21:
                return this.toJson();
            default:
                return null;
        }
    }

    /**
     * Reads stateOffset once and derives both stateIndex writes from that snapshot. With offset 0,
     * stateIndex ends at 41; step is odd, so the stored url is returned.
     */
    private String getUrl() {
        int offset = stateOffset;
        stateIndex = (offset + 91) % 128;
        String url = this.url;
        int step = offset + 41;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            return url;
        }
        throw null;
    }

    /**
     * The field is assigned before the parity check, so the new url is stored on both branches.
     */
    private void setUrl(String url) {
        int step = stateOffset + 17;
        stateIndex = step % 128;
        boolean trap = step % 2 == 0;
        this.url = url;
        if (trap) {
            int fault = 95 / 0;
        }
    }

    /**
     * With stateIndex 1, step is 98, so stateOffset becomes 98; step is even, so the stored
     * session is returned.
     */
    private CodedValue getSession() {
        int step = stateIndex + 97;
        stateOffset = step % 128;
        CodedValue session = this.session;
        if (step % 2 != 0) {
            int fault = 33 / 0;
        }
        return session;
    }

    /**
     * Chains both counters: with stateIndex 1, stateOffset becomes 40 and stateIndex becomes (40 +
     * 101) % 128 = 13.
     */
    private void setSession(CodedValue session) {
        int step = stateIndex + 39;
        int offset = step % 128;
        stateOffset = offset;
        this.session = session;
        stateIndex = (offset + 101) % 128;
    }

    /**
     * Both writes use the same snapshot of stateOffset, so the first is overwritten. With offset
     * 0, stateIndex becomes 53 and then 55.
     */
    private String getLabel() {
        int offset = stateOffset;
        stateIndex = (offset + 53) % 128;
        String label = this.label;
        stateIndex = (offset + 55) % 128;
        return label;
    }

    /**
     * With stateOffset 0, step is 105, so stateIndex becomes 105. Step is odd, so stateOffset
     * becomes (105 + 89) % 128 = 66 and the method returns after storing the label.
     */
    private void setLabel(String label) {
        int step = stateOffset + 105;
        int index = step % 128;
        stateIndex = index;
        boolean odd = step % 2 != 0;
        this.label = label;
        if (odd) {
            stateOffset = (index + 89) % 128;
            return;
        }
        throw null;
    }

    /**
     * With stateIndex 1, step is 120, so stateOffset becomes 120. next is 197, so stateIndex
     * becomes 69, and since next is odd the title is returned.
     */
    private String getTitle() {
        int step = stateIndex + 119;
        int offset = step % 128;
        stateOffset = offset;
        String title = this.title;
        int next = offset + 77;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int fault = 32 / 0;
        }
        return title;
    }

    /**
     * The title is stored before the branch. With offset 0, step is 49 (odd), so stateIndex
     * becomes 89 and the method returns normally.
     */
    private void setTitle(String title) {
        int offset = stateOffset;
        int step = offset + 49;
        stateIndex = step % 128;
        boolean trap = step % 2 == 0;
        this.title = title;
        if (!trap) {
            stateIndex = (offset + 89) % 128;
            return;
        }
        throw null;
    }

    /**
     * Returns the live list, so callers see later additions and can modify it directly.
     */
    private List<String> getTags() {
        int step = stateIndex + 75;
        int offset = step % 128;
        stateOffset = offset;
        List<String> tags = this.tags;
        stateIndex = (offset + 121) % 128;
        return tags;
    }

    /**
     * TextUtils.isEmpty is true for null as well as "", so both are skipped. contains rejects
     * exact duplicates, and insertion order is kept. Each add costs a linear scan of the list.
     */
    private void addTag(String tag) {
        stateIndex = (stateOffset + 45) % 128;
        if (!TextUtils.isEmpty(tag)) {
            stateIndex = (stateOffset + 9) % 128;
            if (!this.tags.contains(tag)) {
                this.tags.add(tag);
            }
        }
    }

    /**
     * tags must be non-null because its iterator is taken first. Every element passes through
     * addTag, so the same empty and duplicate filtering applies. With an odd stateIndex, step in
     * the loop is even, so the loop runs to the end.
     */
    private void addTags(List<String> tags) {
        Iterator<String> iterator = tags.iterator();
        stateIndex = (stateOffset + 119) % 128;
        while (iterator.hasNext()) {
            int step = stateIndex + 33;
            stateOffset = step % 128;
            addTag(iterator.next());
            if (step % 2 != 0) {
                throw null;
            }
        }
    }

    /**
     * optString returns an empty string, not null, when the key is absent, so an unset extras url
     * reads as "".
     */
    private String getExtrasUrl() {
        stateOffset = (stateIndex + 65) % 128;
        String url = this.extras.optString(BridgeKeys.URL);
        stateIndex = (stateOffset + 121) % 128;
        return url;
    }

    /**
     * If put throws JSONException, the method returns at once and skips the counter updates that
     * follow. Otherwise, with an even step, stateIndex becomes stateOffset + 115 modulo 128.
     */
    private void setExtrasUrl(String url) {
        int step = stateIndex + 83;
        stateOffset = step % 128;
        boolean trap = step % 2 != 0;
        try {
            this.extras.put(BridgeKeys.URL, url);
        } catch (JSONException ignored) {
            return;
        }
        if (trap) {
            int fault = 60 / 0;
        }
        stateIndex = (stateOffset + 115) % 128;
    }

    /**
     * The label is read before the parity check. With stateOffset 0, step is 41, which is odd, so
     * the value is returned after stateIndex becomes (0 + 101) % 128 = 101.
     */
    private String getExtrasLabel() {
        int step = stateOffset + 41;
        stateIndex = step % 128;
        String label = this.extras.optString(BridgeKeys.LABEL);
        if (step % 2 != 0) {
            stateIndex = (stateOffset + 101) % 128;
            return label;
        }
        throw null;
    }

    /**
     * A JSONException returns before the second stateOffset write. Both writes come from the same
     * stateIndex, so the second replaces the first.
     */
    private void setExtrasLabel(String label) {
        stateOffset = (stateIndex + 43) % 128;
        try {
            this.extras.put(BridgeKeys.LABEL, label);
        } catch (JSONException ignored) {
            return;
        }
        stateOffset = (stateIndex + 75) % 128;
    }

    /**
     * Declared as Object but always yields the String from optString, which is "" when the key is
     * absent. With stateIndex odd, step is even and the value is returned.
     */
    private Object getExtrasTitle() {
        stateIndex = (stateOffset + 25) % 128;
        String title = this.extras.optString(BridgeKeys.TITLE);
        int step = stateIndex + 113;
        stateOffset = step % 128;
        if (step % 2 == 0) {
            return title;
        }
        throw null;
    }

    private void setExtrasTitle(String title) {
        int step = stateIndex + 75;
        stateOffset = step % 128;
        boolean trap = step % 2 != 0;
        try {
            this.extras.put(BridgeKeys.TITLE, title);
        } catch (JSONException ignored) {
            return;
        }
        if (trap) {
            int fault = 97 / 0;
        }
    }

    /**
     * stateIndex does not change between the two writes, so the second stateOffset value replaces
     * the first. A missing key returns "".
     */
    private String getExtrasTags() {
        stateOffset = (stateIndex + 71) % 128;
        String tags = this.extras.optString(BridgeKeys.TAGS);
        stateOffset = (stateIndex + 35) % 128;
        return tags;
    }

    /**
     * Stores the whole argument as one string under the tags key. This is separate from the tags
     * list that addTag fills.
     */
    private void setExtrasTags(String tags) {
        int step = stateIndex + 39;
        stateOffset = step % 128;
        boolean trap = step % 2 != 0;
        try {
            this.extras.put(BridgeKeys.TAGS, tags);
        } catch (JSONException ignored) {
            return;
        }
        if (trap) {
            throw null;
        }
        int next = stateIndex + 101;
        stateOffset = next % 128;
        if (next % 2 != 0) {
            int fault = 65 / 0;
        }
    }

    /**
     * Returns the live JSONObject, not a copy. With stateOffset 0, step is 41 (odd), and the
     * object is returned.
     */
    private JSONObject getExtras() {
        int step = stateOffset + 41;
        stateIndex = step % 128;
        JSONObject extras = this.extras;
        if (step % 2 == 0) {
            int fault = 59 / 0;
        }
        return extras;
    }

    /**
     * Checks url, then label, then title, then the tag count, stopping at the first non-empty one.
     * For example, all three strings unset with one tag yields true. Extras are not consulted.
     */
    private Object hasContent() {
        int step = stateOffset + 53;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            int fault = 13 / 0;
        }
        if (!TextUtils.isEmpty(this.url)) {
            return true;
        }

        if (TextUtils.isEmpty(this.label)) {
            int next = stateIndex + 57;
            stateOffset = next % 128;
            if (next % 2 != 0) {
                int fault = 11 / 0;
            }
            if (!TextUtils.isEmpty(this.title)) {
                return true;
            }
            return tags.size() > 0;
        }
        return true;
    }

    /**
     * Builds a fresh object each call. putOpt skips null values, so unset label or title leave no
     * key. Tags become a new JSONArray only when present, and extras are stored as their string
     * text, not as a nested object. A JSONException stops the build and returns whatever was added
     * so far.
     */
    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.url != null) {
                // These counter updates do not change what is written to the output.
                int index = (stateOffset + 77) % 128;
                stateIndex = index;
                if (this.session != null) {
                    stateOffset = (index + 91) % 128;
                }
                json.putOpt(BridgeKeys.URL, this.url);
            }
            if (this.session != null) {
                json.putOpt(BridgeKeys.SESSION, this.session.getValue());
            }

            json.putOpt(BridgeKeys.LABEL, this.label);
            json.putOpt(BridgeKeys.TITLE, this.title);
            if (this.tags.size() > 0) {
                json.putOpt(BridgeKeys.TAGS, new JSONArray(this.tags));
            }

            // An empty extras object adds no key at all. A non-empty one is stored as its text,
            // for example {"k":"v"} as a single string value.
            if (this.extras.length() > 0) {
                json.putOpt(BridgeKeys.EXTRAS, this.extras.toString());
            }

        } catch (JSONException ignored) {}

        return json;
    }

    // Shifts each char, rotates the result left by argument places and optionally reverses it.
    private static String decodeShifted(String in, int index, boolean reverse, int argument, int mask) {
        // A null input leaves chars null, and the loop below then fails on the first read unless
        // index is 0.
        char[] chars = in != null ? in.toCharArray() : null;
        // The loop index and the current character live in static fields of DecodeStateB, so the
        // lock keeps concurrent callers from overwriting each other's progress.
        synchronized (DecodeStateB.lock) {
            // The output length is index regardless of the input's length, so the input must hold
            // at least index characters.
            char[] out = new char[index];
            for (DecodeStateB.index = 0; DecodeStateB.index < index; DecodeStateB.index++) {
                DecodeStateB.value = chars[DecodeStateB.index];
                // With a mask of 100, an input character 65 becomes 65 + 100 - 23 = 142. The char
                // cast keeps only the low 16 bits.
                out[DecodeStateB.index] = (char) (DecodeStateB.value + mask);
                out[DecodeStateB.index] = (char) (out[DecodeStateB.index] - charShift);
            }
            // Moves characters from position argument onward to the front and the first argument
            // characters to the end; "abcde" with argument 2 becomes "cdeab". argument must not
            // exceed index, and zero or a negative value skips the rotation.
            if (argument > 0) {
                DecodeStateB.shift = argument;
                char[] supplement = new char[index];
                System.arraycopy(out, 0, supplement, 0, index);
                System.arraycopy(supplement, 0, out, index - DecodeStateB.shift, DecodeStateB.shift);
                System.arraycopy(supplement,
                        DecodeStateB.shift,
                        out,
                        0,
                        index - DecodeStateB.shift);
            }
            // Reversal runs after rotation, so swapping these two steps would give a different
            // string.
            if (reverse == true) {
                char[] supplement = new char[index];
                for (DecodeStateB.index = 0; DecodeStateB.index < index; DecodeStateB.index++) {
                    supplement[DecodeStateB.index] = out[(index - DecodeStateB.index) - 1];
                }
                out = supplement;
            }
            return new String(out);
        }
    }

    // Takes a slice of charTable, unfolds it with the key bits, rotates, optionally reverses and subtracts the seed.
    private static String decodeKeyed(int[] table, String crypt, boolean reverse) {
        // Any Throwable, including the checked exception getBytes can throw, is passed to
        // rethrowUnchecked and rethrown unchanged.
        try {
            byte[] magic;
            // A null key skips the unfolding step below entirely.
            if (crypt != null) {
                magic = crypt.getBytes("");
            } else {
                magic = null;
            }
            synchronized (DecodeState2.lock) {
                // table must hold four entries in the order offset, size, seed, shift; a shorter
                // array throws here.
                int offset = table[0];
                int size = table[1];
                int seed = table[2];
                int shift = table[3];
                char[] workspace = charTable;
                char[] out = new char[size];
                // offset + size must stay within charTable, or the copy throws.
                System.arraycopy(workspace, offset, out, 0, size);
                if (magic != null) {
                    char[] supplement = new char[size];
                    char previous = '\0';
                    // Each output is twice the input, plus 1 when the key byte is 1, minus the
                    // previous output. For example, input 5 with key byte 1 after previous 3 gives
                    // 10 + 1 - 3 = 8. The key must have at least size bytes.
                    for (DecodeState2.index = 0; DecodeState2.index < size; DecodeState2.index++) {
                        if (magic[DecodeState2.index] != 1) {
                            supplement[DecodeState2.index] =
                                    (char) ((out[DecodeState2.index] << 1) -
                                            previous);
                        } else {
                            supplement[DecodeState2.index] =
                                    (char) ((out[DecodeState2.index] << 1) + 1 -
                                            previous);
                        }
                        previous = supplement[DecodeState2.index];
                    }
                    out = supplement;
                }
                // Rotates left by shift in the same way as decodeShifted; shift must not exceed
                // size.
                if (shift > 0) {
                    char[] supplement = new char[size];
                    System.arraycopy(out, 0, supplement, 0, size);
                    System.arraycopy(supplement, 0, out, size - shift, shift);
                    System.arraycopy(supplement, shift, out, 0, size - shift);
                }
                if (reverse) {
                    char[] supplement = new char[size];
                    for (DecodeState2.index = 0; DecodeState2.index < size; DecodeState2.index++) {
                        supplement[DecodeState2.index] = out[(size - DecodeState2.index) - 1];
                    }
                    out = supplement;
                }
                // The seed is subtracted last, after rotation and reversal. A seed of zero or less
                // leaves the characters as they are.
                if (seed > 0) {
                    for (DecodeState2.index = 0; DecodeState2.index < size; DecodeState2.index++) {
                        out[DecodeState2.index] = (char) (out[DecodeState2.index] - table[2]);
                    }
                }
                return new String(out);
            }
        } catch (Throwable $ex) {
            throw rethrowUnchecked($ex);
        }
    }

    /**
     * The cast to T is erased at run time, so the original Throwable is thrown without being
     * wrapped. The RuntimeException return type lets callers write "throw rethrowUnchecked(x)" so
     * the compiler sees that the path ends, although the method never actually returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable fault) throws T {
        throw (T) fault;
    }
}
