/*
 * Reports the activity lifecycle callbacks, from pre-created and attached through
 * save-instance-state and destroyed, to a ScriptInstance tracker. Each callback decodes its own
 * event name from static tables with decodeKeyed or decodeDelta. Pre-created and attached report
 * every activity; the other callbacks first require ScriptInstance.isTargetActivity to accept the
 * activity against the stored list. Events pass through sendActivityEvent or
 * sendActivityBundleEvent into dispatchEvent, which reports once through trackEvent with the flag
 * true and queues a LifecycleEventRepeatTask through EnvironmentCheck.execute. The static counters
 * sequenceIndex and counterState are rewritten mod 128 throughout.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class LifecycleEventTracker
    extends BaseActivityCallbacks {
    /**
     * Added to decodeDelta's first argument to give the first decoded character.
     */
    private static int charBase = -821699267;
    static int sequenceIndex = 1;
    /**
     * Read by decodeDelta only when byteTable is null.
     */
    private static short[] shortTable;
    static int counterState;
    /**
     * Added to decodeDelta's lengthSeed. Every seed passed in this class works out to -35, so the
     * sum is -1 (-35 + 34), which tells decodeDelta to read the length from the table.
     */
    private static int lengthBase = 34;
    /**
     * Used by decodeKeyed, multiplied by each character's offset past the four key chars.
     */
    private static long xorKey = -9117880612850955678L;
    /**
     * Added to decodeDelta's start argument to form the table index.
     */
    private static int indexBase = -649433805;
    private static byte[] byteTable = {};

    /**
     * Receives every event reported by trackEvent.
     */
    private ScriptInstance tracker;
    /**
     * Checked by isTargetActivity before most callbacks report anything.
     */
    private List targets;

    LifecycleEventTracker(ScriptInstance activityTracker, List list) {
        tracker = activityTracker;
        targets = list;
    }

    /**
     * Static route into the private trackEvent that reports with the flag false instead of the
     * true used by dispatchEvent. trackEvent adds the prefix itself, so str must be the bare event
     * name, as dispatchEvent stores it in the repeat task.
     */
    static void trackEventAgain(LifecycleEventTracker eventTracker, String str, List list) {
        counterState = (sequenceIndex + 29) % 128;
        eventTracker.trackEvent(str, false, list);
        int i = sequenceIndex + 111;
        counterState = i % 128;
        if (i % 2 == 0) {
            return;
        }
        throw null;
    }

    @Override
    public final void onActivityPreCreated(Activity activity) {
        counterState = (sequenceIndex + 97) % 128;
        // No target check here, so every activity produces this event.
        sendActivityEvent(decodeKeyed("", TextUtils.getCapsMode("", 0, 0)).intern(), activity);
    }

    @Override
    public final void onActivityAttached(Activity activity) {
        sequenceIndex = (counterState + 103) % 128;
        // Each argument combines a constant with a platform call that yields 0 here. For example,
        // indexOf on an empty string is -1, so delta is -1 + 1 = 0, and the sign of
        // complexToFloat(0) is 0, so the length seed is -35.
        int start = 649433805 - (android.os.Process.myPid() >> 22);
        short delta = (short) (TextUtils.indexOf("", '0') + 1);
        int first = (ViewConfiguration.getFadingEdgeLength() >> 16) + 821699378;
        byte mask = (byte) Drawable.resolveOpacity(0, 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        sendActivityEvent(decodeDelta(start, delta, first, mask, -35 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), activity);
        int i = sequenceIndex + 15;
        counterState = i % 128;
        if (i % 2 != 0) {
            int unused = 55 / 0;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        int i = counterState + 119;
        sequenceIndex = i % 128;
        if (i % 2 != 0) {
            // Only target activities are reported, and the bundle travels with the activity as a
            // two-element list.
            if (ScriptInstance.isTargetActivity(activity, targets)) {
                float complexToFloat = TypedValue.complexToFloat(0);
                String obj = decodeDelta((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 649433830, (short) (ViewConfiguration.getWindowTouchSlop() >> 8), 821699378 - (ViewConfiguration.getTapTimeout() >> 16), (byte) (KeyEvent.getMaxKeyCode() >> 16), -36 - TextUtils.lastIndexOf("", '0')).intern();
                sendActivityBundleEvent(obj, activity, bundle);
                sequenceIndex = (counterState + 19) % 128;
            }
            return;
        }
        ScriptInstance.isTargetActivity(activity, targets);
        ((LifecycleEventTracker) null).superHashCode();
        throw null;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        int i = sequenceIndex + 37;
        counterState = i % 128;
        if (i % 2 == 0) {
            if (ScriptInstance.isTargetActivity(activity, targets)) {
                int start = 649433847 - View.combineMeasuredStates(0, 0);
                short delta = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                int first = 821699378 - (ViewConfiguration.getTouchSlop() >> 8);
                long uptimeMillis = SystemClock.uptimeMillis();
                // The mask is sign(uptimeMillis) - 1, which is 0 once the clock is positive.
                sendActivityEvent(decodeDelta(start, delta, first, (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1), -35 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), activity);
                counterState = (sequenceIndex + 119) % 128;
            }
            return;
        }
        ScriptInstance.isTargetActivity(activity, targets);
        ((LifecycleEventTracker) null).superHashCode();
        throw null;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        sequenceIndex = (counterState + 41) % 128;
        if (ScriptInstance.isTargetActivity(activity, targets)) {
            sendActivityEvent(decodeDelta(649433864 - (ViewConfiguration.getJumpTapTimeout() >> 16), (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 821699378 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (byte) ExpandableListView.getPackedPositionGroup(0L), -36 - TextUtils.lastIndexOf("", '0', 0)).intern(), activity);
            sequenceIndex = (counterState + 97) % 128;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        int i = counterState + 91;
        sequenceIndex = i % 128;
        if (i % 2 != 0) {
            if (ScriptInstance.isTargetActivity(activity, targets)) {
                // Paused, stopped, destroyed and pre-created take their names from decodeKeyed;
                // the other callbacks use decodeDelta.
                sendActivityEvent(decodeKeyed("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), activity);
                counterState = (sequenceIndex + 81) % 128;
            }
            return;
        }
        ScriptInstance.isTargetActivity(activity, targets);
        throw null;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        int i = sequenceIndex + 83;
        counterState = i % 128;
        if (i % 2 == 0) {
            if (ScriptInstance.isTargetActivity(activity, targets)) {
                sendActivityEvent(decodeKeyed("", TextUtils.getCapsMode("", 0, 0)).intern(), activity);
            }
            int i1 = counterState + 19;
            sequenceIndex = i1 % 128;
            if (i1 % 2 != 0) {
                return;
            }
            throw null;
        }
        ScriptInstance.isTargetActivity(activity, targets);
        ((LifecycleEventTracker) null).superHashCode();
        throw null;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        int i = sequenceIndex + 101;
        counterState = i % 128;
        if (i % 2 != 0) {
            boolean isTarget = ScriptInstance.isTargetActivity(activity, targets);
            int unused = 30 / 0;
            if (!isTarget) {
                return;
            }
        } else if (!ScriptInstance.isTargetActivity(activity, targets)) {
            return;
        }
        // Reached only for target activities; like onActivityCreated, the bundle is sent along
        // with the activity.
        counterState = (sequenceIndex + 75) % 128;
        int start = 649433881 - View.MeasureSpec.makeMeasureSpec(0, 0);
        short delta = (short) (-1 - ExpandableListView.getPackedPositionChild(0L));
        float length = PointF.length(0.0F, 0.0F);
        int first = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 821699378;
        byte mask = (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        String obj = decodeDelta(start, delta, first, mask, -35 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern();
        sendActivityBundleEvent(obj, activity, bundle);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        int i = sequenceIndex + 95;
        counterState = i % 128;
        if (i % 2 == 0) {
            if (ScriptInstance.isTargetActivity(activity, targets)) {
                sendActivityEvent(decodeKeyed("", Color.red(0)).intern(), activity);
                sequenceIndex = (counterState + 55) % 128;
            }
            return;
        }
        ScriptInstance.isTargetActivity(activity, targets);
        throw null;
    }

    /**
     * Wraps the activity alone in an immutable one-element list for dispatchEvent.
     */
    private void sendActivityEvent(String str, Activity activity) {
        int i = sequenceIndex + 99;
        counterState = i % 128;
        boolean odd = i % 2 != 0;
        dispatchEvent(str, Collections.singletonList(activity));
        if (!odd) {
            return;
        }
        throw null;
    }

    private void sendActivityBundleEvent(String str, Activity activity, Bundle bundle) {
        counterState = (sequenceIndex + 25) % 128;
        // Keeps the order activity then bundle, and Arrays.asList accepts a null bundle, which the
        // platform may pass when no state was saved.
        dispatchEvent(str, Arrays.asList(activity, bundle));
        sequenceIndex = (counterState + 101) % 128;
    }

    /**
     * Reports immediately with the flag true, then queues a repeat task holding this tracker, the
     * bare name and the same list object.
     */
    private void dispatchEvent(String str, List<Object> list) {
        trackEvent(str, true, list);
        EnvironmentCheck.execute(new LifecycleEventRepeatTask(this, str, list));
        int i = counterState + 83;
        sequenceIndex = i % 128;
        if (i % 2 != 0) {
            return;
        }
        throw null;
    }

    private void trackEvent(String str, boolean z, List<Object> list) {
        // The common prefix is decoded on every call and placed before str, so each reported name
        // starts with the same text.
        String prefix = decodeDelta(ExpandableListView.getPackedPositionType(0L) + 649433908, (short) Drawable.resolveOpacity(0, 0), ExpandableListView.getPackedPositionType(0L) + 821699332, (byte) (-1 - TextUtils.lastIndexOf("", '0')), KeyEvent.getDeadChar(0, 0) - 35).intern();
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(str);
        // Passes the tracker, the full name, the caller's flag, false, and the argument list
        // unchanged.
        ScriptInstance.trackActivityEvent(tracker, sb.toString(), z, false, list);
        int i = sequenceIndex + 3;
        counterState = i % 128;
        if (i % 2 == 0) {
            return;
        }
        ((LifecycleEventTracker) null).superHashCode();
        throw null;
    }

    // Decodes an obfuscated string: the first four chars act as a rolling XOR key
    private static String decodeKeyed(String str, int i) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        // Guards the static index and offset in RollingXorState, which would otherwise be shared
        // between concurrent decodes.
        synchronized (RollingXorState.lock) {
            char[] decoded = RollingXorState.unpack(xorKey, chars, i);
            // The first four unpacked chars are key material. From position 4 on, each char is
            // XORed with decoded[index % 4] and (index - 4) * xorKey; at index 4 the offset is 0,
            // so only decoded[0] applies.
            RollingXorState.index = 4;
            while (RollingXorState.index < decoded.length) {
                RollingXorState.offset = RollingXorState.index - 4;
                decoded[RollingXorState.index] = (char) (decoded[RollingXorState.index] ^ decoded[RollingXorState.index % 4] ^ RollingXorState.offset * xorKey);
                RollingXorState.index++;
            }
            // The key chars are dropped. The unpacked array must hold at least four chars, or the
            // count passed to new String is negative and it throws.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    // Decodes an obfuscated string stored as masked deltas read backwards from the table
    private static String decodeDelta(int start, short delta, int first, byte mask, int lengthSeed) {
        String result;
        // Guards the static position, mask and character state in DeltaDecodeState during the
        // decode.
        synchronized (DeltaDecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int base = lengthBase;
            int length = lengthSeed + base;
            // A length of -1 means the real length is the table entry at indexBase + start plus
            // lengthBase, narrowed to byte or short. byteTable is preferred and shortTable is the
            // fallback.
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    length = (byte) (bytes[indexBase + start] + base);
                } else {
                    length = (short) (shortTable[indexBase + start] + base);
                }
            }
            // A length of zero or less yields an empty string.
            if (length > 0) {
                // Reading starts at the far end of the entry and moves backwards; the extra 1
                // skips the length entry when it came from the table. For a table length of 3 with
                // p = indexBase + start, positions p + 2 and then p + 1 are read.
                DeltaDecodeState.position = start + length - 2 + indexBase + (lengthFromTable ? 1 : 0);
                DeltaDecodeState.mask = mask;
                // The first character comes from the argument, not the table.
                DeltaDecodeState.current = (char) (first + charBase);
                builder.append(DeltaDecodeState.current);
                DeltaDecodeState.previous = DeltaDecodeState.current;
                DeltaDecodeState.count = 1;
                while (DeltaDecodeState.count < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[DeltaDecodeState.position--];
                        // Each next char is the previous char plus ((table value + delta),
                        // narrowed to byte) XOR mask, so the table holds differences between
                        // characters rather than the characters themselves.
                        DeltaDecodeState.current = (char) (DeltaDecodeState.previous + ((byte) (value + delta) ^ DeltaDecodeState.mask));
                    } else {
                        short value = shortTable[DeltaDecodeState.position--];
                        DeltaDecodeState.current = (char) (DeltaDecodeState.previous + ((short) (value + delta) ^ DeltaDecodeState.mask));
                    }
                    builder.append(DeltaDecodeState.current);
                    DeltaDecodeState.previous = DeltaDecodeState.current;
                    DeltaDecodeState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
