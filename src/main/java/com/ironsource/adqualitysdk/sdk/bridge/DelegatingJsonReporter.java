/*
 * Adds default fields to JSON report payloads, logs them and passes them on to another
 * JsonReporter. Each record method calls withDefaults to put an id from the subclass's
 * keyFor(value) and a timestamp from Clock.now(), but only when those keys are absent. It then
 * calls putEntry to write a debug log labelled with the class name and a per-method type name, and
 * forwards the same JSONObject to resolveDelegate(). The payload is changed in place, so the
 * caller's object, the log and the delegate all see the added fields. resolveDelegate returns the
 * delegate given to setDelegate, or a NullDelegate while none is set.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DelegatingJsonReporter<K, T> implements JsonReporter<K, T> {
    private static int sequenceIndex = 0;
    /**
     * XOR key that unscrambleText applies to every char; only its low 16 bits survive the cast to
     * char.
     */
    private static long xorKey = -5697547024372043317L;
    /**
     * Round constants that decryptLiteral adds to the shifted halves of each char pair.
     */
    private static char cipherShiftA = '\uf156';
    private static int sequenceOffset = 1;
    private static char cipherShiftB = '\uf45e';
    private static char cipherMixC = '\u169a';
    private static char cipherMixD = '\ufa93';
    /**
     * Built once per instance and returned by resolveDelegate whenever delegate is null, so
     * forwarding needs no null check.
     */
    private JsonReporter<K, T> fallbackDelegate = new NullDelegate();
    /**
     * Null until setDelegate is called; passing null again routes calls back to fallbackDelegate.
     */
    private JsonReporter<K, T> delegate;

    /**
     * Replaces the forwarding target; calls made afterwards go to the new delegate through
     * resolveDelegate.
     */
    public final void setDelegate(JsonReporter<K, T> delegate) {
        sequenceIndex = (sequenceOffset + 85) % 128;
        int i = (sequenceOffset + 85) % 2;
        this.delegate = delegate;
        if (i != 0) {
            int length = 67 / 0;
        }
    }

    private JsonReporter<K, T> resolveDelegate() {
        sequenceIndex = (sequenceOffset + 91) % 128;
        if ((sequenceOffset + 91) % 2 == 0) {
            JsonReporter<K, T> current = delegate;
            // A non-null delegate wins; otherwise the fallback instance is returned.
            if (!(current != null ? false : true)) return current;
            current = fallbackDelegate;
            sequenceOffset = (sequenceIndex + 41) % 128;
            int k = 41 % 2;
            return current;
        }
        ((DelegatingJsonReporter) null).hashCode();
        throw null;
    }

    /**
     * Every record method follows the same order: add defaults, log, forward. Defaults come first
     * so the log and the delegate both see the id and timestamp.
     */
    @Override
    public void recordFirst(JSONObject obj, K key, T value) {
        sequenceIndex = (sequenceOffset + 69) % 128;
        JSONObject own;
        int arrayInt;
        if (!((sequenceOffset + 69) % 2 != 0)) {
            own = withDefaults(obj, value);
            arrayInt = TextUtils.indexOf("", '0') + 14;
        } else {
            own = withDefaults(obj, value);
            arrayInt = 76 >> TextUtils.indexOf("", '@');
        }
        // The length passed to decryptLiteral is computed at run time from platform calls rather
        // than written as a constant.
        putEntry(decryptLiteral("", arrayInt).intern(), own);
        // Forwards the enriched object itself, not a copy, together with the original key and
        // value.
        resolveDelegate().recordFirst(own, key, value);
        sequenceOffset = (sequenceIndex + 13) % 128;
        int j = 13 % 2;
    }

    /**
     * Same flow as recordFirst, with a different type label in the debug log.
     */
    @Override
    public void recordSecond(JSONObject obj, K key, T value) {
        sequenceIndex = (sequenceOffset + 3) % 128;
        int j = 3 % 2;
        JSONObject own = withDefaults(obj, value);
        putEntry(decryptLiteral("", 19 - KeyEvent.normalizeMetaState(0)).intern(), own);
        resolveDelegate().recordSecond(own, key, value);
        sequenceOffset = (sequenceIndex + 59) % 128;
        int j2 = 59 % 2;
    }

    /**
     * The extra argument is not read here; it is passed through to the delegate unchanged.
     */
    @Override
    public final void recordWithExtra(JSONObject obj, K key, Object extra, T value) {
        sequenceIndex = (sequenceOffset + 97) % 128;
        int i = 97 % 2;
        JSONObject own = withDefaults(obj, value);
        putEntry(unscrambleText("", Color.blue(0) + 48479).intern(), own);
        resolveDelegate().recordWithExtra(own, key, extra, value);
    }

    @Override
    public final void recordWithTiming(JSONObject obj, K key, Object extra, T value) {
        sequenceOffset = (sequenceIndex + 119) % 128;
        int i = 119 % 2;
        JSONObject own = withDefaults(obj, value);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The multiplier depends on the sign of the scroll friction: positive friction gives 21102
        // - 1 = 21101, zero gives 21102, negative gives 21103.
        putEntry(unscrambleText("", 21102 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1))).intern(), own);
        resolveDelegate().recordWithTiming(own, key, extra, value);
        sequenceIndex = (sequenceOffset + 115) % 128;
        int i2 = 115 % 2;
    }

    @Override
    public final void recordWithDetail(JSONObject obj, K key, T value) {
        int i;
        sequenceIndex = (sequenceOffset + 71) % 128;
        JSONObject own;
        if ((sequenceOffset + 71) % 2 != 0) {
            own = withDefaults(obj, value);
            // MeasureSpec.getMode(0) is 0, so this branch and the other both pass 55997 as the
            // multiplier.
            i = 55997 >> View.MeasureSpec.getMode(0);
        } else {
            own = withDefaults(obj, value);
            i = 55997 - View.MeasureSpec.getMode(0);
        }
        putEntry(unscrambleText("", i).intern(), own);
        resolveDelegate().recordWithDetail(own, key, value);
        sequenceIndex = (sequenceOffset + 119) % 128;
        int i2 = 119 % 2;
    }

    @Override
    public final void recordWithSource(JSONObject obj, K key, T value) {
        sequenceOffset = (sequenceIndex + 99) % 128;
        int i = 99 % 2;
        JSONObject own = withDefaults(obj, value);
        putEntry(decryptLiteral("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 14).intern(), own);
        resolveDelegate().recordWithSource(own, key, value);
        sequenceOffset = (sequenceIndex + 51) % 128;
        if ((sequenceIndex + 51) % 2 == 0) {
            int length = 85 / 0;
        }
    }

    @Override
    public final void recordWithCode(JSONObject obj, K key, Object extra, T value) {
        int i;
        sequenceIndex = (sequenceOffset + 105) % 128;
        JSONObject own;
        if (!((sequenceOffset + 105) % 2 == 0)) {
            own = withDefaults(obj, value);
            i = 2700 >>> Process.getGidForName("");
        } else {
            own = withDefaults(obj, value);
            i = 25666 - Process.getGidForName("");
        }
        putEntry(unscrambleText("", i).intern(), own);
        resolveDelegate().recordWithCode(own, key, extra, value);
        sequenceOffset = (sequenceIndex + 99) % 128;
        if ((sequenceIndex + 99) % 2 == 0) {
            ((DelegatingJsonReporter) null).hashCode();
            throw null;
        }
    }

    @Override
    public final void recordWithStatus(JSONObject obj, K key, T value) {
        int i;
        sequenceIndex = (sequenceOffset + 29) % 128;
        JSONObject own;
        if ((sequenceOffset + 29) % 2 == 0) {
            own = withDefaults(obj, value);
            i = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 30211;
        } else {
            own = withDefaults(obj, value);
            i = 28546 / (ViewConfiguration.getKeyRepeatDelay() - 35);
        }
        putEntry(unscrambleText("", i).intern(), own);
        resolveDelegate().recordWithStatus(own, key, value);
        sequenceIndex = (sequenceOffset + 39) % 128;
        int i2 = 39 % 2;
    }

    /**
     * The debug label joins the runtime class name, a separator and dataType, so subclasses can be
     * told apart in the log.
     */
    private void putEntry(String dataType, JSONObject data) {
        Logger.debugValue(unscrambleText("", (byte) KeyEvent.getModifierMetaStateMask() + 62100).intern(), getClass().getName() + decryptLiteral("", 3 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern() + dataType, data);
        sequenceOffset = (sequenceIndex + 101) % 128;
        int i = 101 % 2;
    }

    /**
     * Requires non-null data, because has() is called on it directly.
     */
    private JSONObject withDefaults(JSONObject data, T value) {
        sequenceIndex = (sequenceOffset + 53) % 128;
        if (!((sequenceOffset + 53) % 2 == 0)) {
            data.has(BridgeKeys.KEY_ID);
            throw null;
        }
        try {
            if (!data.has(BridgeKeys.KEY_ID)) {
                // An id already in the payload is kept; keyFor is only consulted when the key is
                // missing.
                data.put(BridgeKeys.KEY_ID, keyFor(value));
            }
            if (data.has(BridgeKeys.KEY_TIMESTAMP) ? true : false) {
                // A timestamp set by the caller is never overwritten, so an earlier event time is
                // preserved.
                return data;
            }
            data.put(BridgeKeys.KEY_TIMESTAMP, Clock.now());
        } catch (JSONException e2) {
            Logger.errorWithCause(unscrambleText("", 62099 - TextUtils.getOffsetBefore("", 0)).intern(), unscrambleText("", MotionEvent.axisFromString("") + 8924).intern(), e2);
            return data;
        }
        sequenceOffset = (sequenceIndex + 73) % 128;
        int i = 73 % 2;
        return data;
    }

    /**
     * Supplies the id value that withDefaults stores under BridgeKeys.KEY_ID.
     */
    protected abstract String keyFor(T key);

    // Decodes the text two chars at a time over 16 rounds; the result is cut to the given length.
    private static String decryptLiteral(String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The pair index lives in shared static state, so the lock keeps concurrent calls from
        // using one another's position.
        synchronized (TeaPairState.lock) {
            char[] chars2 = new char[chars.length];
            TeaPairState.index = 0;
            char[] chars3 = new char[2];
            // Each step reads chars at index and index + 1, so the encoded text needs an even
            // length.
            while (TeaPairState.index < chars.length) {
                chars3[0] = chars[TeaPairState.index];
                chars3[1] = chars[TeaPairState.index + 1];
                int i = 58224;
                int i2 = 0;
                while (i2 < 16) {
                    // Each of the 16 rounds updates the second char from the first, then the first
                    // from the new second, using the running sum i.
                    char c = (char) (chars3[1] - ((chars3[0] + i) ^ ((chars3[0] << 4) + cipherShiftB) ^ ((chars3[0] >>> 5) + cipherShiftA)));
                    chars3[1] = c;
                    char c2 = (char) (chars3[0] - (((c + i) ^ ((chars3[1] << 4) + cipherMixD)) ^ (cipherMixC + (chars3[1] >>> 5))));
                    chars3[0] = c2;
                    // Moves the running sum on by a fixed step after each round, so that each
                    // round mixes in a different sum value.
                    i += -40503;
                    i2++;
                    chars3[0] = c2;
                }
                chars2[TeaPairState.index] = chars3[0];
                chars2[TeaPairState.index + 1] = chars3[1];
                TeaPairState.index += 2;
            }
            // The length argument trims padding and must not exceed the decoded char count, or the
            // String constructor throws.
            return new String(chars2, 0, length);
        }
    }

    // XORs each char with its index times the given multiplier and with the fixed key.
    private static String unscrambleText(String encoded, int multiplier) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The multiplier and index are static shared state; the lock keeps concurrent calls from
        // corrupting each other.
        synchronized (XorState.lock) {
            XorState.multiplier = multiplier;
            char[] chars2 = new char[chars.length];
            XorState.index = 0;
            while (XorState.index < chars.length) {
                // For example, with multiplier 3 the char at index 2 is XORed with 6 and with the
                // key, and the char at index 0 only with the key.
                chars2[XorState.index] = (char) (chars[XorState.index] ^ (XorState.index * XorState.multiplier) ^ xorKey);
                XorState.index++;
            }
            return new String(chars2);
        }
    }
}
