/*
 * Keeps one session's timing figures and uses them to shift timestamps inside JSON event objects.
 * The constructor registers an av callback whose ｋ method reads a session through ap.ﾒ().ﮌ() and
 * fills startTime, lastTime, isForeground and two totals derived from them. adjustTimestamps then
 * runs only after that callback has set isForeground; it skips objects that already carry either
 * of two time keys. For the rest it adds sessionTotal or pausedTotal to a top-level field, one
 * more field and one nested field. Every key name is decoded at call time by decodeString,
 * decodeBlocks or the listener's decode, and most methods also advance the static counters
 * flowCounter and flowIndex.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

final class SessionTimeAdjuster {
    /**
     * Static counters shared by all instances; each update stores (other counter + constant) %
     * 128, so both stay in 0..127, and a few branches test their parity.
     */
    private static int flowCounter = 1;
    private static int flowIndex;
    /**
     * Picks decodeString's input: while true the byte source is read, otherwise useCharKey picks
     * between the char and int inputs.
     */
    private static boolean useByteKey = true;
    /**
     * Subtracted from each charTable entry that decodeString looks up.
     */
    private static int charShift = 84;
    private static boolean useCharKey = true;
    private static char[] charTable = {};
    /**
     * Cloned on every decodeBlocks call, so the per-block processing never writes into this shared
     * array.
     */
    private static int[] keySchedule = {};
    /**
     * lastTime and startTime are copied from the session by the listener; sessionTotal is now
     * minus startTime and pausedTotal is now minus lastTime.
     */
    private long lastTime;
    private long sessionTotal;
    private long pausedTotal;
    private long startTime;
    /**
     * Stays null until the listener first runs; adjustTimestamps does nothing while it is null,
     * and applyOffsets unboxes it, relying on that check.
     */
    private Boolean isForeground = null;
    /**
     * Compared with an int read from each event object, where a missing field reads as 1, to
     * choose sessionTotal directly.
     */
    private int type;

    /**
     * Static accessors let the anonymous listener write this instance's private fields; each
     * setter returns the stored value.
     */
    static long setLastTime(SessionTimeAdjuster timer, long value) {
        int i = flowIndex + 53;
        flowCounter = i % 128;
        timer.lastTime = value;
        int i2 = flowCounter + 23;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            return value;
        }
        throw null;
    }

    static long getStartTime(SessionTimeAdjuster timer) {
        int i = flowIndex + 87;
        flowCounter = i % 128;
        long value = timer.startTime;
        int i2 = flowCounter + 35;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int quotient = 64 / 0;
        }
        return value;
    }

    static long setPausedTotal(SessionTimeAdjuster timer, long value) {
        int i = flowCounter + 71;
        flowIndex = i % 128;
        timer.pausedTotal = value;
        int i2 = flowIndex + 83;
        flowCounter = i2 % 128;
        return value;
    }

    static long setSessionTotal(SessionTimeAdjuster timer, long value) {
        int i = flowCounter + 23;
        flowIndex = i % 128;
        timer.sessionTotal = value;
        int i2 = flowIndex + 31;
        flowCounter = i2 % 128;
        return value;
    }

    static long getLastTime(SessionTimeAdjuster timer) {
        int i = flowCounter + 41;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            long value = timer.lastTime;
            int i2 = flowIndex + 51;
            flowCounter = i2 % 128;
            return value;
        }
        ((SessionTimeAdjuster) null).superHashCode();
        throw null;
    }

    static long setStartTime(SessionTimeAdjuster timer, long value) {
        int i = flowCounter + 119;
        flowIndex = i % 128;
        boolean odd = i % 2 != 0;
        timer.startTime = value;
        if (!odd) {
            int i2 = flowIndex + 105;
            flowCounter = i2 % 128;
            return value;
        }
        throw null;
    }

    static Boolean setForeground(SessionTimeAdjuster timer, Boolean value) {
        int i = flowIndex;
        flowCounter = (i + 89) % 128;
        timer.isForeground = value;
        flowCounter = (i + 53) % 128;
        return value;
    }

    /**
     * The timing fields stay at their defaults until the registered callback's ｋ method runs at
     * least once.
     */
    SessionTimeAdjuster(int type) {
        this.type = type;
        final SessionTimeAdjuster self = this;
        ap.ﾒ().ﻛ(new av() {
            private static int listenerIndex;
            private static int listenerCounter = 1;
            // Four 16-bit key words mixed into every round of the listener's decode.
            private static char teaKey0 = '\uf547';
            private static char teaKey1 = '\u9934';
            private static char teaKey2 = '\uc33e';
            private static char teaKey3 = '\u81d2';

            @Override
            public final void ｋ() {
                int i = listenerCounter + 27;
                listenerIndex = i % 128;
                ao session = ap.ﾒ().ﮌ();
                long now = session.ﺙ();
                // A zero from ﺙ() marks the adjuster as not in the foreground and takes now from
                // ﮐ() instead, so pausedTotal is 0 whenever ﮐ() returns the same value on both
                // calls.
                if (now == 0L) {
                    int i2 = listenerIndex + 125;
                    listenerCounter = i2 % 128;
                    setForeground(self, Boolean.FALSE);
                    now = session.ﮐ();
                    // Passes two decoded strings to jz.ﻛ with no throwable.
                    jz.ﻛ(decode("",
                            21 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(),
                            decode("",
                            TextUtils.indexOf("", '0', 0) + 34).intern(), null, false);
                } else {
                    setForeground(self, Boolean.TRUE);
                    int i2 = listenerCounter + 53;
                    listenerIndex = i2 % 128;
                }
                // Start and last times must be stored before the totals, because the totals read
                // them back through getStartTime and getLastTime.
                setStartTime(self, session.ﱟ());
                setLastTime(self, session.ﮐ());
                setSessionTotal(self, now - getStartTime(self));
                setPausedTotal(self, now - getLastTime(self));
            }

            // TEA-style decryption of two chars per block
            private static String decode(String s, int length) {
                // Reads two chars per step, so the input needs an even length; a null input fails
                // at input.length.
                char[] input = s != null ? s.toCharArray() : null;
                String result;
                // n.ﻛ is a shared static index, so the n.ﾒ lock keeps two decodes from stepping on
                // each other.
                synchronized (n.ﾒ) {
                    char[] out = new char[input.length];
                    n.ﻛ = 0;
                    char[] block = new char[2];
                    while (n.ﻛ < input.length) {
                        block[0] = input[n.ﻛ];
                        block[1] = input[n.ﻛ + 1];
                        // sum starts at 58224 and drops by 40503 after each of the 16 rounds.
                        int sum = 58224;
                        for (int round = 0; round < 16; round++) {
                            char high = block[1];
                            char low = block[0];
                            // Each round first updates the high char from the low one and the
                            // current sum, then the low char from the new high one; the casts keep
                            // both halves to 16 bits.
                            char newHigh = (char) (high - (low + sum ^ (low << 4) + teaKey2 ^ (low >>> 5) + teaKey3));
                            block[1] = newHigh;
                            int mixed = newHigh + sum ^ (newHigh << 4) + teaKey0;
                            block[0] = (char) (low - ((newHigh >>> 5) + teaKey1 ^ mixed));
                            sum -= 40503;
                        }
                        out[n.ﻛ] = block[0];
                        out[n.ﻛ + 1] = block[1];
                        n.ﻛ += 2;
                    }
                    // Only the first length chars are kept, so any decoded chars beyond it are
                    // dropped.
                    result = new String(out, 0, length);
                }
                return result;
            }
        });
    }

    /**
     * Returns true only when the object has neither time key, isForeground is set and applyOffsets
     * finishes; JSONException is caught inside applyOffsets, so only other exceptions reach this
     * handler, which passes them to jz.ﻛ and falls through to false.
     */
    final boolean adjustTimestamps(JSONObject object) {
        if (!hasTimeKeys(object)) {
            int i = flowCounter + 31;
            flowIndex = i % 128;
            if (isForeground != null) {
                flowCounter = (flowIndex + 77) % 128;
                try {
                    applyOffsets(object);
                    return true;
                } catch (Exception ex) {
                    jz.ﻛ(decodeString(null, 126 - ImageFormat.getBitsPerPixel(0), null,
                            "")
                            .intern(),
                            decodeBlocks(new int[]{}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 25).intern(), ex, false);
                }
            }
        }
        int i = flowIndex + 63;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            int quotient = 38 / 0;
        }
        return false;
    }

    /**
     * Chooses one offset for the whole object: sessionTotal when the object's type field (1 if
     * missing) equals type, else whatever matchesSession decides; for example, type 2 and no field
     * gives 1 ≠ 2, so the span check decides.
     */
    private void applyOffsets(JSONObject object) {
        try {
            boolean useSessionTotal = true;
            if (object.optInt(decodeString(null, View.resolveSizeAndState(0, 0, 0) + 127, null, "")
                    .intern(), 1) != type) {
                int i = flowCounter + 11;
                flowIndex = i % 128;
                if (i % 2 != 0) {
                    matchesSession(object);
                    ((SessionTimeAdjuster) null).superHashCode();
                    throw null;
                }
                useSessionTotal = matchesSession(object);
            }
            long value;
            // Paused path: a field of 300 with pausedTotal 1000 gives 1300, and pausedTotal itself
            // is also written under its own key.
            if (!useSessionTotal) {
                value = object.optLong(decodeBlocks(new int[]{},
                        TextUtils.getOffsetBefore("", 0) + 3).intern()) + pausedTotal;
                object.put(decodeString(null, 127 - Color.green(0), null, "").intern(), pausedTotal);
            } else {
                value = object.optLong(decodeString(null, ExpandableListView.getPackedPositionChild(0L) + 128, null, "")
                        .intern()) + sessionTotal;
                object.put(decodeBlocks(new int[]{}, TextUtils.getCapsMode("", 0, 0) + 3).intern(), sessionTotal);
            }
            // The adjusted sum is stored under the key held in ii.ﱡ.
            object.put(ii.ﱡ, value);
            // A backgrounded session also gets a false flag under a decoded key.
            if (!isForeground) {
                int i = flowIndex + 1;
                flowCounter = i % 128;
                object.put((i % 2 == 0
                        ? decodeString(null, 124 % ExpandableListView.getPackedPositionType(1L), null, "")
                        : decodeString(null, ExpandableListView.getPackedPositionType(0L) + 127, null, ""))
                        .intern(), false);
            }
            // The same offset choice is applied to one more top-level field and to the nested
            // object.
            adjustField(object, useSessionTotal);
            adjustNested(object, useSessionTotal);
        } catch (JSONException ignored) {
        }
    }

    /**
     * True when either of the two decoded time keys is present; adjustTimestamps leaves such
     * objects untouched.
     */
    private static boolean hasTimeKeys(JSONObject object) {
        int i = flowIndex + 45;
        flowCounter = i % 128;
        if (!object.has(decodeBlocks(new int[]{}, 3 - View.combineMeasuredStates(0, 0)).intern())
                && !object.has(decodeString(null, TextUtils.lastIndexOf("", '0', 0, 0) + 128, null, "")
                .intern())) {
            int i2 = flowIndex + 119;
            flowCounter = i2 % 128;
            return false;
        }
        return true;
    }

    /**
     * Runs only when its decoded key is present; the chosen total is added to the field's value, a
     * missing field reading as 0, and a failed put leaves the field unchanged.
     */
    private void adjustField(JSONObject object, boolean useSessionTotal) {
        int i = flowIndex + 101;
        flowCounter = i % 128;
        if (i % 2 == 0
                ? object.has(decodeBlocks(new int[]{}, android.os.Process.myPid() + 106 + 5).intern())
                : object.has(decodeBlocks(new int[]{}, 3 - (android.os.Process.myPid() >> 22)).intern())) {
            long optLong;
            long offset;
            if (!useSessionTotal) {
                int[] encoded = {-1925334528, 1360043843};
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The decode length is 4 minus the sign of elapsedRealtime.
                optLong = object.optLong(decodeBlocks(encoded, 4 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))
                        .intern());
                offset = pausedTotal;
            } else {
                optLong = object.optLong(decodeBlocks(new int[]{},
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3).intern());
                offset = sessionTotal;
            }
            long value = optLong + offset;
            try {
                object.put(decodeBlocks(new int[]{}, 2 - TextUtils.indexOf("", '0')).intern(), value);
                return;
            } catch (JSONException ignored) {
            }
        }
        int i2 = flowIndex + 23;
        flowCounter = i2 % 128;
    }

    /**
     * Returns early when no nested object sits under the decoded key.
     */
    private void adjustNested(JSONObject object, boolean useSessionTotal) {
        int i = flowCounter + 103;
        flowIndex = i % 128;
        JSONObject nested;
        if (i % 2 != 0) {
            nested = object.optJSONObject(decodeString(null, 82 / MotionEvent.axisFromString(""), null,
                    "").intern());
        } else {
            nested = object.optJSONObject(decodeString(null, 126 - MotionEvent.axisFromString(""), null,
                    "").intern());
        }
        if (nested == null) {
            return;
        }
        int i2 = flowIndex + 13;
        flowCounter = i2 % 128;
        Long value = null;
        // Only positive nested values are shifted; zero or a missing field (optLong gives 0)
        // leaves value null, so nothing is written. A nested 250 with sessionTotal 4000 becomes
        // 4250.
        if (useSessionTotal) {
            long optLong = nested.optLong(decodeBlocks(new int[]{},
                    -ExpandableListView.getPackedPositionChild(0L)).intern());
            if (optLong > 0L) {
                int i3 = flowIndex + 51;
                flowCounter = i3 % 128;
                value = optLong + sessionTotal;
            }
            int i4 = flowCounter + 59;
            flowIndex = i4 % 128;
        } else {
            long optLong = nested.optLong(decodeString(null, 127 - Color.argb(0, 0, 0, 0), null, "").intern());
            if (optLong > 0L) {
                int i3 = flowCounter + 33;
                flowIndex = i3 % 128;
                if (i3 % 2 != 0) {
                    value = optLong * pausedTotal;
                } else {
                    value = optLong + pausedTotal;
                }
            }
        }
        if (value != null) {
            try {
                nested.put(decodeString(null, 127 - TextUtils.indexOf("", "", 0, 0), null, "").intern(), value);
            } catch (JSONException ignored) {
            }
        }
    }

    // True when the event's time span agrees with the session's within 10 units
    private boolean matchesSession(JSONObject object) {
        int i = flowCounter + 101;
        flowIndex = i % 128;
        // Compares the session span lastTime minus startTime with the difference of two object
        // fields, each 0 if missing: start 1000 and last 4000 give 3000, fields 9005 and 6000 give
        // 3005, a gap of 5 that passes.
        if (Math.abs(lastTime - startTime - (object.optLong(decodeBlocks(new int[]{},
                3 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern()) - object.optLong(decodeString(null,
                127 - (ViewConfiguration.getPressedStateDuration() >> 16), null, "").intern()))) > 10L) {
            return false;
        }
        int i2 = flowCounter + 11;
        flowIndex = i2 % 128;
        if (i2 % 2 == 0) {
            return true;
        }
        throw null;
    }

    // Reverse lookup into the char table, from bytes, chars or ints
    private static String decodeString(String chars, int offset, int[] codes, String byteSource) {
        // Whichever input is chosen is read from its last element to its first; each code is
        // shifted by offset (added on the byte path, subtracted on the others), looked up in
        // charTable and reduced by charShift.
        try {
            byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
            char[] input = chars != null ? chars.toCharArray() : null;
            String result;
            // m.ﻐ and m.ﾒ are shared statics holding length and index, so the m.ﻛ lock is needed.
            synchronized (m.ﻛ) {
                char[] table = charTable;
                int shift = charShift;
                if (useByteKey) {
                    char[] out = new char[m.ﻐ = bytes.length];
                    m.ﾒ = 0;
                    while (m.ﾒ < m.ﻐ) {
                        out[m.ﾒ] = (char) (table[bytes[m.ﻐ - 1 - m.ﾒ] + offset] - shift);
                        m.ﾒ++;
                    }
                    return new String(out);
                }
                if (useCharKey) {
                    char[] out = new char[m.ﻐ = input.length];
                    m.ﾒ = 0;
                    while (m.ﾒ < m.ﻐ) {
                        out[m.ﾒ] = (char) (table[input[m.ﻐ - 1 - m.ﾒ] - offset] - shift);
                        m.ﾒ++;
                    }
                    return new String(out);
                }
                char[] out = new char[m.ﻐ = codes.length];
                m.ﾒ = 0;
                while (m.ﾒ < m.ﻐ) {
                    out[m.ﾒ] = (char) (table[codes[m.ﻐ - 1 - m.ﾒ] - offset] - shift);
                    m.ﾒ++;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // 16-round Feistel decryption of 32-bit block pairs
    private static String decodeBlocks(int[] blocks, int length) {
        // Each pair of ints is split into two 32-bit halves; each of the 16 rounds XORs
        // keys[round] into the left half, feeds it through e.ﻛ into the right half and swaps them.
        // The last swap is then undone and keys[16] and keys[17] are applied, so the key schedule
        // needs at least 18 entries and blocks an even length.
        String result;
        synchronized (e.ﾇ) {
            char[] halves = new char[4];
            char[] out = new char[blocks.length << 1];
            // Per-call clone, so the e.ﻐ(keys) calls around each block work on a private copy.
            int[] keys = keySchedule.clone();
            e.ﻛ = 0;
            while (e.ﻛ < blocks.length) {
                halves[0] = (char) (blocks[e.ﻛ] >> 16);
                halves[1] = (char) blocks[e.ﻛ];
                halves[2] = (char) (blocks[e.ﻛ + 1] >> 16);
                halves[3] = (char) blocks[e.ﻛ + 1];
                e.ﾒ = (halves[0] << 16) + halves[1];
                e.ﻐ = (halves[2] << 16) + halves[3];
                e.ﻐ(keys);
                for (int round = 0; round < 16; round++) {
                    e.ﻐ = e.ﻛ(e.ﾒ ^= keys[round]) ^ e.ﻐ;
                    int swap = e.ﾒ;
                    e.ﾒ = e.ﻐ;
                    e.ﻐ = swap;
                }
                int swap = e.ﾒ;
                e.ﾒ = e.ﻐ;
                e.ﻐ = swap;
                e.ﻐ = swap ^ keys[16];
                e.ﾒ ^= keys[17];
                halves[0] = (char) (e.ﾒ >>> 16);
                halves[1] = (char) e.ﾒ;
                halves[2] = (char) (e.ﻐ >>> 16);
                halves[3] = (char) e.ﻐ;
                e.ﻐ(keys);
                // Each input pair yields four output chars, written from index 2 × e.ﻛ.
                out[e.ﻛ << 1] = halves[0];
                out[(e.ﻛ << 1) + 1] = halves[1];
                out[(e.ﻛ << 1) + 2] = halves[2];
                out[(e.ﻛ << 1) + 3] = halves[3];
                e.ﻛ += 2;
            }
            // Trims to length, so decoded chars beyond it are dropped.
            result = new String(out, 0, length);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's identity-based hash, since this class does not override hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
