/*
 * Holds a record made of five string lists, two coded items and a JSON payload of six keyed
 * strings, and lets callers of invoke read and change it through named commands. invoke turns a
 * command name into an index by matching its hash and then comparing it with a name built by
 * decodeShifted or decodeXor, and a second switch maps that index to one accessor, adder or
 * setter. Every adder goes through addIfAbsent, so each list keeps insertion order and holds no
 * empty or repeated entries. hasContent reports whether any of three lists has entries, and toJson
 * writes the items, the non-empty lists and the payload into a fresh JSONObject. The two decoders
 * lock on their decoder classes because they work through shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScriptBridge extends BaseCommand implements BridgeHandler {

    // Control-flow counters that drive the opaque branches below.
    private static int branchState = 1;
    /**
     * branchCounter and branchState are static, so all instances and both static helpers read and
     * write the same two values; each update takes a non-negative sum % 128, which keeps them in
     * 0..127.
     */
    private static int branchCounter;
    /**
     * Subtracted from every char in decodeShifted after the per-call offset is added, so the net
     * change per char is offset minus this value.
     */
    private static int charOffset = 42;
    /**
     * Passed to XorDecoder.expand and also multiplied by the char position in decodeXor; that
     * product is cast to char, so only its low 16 bits affect each char.
     */
    private static long xorKey = -2209947779230674584L;
    /**
     * Each of the five lists holds only non-empty strings, without duplicates, in the order first
     * added, because every add in this class goes through addIfAbsent; the fields are final and
     * this class never removes entries.
     */
    private final List<String> firstList = new ArrayList();
    private final List<String> fifthList = new ArrayList();
    private final List<String> fourthList = new ArrayList();
    private final List<String> secondList = new ArrayList();
    private final List<String> thirdList = new ArrayList();
    /**
     * Keyed string store read with optString and written with put; setPayload replaces the object,
     * so the keyed values become whatever the new object holds, and toJson writes it out as a
     * single string.
     */
    private JSONObject payload = new JSONObject();
    /**
     * Both items start null and are set only by setFirstItem and setSecondItem from an Integer
     * argument wrapped by CodedValue.of; since those setters ignore null, an item stays set once
     * assigned.
     */
    private CodedValue firstItem;
    private CodedValue secondItem;

    /**
     * Returns the field itself rather than a copy, so a caller that modifies it skips the empty
     * and duplicate checks of addIfAbsent; both branches pick the same list.
     */
    private List<String> getFirstList() {
        List<String> list;
        int i = branchCounter + 71;
        branchState = i % 128;
        if (i % 2 != 0) {
            list = this.firstList;
        } else {
            list = this.firstList;
            int i2 = 24 / 0;
        }
        return list;
    }

    /**
     * Hands back the live fifth list, the same object that toJson serialises and hasContent
     * checks.
     */
    private List<String> getFifthList() {
        int i = branchState + 113;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            return this.fifthList;
        }
        throw null;
    }

    /**
     * Returns the live fourth list; both branches pick the same field, and hasContent never looks
     * at this list.
     */
    private List<String> getFourthList() {
        List<String> list;
        int i = branchState + 103;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            list = this.fourthList;
        } else {
            list = this.fourthList;
            int i2 = 49 / 0;
        }
        return list;
    }

    /**
     * Returns the live second list; like the fourth, it shows up in toJson but not in hasContent.
     */
    private List<String> getSecondList() {
        List<String> list;
        int i = branchCounter + 115;
        branchState = i % 128;
        if (i % 2 != 0) {
            list = this.secondList;
        } else {
            list = this.secondList;
            int i2 = 2 / 0;
        }
        return list;
    }

    /**
     * The third list is one of the three that hasContent checks, so changes a caller makes to the
     * returned object affect that result.
     */
    private List<String> getThirdList() {
        int i = branchState + 15;
        int i1 = branchCounter = i % 128;
        int i2 = i % 2;
        List<String> list = this.thirdList;
        int i3 = i1 + 31;
        branchState = i3 % 128;
        if (i3 % 2 != 0) {
            return list;
        }
        throw null;
    }

    /**
     * Returns the stored item, which is null until setFirstItem receives a non-null value; invoke
     * calls getValue on it directly, so the item must be set before that command runs.
     */
    private CodedValue getFirstItem() {
        int i = branchCounter;
        int i1 = i + 47;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        CodedValue item = this.firstItem;
        int i3 = i + 101;
        branchState = i3 % 128;
        if (i3 % 2 != 0) {
            return item;
        }
        throw null;
    }

    /**
     * Same contract as getFirstItem for the second item; the counter updates around it do not
     * affect the returned value.
     */
    private CodedValue getSecondItem() {
        int i = branchCounter + 17;
        int i1 = branchState = i % 128;
        int i2 = i % 2;
        CodedValue item = this.secondItem;
        int i3 = i1 + 65;
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
        return item;
    }

    /**
     * Adds one string to the first list through addIfAbsent; null, empty and already present
     * strings leave the list unchanged.
     */
    private void addToFirstList(String str) {
        int i = branchCounter + 77;
        branchState = i % 128;
        if (i % 2 == 0) {
            addIfAbsent(str, this.firstList);
            int i2 = 88 / 0;
        } else {
            addIfAbsent(str, this.firstList);
        }
        int i3 = branchState + 47;
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Merges a list into the first list one element at a time, so duplicates inside the argument
     * collapse too; a null argument adds nothing.
     */
    private void addAllToFirstList(List<String> list) {
        int i = branchState + 83;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            addAllIfAbsent(list, this.firstList);
            int i2 = branchCounter + 27;
            branchState = i2 % 128;
            if (i2 % 2 != 0) {
                return;
            }
            throw null;
        }
        addAllIfAbsent(list, this.firstList);
        ((ScriptBridge) null).superHashCode();
        throw null;
    }

    /**
     * Single-string add for the fifth list, under the same empty and duplicate rules as every
     * other list.
     */
    private void addToFifthList(String str) {
        int i = branchCounter + 5;
        branchState = i % 128;
        int i1 = i % 2;
        addIfAbsent(str, this.fifthList);
        int i2 = branchCounter + 41;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        ((ScriptBridge) null).superHashCode();
        throw null;
    }

    /**
     * Merges a whole list into the fifth list through addAllIfAbsent, keeping the order of the
     * source.
     */
    private void addAllToFifthList(List<String> list) {
        int i = branchState + 115;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            addAllIfAbsent(list, this.fifthList);
            return;
        }
        addAllIfAbsent(list, this.fifthList);
        throw null;
    }

    /**
     * Single-string add for the fourth list; the string passes the addIfAbsent checks before it is
     * stored.
     */
    private void addToFourthList(String str) {
        int i = branchState + 123;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            addIfAbsent(str, this.fourthList);
            int i2 = branchCounter + 17;
            branchState = i2 % 128;
            if (i2 % 2 != 0) {
                return;
            }
            ((ScriptBridge) null).superHashCode();
            throw null;
        }
        addIfAbsent(str, this.fourthList);
        ((ScriptBridge) null).superHashCode();
        throw null;
    }

    /**
     * Merges a list into the fourth list; both branches perform the same merge.
     */
    private void addAllToFourthList(List<String> list) {
        int i = branchCounter + 53;
        branchState = i % 128;
        if (i % 2 != 0) {
            addAllIfAbsent(list, this.fourthList);
        } else {
            addAllIfAbsent(list, this.fourthList);
            int i2 = 87 / 0;
        }
    }

    /**
     * Single-string add for the second list through addIfAbsent.
     */
    private void addToSecondList(String str) {
        int i = branchCounter + 71;
        branchState = i % 128;
        if (i % 2 != 0) {
            addIfAbsent(str, this.secondList);
            int i2 = branchState + 23;
            branchCounter = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        addIfAbsent(str, this.secondList);
        ((ScriptBridge) null).superHashCode();
        throw null;
    }

    /**
     * Merges a list into the second list through addAllIfAbsent, so elements already present are
     * skipped.
     */
    private void addAllToSecondList(List<String> list) {
        int i = branchCounter + 37;
        branchState = i % 128;
        int i1 = i % 2;
        addAllIfAbsent(list, this.secondList);
        int i2 = branchState + 31;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        ((ScriptBridge) null).superHashCode();
        throw null;
    }

    /**
     * Single-string add for the third list, which hasContent checks.
     */
    private void addToThirdList(String str) {
        int i = branchState + 17;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            addIfAbsent(str, this.thirdList);
            int i2 = branchState + 77;
            branchCounter = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        addIfAbsent(str, this.thirdList);
        ((ScriptBridge) null).superHashCode();
        throw null;
    }

    /**
     * Merges a list into the third list, element by element, under the addIfAbsent rules.
     */
    private void addAllToThirdList(List<String> list) {
        int i = branchCounter + 29;
        branchState = i % 128;
        if (i % 2 != 0) {
            addAllIfAbsent(list, this.thirdList);
            int i2 = branchState + 85;
            branchCounter = i2 % 128;
            if (i2 % 2 == 0) {
                return;
            }
            ((ScriptBridge) null).superHashCode();
            throw null;
        }
        addAllIfAbsent(list, this.thirdList);
        throw null;
    }

    /**
     * Ignores null, so this method cannot clear the item; only a non-null value replaces the
     * previous one.
     */
    private void setFirstItem(CodedValue item) {
        if (item != null) {
            int i = branchState + 95;
            branchCounter = i % 128;
            int i1 = i % 2;
            this.firstItem = item;
        }
        int i2 = branchCounter + 1;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Applies the same null rule as setFirstItem to the second item.
     */
    private void setSecondItem(CodedValue item) {
        int i = branchCounter + 51;
        int i1 = i % 128;
        branchState = i1;
        if (i % 2 == 0) {
            int i2 = 13 / 0;
            if (item != null) {
                this.secondItem = item;
            }
        } else if (item != null) {
            this.secondItem = item;
        }
        i1 += 43;
        branchCounter = i1 % 128;
        int i3 = i1 % 2;
    }

    /**
     * optString returns an empty string when the key is absent and turns non-string values into
     * text, so a caller cannot tell a missing key from one set to an empty string.
     */
    private String getFirstElement() {
        int i = branchCounter + 105;
        branchState = i % 128;
        if (i % 2 != 0) {
            return this.payload.optString(BridgeKeys.FIRST);
        }
        this.payload.optString(BridgeKeys.FIRST);
        throw null;
    }

    /**
     * Stores the string under the first payload key; JSONObject.put with a null value removes the
     * key, and a JSONException is swallowed so the payload keeps its old value.
     */
    private void setFirstElement(String str) {
        int i = branchState + 41;
        branchCounter = i % 128;
        try {
            if (i % 2 != 0) {
                this.payload.put(BridgeKeys.FIRST, str);
                throw null;
            }
            this.payload.put(BridgeKeys.FIRST, str);
        } catch (JSONException unused) {
            return;
        }
        int i2 = branchState + 109;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Reads the third payload key with optString, so a missing key comes back as an empty string
     * rather than null.
     */
    private String getPayloadThird() {
        int i = branchCounter + 55;
        branchState = i % 128;
        if (i % 2 != 0) {
            return this.payload.optString(BridgeKeys.THIRD);
        }
        this.payload.optString(BridgeKeys.THIRD);
        throw null;
    }

    /**
     * Writes the third payload key; a JSONException from put is caught and the method returns with
     * the payload unchanged.
     */
    private void setPayloadThird(String str) {
        int i = branchCounter + 39;
        branchState = i % 128;
        int i1 = i % 2;
        try {
            this.payload.put(BridgeKeys.THIRD, str);
        } catch (JSONException unused) {
            return;
        }
        int i2 = branchCounter + 41;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        ((ScriptBridge) null).superHashCode();
        throw null;
    }

    /**
     * Reads the fifth payload key, with the optString rules for missing or non-string values.
     */
    private String getFifthElement() {
        int i = branchState + 17;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            String optString = this.payload.optString(BridgeKeys.FIFTH);
            int i2 = branchState + 33;
            branchCounter = i2 % 128;
            if (i2 % 2 == 0) {
                return optString;
            }
            ((ScriptBridge) null).superHashCode();
            throw null;
        }
        this.payload.optString(BridgeKeys.FIFTH);
        ((ScriptBridge) null).superHashCode();
        throw null;
    }

    /**
     * Writes the fifth payload key; both branches make the same put call, and a JSONException is
     * swallowed.
     */
    private void setFifthElement(String str) {
        int i = branchCounter + 117;
        branchState = i % 128;
        try {
            if (i % 2 != 0) {
                this.payload.put(BridgeKeys.FIFTH, str);
                return;
            }
            this.payload.put(BridgeKeys.FIFTH, str);
        } catch (JSONException unused) {
            return;
        }
        ((ScriptBridge) null).superHashCode();
        throw null;
    }

    /**
     * Reads the second payload key; both branches call optString on the same key.
     */
    private String getPayloadString() {
        String optString;
        int i = branchCounter + 29;
        branchState = i % 128;
        if (i % 2 == 0) {
            optString = this.payload.optString(BridgeKeys.SECOND);
            int i2 = 41 / 0;
        } else {
            optString = this.payload.optString(BridgeKeys.SECOND);
        }
        return optString;
    }

    /**
     * Writes the second payload key; a null value removes the key, following JSONObject.put.
     */
    private void setPayloadString(String str) {
        int i = branchCounter + 33;
        branchState = i % 128;
        try {
            if (i % 2 == 0) {
                this.payload.put(BridgeKeys.SECOND, str);
                int i2 = 73 / 0;
            }
            this.payload.put(BridgeKeys.SECOND, str);
        } catch (JSONException unused) {
            return;
        }
        int i3 = branchState + 27;
        branchCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 67 / 0;
        }
    }

    /**
     * Reads the fourth payload key with optString, converting non-string values to text.
     */
    private String getFourthElement() {
        int i = branchCounter + 103;
        branchState = i % 128;
        if (i % 2 != 0) {
            String optString = this.payload.optString(BridgeKeys.FOURTH);
            int i2 = branchCounter + 39;
            branchState = i2 % 128;
            int i3 = i2 % 2;
            return optString;
        }
        this.payload.optString(BridgeKeys.FOURTH);
        throw null;
    }

    /**
     * Writes the fourth payload key; put failures are caught and leave the earlier value in place.
     */
    private void setFourthElement(String str) {
        int i = branchState + 1;
        branchCounter = i % 128;
        try {
            if (i % 2 == 0) {
                this.payload.put(BridgeKeys.FOURTH, str);
                return;
            }
            this.payload.put(BridgeKeys.FOURTH, str);
        } catch (JSONException unused) {
            return;
        }
        ((ScriptBridge) null).superHashCode();
        throw null;
    }

    /**
     * Returns the payload object itself, so changes made by the caller show up in later keyed
     * reads and in toJson.
     */
    private JSONObject getPayload() {
        int i = branchCounter + 27;
        int i1 = branchState = i % 128;
        int i2 = i % 2;
        JSONObject jSONObject = this.payload;
        int i3 = i1 + 69;
        branchCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return jSONObject;
        }
        throw null;
    }

    /**
     * Replaces the whole payload with the result of JsonUtils.copy on the argument, so no key
     * written before survives unless the new object holds it.
     */
    private void setPayload(JSONObject jSONObject) {
        int i = branchState + 67;
        branchCounter = i % 128;
        int i2 = i % 2;
        this.payload = JsonUtils.copy(jSONObject);
        int i3 = branchState + 23;
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Writes the sixth payload key and is the counterpart of getPayloadSixth.
     */
    private void setSixthItem(String str) {
        int i = branchCounter + 63;
        branchState = i % 128;
        try {
            if (i % 2 != 0) {
                this.payload.put(BridgeKeys.SIXTH, str);
                return;
            }
            this.payload.put(BridgeKeys.SIXTH, str);
        } catch (JSONException unused) {
            return;
        }
        int i2 = 22 / 0;
    }

    /**
     * Reads the sixth payload key; a missing key yields an empty string through optString.
     */
    private String getPayloadSixth() {
        int i = branchState + 27;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            String optString = this.payload.optString(BridgeKeys.SIXTH);
            int i2 = branchCounter + 15;
            branchState = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 61 / 0;
                return optString;
            }
            return optString;
        }
        this.payload.optString(BridgeKeys.SIXTH);
        throw null;
    }

    /**
     * Rules for every list insertion: a null target list is ignored, TextUtils.isEmpty rejects
     * null and zero-length strings, and contains rejects strings already present. Example: with
     * the list holding a, adding a or an empty string changes nothing, while adding b gives a, b.
     * The contains check scans the list, so each insertion costs time linear in its size.
     */
    private static void addIfAbsent(String str, List<String> list) {
        if (list != null) {
            int i = branchCounter + 43;
            branchState = i % 128;
            boolean isEmpty;
            if (i % 2 != 0) {
                isEmpty = TextUtils.isEmpty(str);
            } else {
                isEmpty = TextUtils.isEmpty(str);
                int i2 = 78 / 0;
            }
            // Both checks must pass before the add; equality here is String.equals, so case
            // differences count as distinct entries.
            if (!isEmpty && !list.contains(str)) {
                list.add(str);
                int i3 = branchCounter + 15;
                branchState = i3 % 128;
                int i4 = i3 % 2;
            }
        }
        int i5 = branchState + 95;
        branchCounter = i5 % 128;
        if (i5 % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Feeds each element of the source into addIfAbsent for the target, in source order. Example:
     * a source of x, x and an empty string merged into an empty target yields just x. A null
     * source adds nothing, and a null target turns each call into a no-op.
     */
    private static void addAllIfAbsent(List<String> list, List<String> list2) {
        int i = branchState;
        int i1 = i + 23;
        branchCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 23 / 0;
        }
        if (list != null) {
            int i3 = i + 73;
            branchCounter = i3 % 128;
            int i4 = i3 % 2;
            for (String str : list) {
                int i5 = branchCounter + 1;
                branchState = i5 % 128;
                int i6 = i5 % 2;
                addIfAbsent(str, list2);
            }
        }
        int i7 = branchState + 111;
        branchCounter = i7 % 128;
        if (i7 % 2 != 0) {
            int i8 = 48 / 0;
        }
    }

    /**
     * Returns a boxed Boolean: true when the first, fifth or third list has entries, and false
     * only when all three are empty. The second and fourth lists, the items and the payload are
     * not checked, so an object holding only those reports false.
     */
    private Object hasContent() {
        boolean z = true;
        // The fifth and third lists are checked only when the first is empty; a non-empty first
        // list leaves z true.
        if (this.firstList.size() <= 0) {
            int i = branchCounter + 25;
            branchState = i % 128;
            int i2 = i % 2;
            if (this.fifthList.size() <= 0 && this.thirdList.size() <= 0) {
                int i3 = branchState + 11;
                branchCounter = i3 % 128;
                int i4 = i3 % 2;
                z = false;
            }
        }
        return z;
    }

    /**
     * Builds a fresh object on each call. Items are written as their getValue result, and each
     * list appears as a JSONArray only when it has entries, so an empty list leaves its key out
     * instead of writing an empty array.
     */
    private JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            if (this.firstItem != null) {
                jSONObject.put(BridgeKeys.FIRST_ITEM, this.firstItem.getValue());
            }
            if (this.secondItem != null) {
                int i = branchState + 51;
                branchCounter = i % 128;
                int i2 = i % 2;
                jSONObject.put(BridgeKeys.SECOND_ITEM, this.secondItem.getValue());
            }
            if (this.firstList.size() > 0) {
                jSONObject.put(BridgeKeys.FIRST, new JSONArray(this.firstList));
            }
            if (this.fifthList.size() > 0) {
                jSONObject.put(BridgeKeys.FIFTH, new JSONArray(this.fifthList));
            }
            if (this.fourthList.size() > 0) {
                jSONObject.put(BridgeKeys.FOURTH, new JSONArray(this.fourthList));
            }
            if (this.secondList.size() > 0) {
                jSONObject.put(BridgeKeys.SECOND, new JSONArray(this.secondList));
            }
            if (this.thirdList.size() > 0) {
                jSONObject.put(BridgeKeys.THIRD, new JSONArray(this.thirdList));
            }
            // An empty payload is left out; otherwise it is written as its JSON text under the
            // payload key rather than as a nested object, and putOpt skips the key when the value
            // is null.
            if (this.payload.length() <= 0) {
                return jSONObject;
            }
            int i3 = branchCounter + 79;
            branchState = i3 % 128;
            if (i3 % 2 != 0) {
                jSONObject.putOpt(BridgeKeys.PAYLOAD, this.payload.toString());
                return jSONObject;
            }
            jSONObject.putOpt(BridgeKeys.PAYLOAD, this.payload.toString());
        } catch (JSONException unused) {
            return jSONObject;
        }
        throw null;
    }

    /**
     * Entry point for every command: the name picks an index, the second switch runs one
     * operation, and the result comes back as an Object. Names that match no case keep index -1
     * and return null, and adders and setters also return null.
     */
    @Override
    public final Object invoke(String str, List<Object> list, CallContext callContext) {
        // Commands are dispatched by the hash of their decoded name.
        int index = -1;
        // hashCode only narrows the candidates; each case then compares the full name with equals
        // against a decoded constant, so a different name with a colliding hash still leaves index
        // at -1.
        switch (str.hashCode()) {
            case -1836320845:
                if (str.equals(decodeShifted("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 12, true, 5 - Color.blue(0), 144 - (android.os.Process.myPid() >> 22)).intern())) {
                    int i = branchState + 75;
                    branchCounter = i % 128;
                    index = i % 2 != 0 ? 40 : 7;
                }
                break;
            case -1833890347:
                if (str.equals(decodeXor("", (byte) KeyEvent.getModifierMetaStateMask() + 1).intern())) {
                    index = 9;
                }
                break;
            case -1803337567:
                if (str.equals(decodeXor("", Color.alpha(0)).intern())) {
                    index = 27;
                }
                break;
            case -1712168770:
                if (str.equals(decodeXor("", View.MeasureSpec.getSize(0)).intern())) {
                    index = 14;
                }
                break;
            case -1409157227:
                if (str.equals(decodeShifted("", (byte) KeyEvent.getModifierMetaStateMask() + 14, false, TextUtils.indexOf("", "") + 1, -16777069 - Color.rgb(0, 0, 0)).intern())) {
                    index = 0;
                }
                break;
            case -1362450249: {
                float length = PointF.length(0.0f, 0.0f);
                if (str.equals(decodeShifted("", 15 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), false, View.MeasureSpec.getSize(0) + 9, 144 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    index = 33;
                }
                break;
            }
            case -1273813711:
                if (str.equals(decodeShifted("", 65 - AndroidCharacter.getMirror('0'), true, 15 - (ViewConfiguration.getScrollBarSize() >> 8), 145 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    index = 23;
                }
                break;
            case -1249364341: {
                int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decodeShifted("", length, false, 6 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), TextUtils.getOffsetAfter("", 0) + 144).intern())) {
                    index = 31;
                }
                break;
            }
            case -1245993915: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(decodeXor("", (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1).intern())) {
                    index = 22;
                }
                break;
            }
            case -1190960472:
                if (str.equals(decodeXor("", ViewConfiguration.getMaximumFlingVelocity() >> 16).intern())) {
                    index = 29;
                }
                break;
            case -1099149698:
                if (str.equals(decodeShifted("", 22 - View.MeasureSpec.makeMeasureSpec(0, 0), true, ExpandableListView.getPackedPositionGroup(0L) + 14, 142 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                    index = 6;
                }
                break;
            case -1091371232:
                if (str.equals(decodeShifted("", TextUtils.indexOf("", '0', 0) + 14, false, 9 - TextUtils.getOffsetAfter("", 0), View.resolveSize(0, 0) + 145).intern())) {
                    index = 8;
                }
                break;
            case -1016025794:
                if (str.equals(decodeShifted("", 12 - Color.blue(0), true, 3 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), 142 - ((android.os.Process.getThreadPriority(0) + 20) >> 6)).intern())) {
                    index = 10;
                }
                break;
            case -924327250:
                if (str.equals(decodeShifted("", (ViewConfiguration.getTapTimeout() >> 16) + 14, true, 4 - TextUtils.lastIndexOf("", '0'), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 140).intern())) {
                    index = 12;
                }
                break;
            case -905814529:
                if (str.equals(decodeXor("", View.MeasureSpec.getMode(0)).intern())) {
                    index = 32;
                }
                break;
            case -890333697:
                if (str.equals(decodeShifted("", View.resolveSize(0, 0) + 15, false, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 15, TextUtils.getCapsMode("", 0, 0) + 145).intern())) {
                    index = 5;
                }
                break;
            case -887729623:
                if (str.equals(decodeShifted("", View.MeasureSpec.getSize(0) + 12, false, 11 - TextUtils.indexOf("", "", 0, 0), 144 - TextUtils.indexOf("", "")).intern())) {
                    index = 1;
                }
                break;
            case -869156349: {
                int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 6;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decodeShifted("", length, true, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 5, 148 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    int i = branchState + 19;
                    branchCounter = i % 128;
                    int i2 = i % 2;
                    index = 34;
                }
                break;
            }
            case -747967915: {
                int length = 9 - TextUtils.lastIndexOf("", '0', 0);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decodeShifted("", length, true, 10 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), 141 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    int i = branchCounter + 115;
                    branchState = i % 128;
                    int i2 = i % 2;
                    index = 13;
                }
                break;
            }
            case -333660891:
                if (str.equals(decodeXor("", ImageFormat.getBitsPerPixel(0) + 1).intern())) {
                    int i = branchCounter + 113;
                    branchState = i % 128;
                    int i2 = i % 2;
                    index = 24;
                }
                break;
            case -259609707:
                if (str.equals(decodeXor("", View.getDefaultSize(0, 0)).intern())) {
                    int i = branchCounter + 125;
                    branchState = i % 128;
                    index = i % 2 == 0 ? 60 : 28;
                }
                break;
            case -140869031:
                if (str.equals(decodeXor("", Color.green(0)).intern())) {
                    index = 20;
                }
                break;
            case 20418827: {
                int length = Color.rgb(0, 0, 0) + 16777231;
                int rotation = 7 - (ViewConfiguration.getLongPressTimeout() >> 16);
                float pointLength = PointF.length(0.0f, 0.0f);
                if (str.equals(decodeShifted("", length, true, rotation, (pointLength > 0.0f ? 1 : pointLength == 0.0f ? 0 : -1) + 146).intern())) {
                    index = 17;
                }
                break;
            }
            case 108267695:
                if (str.equals(decodeXor("", ViewConfiguration.getPressedStateDuration() >> 16).intern())) {
                    index = 25;
                }
                break;
            case 177098421: {
                int length = View.MeasureSpec.getMode(0) + 11;
                int rotation = 9 - TextUtils.indexOf("", '0');
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (str.equals(decodeShifted("", length, false, rotation, 143 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern())) {
                    index = 15;
                }
                break;
            }
            case 213978610:
                if (str.equals(decodeShifted("", 21 - TextUtils.indexOf("", '0'), false, 22 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), Gravity.getAbsoluteGravity(0, 0) + 143).intern())) {
                    index = 18;
                }
                break;
            case 779164621:
                if (str.equals(decodeShifted("", 18 - (ViewConfiguration.getJumpTapTimeout() >> 16), true, Color.red(0) + 8, KeyEvent.normalizeMetaState(0) + 146).intern())) {
                    int i = branchCounter + 35;
                    branchState = i % 128;
                    index = i % 2 == 0 ? 13 : 19;
                }
                break;
            case 801466981:
                if (str.equals(decodeXor("", View.resolveSize(0, 0)).intern())) {
                    index = 11;
                }
                break;
            case 1195083870:
                if (str.equals(decodeXor("", ViewConfiguration.getFadingEdgeLength() >> 16).intern())) {
                    index = 16;
                }
                break;
            case 1323380041:
                if (str.equals(decodeXor("", KeyEvent.normalizeMetaState(0)).intern())) {
                    index = 2;
                }
                break;
            case 1340011123:
                if (str.equals(decodeXor("", ViewConfiguration.getDoubleTapTimeout() >> 16).intern())) {
                    index = 3;
                }
                break;
            case 1345250484:
                if (str.equals(decodeXor("", ViewConfiguration.getPressedStateDuration() >> 16).intern())) {
                    index = 30;
                }
                break;
            case 1939710523: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decodeXor("", (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1).intern())) {
                    int i = branchState + 5;
                    branchCounter = i % 128;
                    int i2 = i % 2;
                    index = 26;
                }
                break;
            }
            case 2108820561:
                if (str.equals(decodeShifted("", 17 - TextUtils.indexOf("", "", 0, 0), true, (android.os.Process.myTid() >> 22) + 6, 144 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                    int i = branchState + 45;
                    branchCounter = i % 128;
                    int i2 = i % 2;
                    index = 21;
                }
                break;
            case 2109208793:
                if (str.equals(decodeXor("", KeyEvent.getDeadChar(0, 0)).intern())) {
                    index = 4;
                }
                break;
            default:
                break;
        }
        // Each handled index maps to one operation; arguments are read from position 0 of the list
        // through argument with the type that operation expects.
        switch (index) {
            case 0:
                return getFirstList();
            case 1:
                return getFifthList();
            case 2:
                return getThirdList();
            case 3:
                return getSecondList();
            case 4:
                return getFourthList();
            // Both item reads return the CodedValue's getValue result, not the CodedValue itself.
            case 5:
                return getFirstItem().getValue();
            case 6:
                return getSecondItem().getValue();
            // Indexes 7 through 16 alternate a single-string add and a whole-list merge for each
            // of the five lists, and all return null.
            case 7:
                addToFirstList(argument(list, 0, String.class));
                return null;
            case 8:
                addAllToFirstList(argument(list, 0, List.class));
                return null;
            case 9:
                addToFifthList(argument(list, 0, String.class));
                return null;
            case 10:
                addAllToFifthList(argument(list, 0, List.class));
                return null;
            case 11:
                addToFourthList(argument(list, 0, String.class));
                return null;
            case 12: {
                addAllToFourthList(argument(list, 0, List.class));
                int i = branchState + 19;
                branchCounter = i % 128;
                int i2 = i % 2;
                return null;
            }
            case 13:
                addToSecondList(argument(list, 0, String.class));
                return null;
            case 14:
                addAllToSecondList(argument(list, 0, List.class));
                return null;
            case 15:
                addToThirdList(argument(list, 0, String.class));
                return null;
            case 16:
                addAllToThirdList(argument(list, 0, List.class));
                return null;
            // The argument is read as an Integer, unboxed with intValue and wrapped by
            // CodedValue.of before it is stored.
            case 17: {
                setFirstItem(CodedValue.of(argument(list, 0, Integer.class).intValue()));
                int i = branchCounter + 105;
                branchState = i % 128;
                int i2 = i % 2;
                return null;
            }
            case 18:
                setSecondItem(CodedValue.of(argument(list, 0, Integer.class).intValue()));
                return null;
            // Indexes 19 through 28 pair a setter with a getter for five payload keys; 31 and 32
            // do the same for the sixth key, getter first.
            case 19:
                setFirstElement(argument(list, 0, String.class));
                return null;
            case 20:
                return getFirstElement();
            case 21:
                setFifthElement(argument(list, 0, String.class));
                return null;
            case 22:
                return getFifthElement();
            case 23:
                setPayloadThird(argument(list, 0, String.class));
                return null;
            case 24:
                return getPayloadThird();
            case 25:
                setPayloadString(argument(list, 0, String.class));
                return null;
            case 26:
                return getPayloadString();
            case 27:
                setFourthElement(argument(list, 0, String.class));
                return null;
            case 28:
                return getFourthElement();
            // Returns the live payload object; setPayload at index 30 replaces it.
            case 29:
                return getPayload();
            case 30:
                setPayload(argument(list, 0, JSONObject.class));
                return null;
            case 31:
                return getPayloadSixth();
            case 32:
                setSixthItem(argument(list, 0, String.class));
                return null;
            // Both summary commands read the current state at the time of the call and store
            // nothing.
            case 33:
                return hasContent();
            case 34:
                return toJson();
            // Any index without a case, including -1 for an unmatched name, returns null.
            default:
                return null;
        }
    }

    // Shifts each char by an offset, then optionally rotates and reverses the result.
    private static String decodeShifted(String str, int length, boolean reverse, int rotation, int offset) {
        // str must be non-null and hold at least length chars, since the loop reads charArray up
        // to length; chars past length are ignored.
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        // The loop index, current char and rotation are static fields of ShiftDecoder, so holding
        // its lock keeps concurrent calls from overwriting each other's values.
        synchronized (ShiftDecoder.lock) {
            char[] cArr = new char[length];
            ShiftDecoder.index = 0;
            while (ShiftDecoder.index < length) {
                ShiftDecoder.current = charArray[ShiftDecoder.index];
                // Adding offset and then subtracting charOffset gives a net shift of offset minus
                // charOffset per char, and the char casts wrap the result into the 16-bit char
                // range.
                cArr[ShiftDecoder.index] = (char) (ShiftDecoder.current + offset);
                cArr[ShiftDecoder.index] -= charOffset;
                ShiftDecoder.index++;
            }
            // Rotation moves the first rotation chars to the end. Example: with length 5 and
            // rotation 2, c0 c1 c2 c3 c4 becomes c2 c3 c4 c0 c1, since the first copy puts c0 c1
            // at positions 3 and 4 and the second puts c2 to c4 at 0 to 2. Rotation must not
            // exceed length or arraycopy throws, and zero or less skips the step.
            if (rotation > 0) {
                ShiftDecoder.shift = rotation;
                char[] cArr2 = new char[length];
                System.arraycopy(cArr, 0, cArr2, 0, length);
                System.arraycopy(cArr2, 0, cArr, length - ShiftDecoder.shift, ShiftDecoder.shift);
                System.arraycopy(cArr2, ShiftDecoder.shift, cArr, 0, length - ShiftDecoder.shift);
            }
            // Reversal runs after rotation, so the order of the steps matters: reversing c2 c3 c4
            // c0 c1 gives c1 c0 c4 c3 c2.
            if (reverse) {
                char[] cArr3 = new char[length];
                ShiftDecoder.index = 0;
                while (ShiftDecoder.index < length) {
                    cArr3[ShiftDecoder.index] = cArr[length - ShiftDecoder.index - 1];
                    ShiftDecoder.index++;
                }
                cArr = cArr3;
            }
            result = new String(cArr);
        }
        return result;
    }

    // XORs each char after the 4-char header with the header and a key-derived value.
    private static String decodeXor(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        // XorDecoder's index and position are shared static fields, so the whole decode runs under
        // its lock.
        synchronized (XorDecoder.lock) {
            char[] decoded = XorDecoder.expand(xorKey, charArray, i);
            // The first four chars act as a header: they are not decoded and are dropped from the
            // result, and each later char at index k is XORed with header char k % 4 and with (k -
            // 4) * xorKey. Example: at index 4 the key term is zero, so only header char 0
            // applies; at index 6, header char 2 and twice the key apply.
            XorDecoder.index = 4;
            while (XorDecoder.index < decoded.length) {
                XorDecoder.position = XorDecoder.index - 4;
                decoded[XorDecoder.index] = (char) (decoded[XorDecoder.index] ^ decoded[XorDecoder.index % 4] ^ XorDecoder.position * xorKey);
                XorDecoder.index++;
            }
            // The result omits the header, so its length is the expanded length minus four; the
            // expanded array must hold at least four chars.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    /**
     * Delegates to the superclass hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
