/*
 * Forwards activity start and resume callbacks to a ScriptInstance tracker, but only for
 * activities that ScriptInstance.isTargetActivity accepts against the stored list. Each callback
 * decodes its event name from the shared character table with decodeString and passes it to
 * sendIfMatched. sendIfMatched prepends a second decoded prefix, reports the combined name once
 * through trackActivityEvent, and hands a LifecycleCallbackRepeatTask holding the same name and
 * activity to EnvironmentCheck.execute. The static counters resumeOffset and nextIndex are
 * rewritten mod 128 on every call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Collections;
import java.util.List;

final class LifecycleCallbackAdapter
    implements ActivityLifecycleListener {
    private static int resumeOffset = 1;
    private static int nextIndex;
    private static char[] encodedChars = {};
    /**
     * Multiplied by the character position in decodeString, so each position gets a different
     * mask.
     */
    private static long xorKey = -2617546123457532259L;
    /**
     * Receives every event that sendIfMatched reports.
     */
    final ScriptInstance tracker;

    /**
     * Activities that do not match this list are ignored and produce no event.
     */
    private List targets;

    LifecycleCallbackAdapter(ScriptInstance activityTracker, List list) {
        tracker = activityTracker;
        targets = list;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        int i = resumeOffset + 85;
        nextIndex = i % 128;
        int resolveSize;
        char c;
        int length;
        if ((i % 2 != 0 ? 30 : 8) != 8) {
            resolveSize = View.resolveSize(0, 0);
            c = (char) (63226 / (ViewConfiguration.getMinimumFlingVelocity() / 91));
            length = 71 << (ViewConfiguration.getFadingEdgeLength() << 72);
        } else {
            resolveSize = View.resolveSize(0, 0);
            c = (char) (63226 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 11;
        }
        // The decoded name is interned, so repeated callbacks share one String instance.
        sendIfMatched(decodeString(resolveSize, c, length).intern(), activity, targets);
        nextIndex = (resumeOffset + 69) % 128;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        int i = resumeOffset + 125;
        nextIndex = i % 128;
        int offset;
        char c;
        int length;
        if ((i % 2 != 0 ? 29 : 92) != 29) {
            offset = ExpandableListView.getPackedPositionType(0L) + 11;
            c = (char) (42566 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
            length = 15 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        } else {
            offset = 58 >> ExpandableListView.getPackedPositionType(0L);
            c = (char) (42566 >>> ViewConfiguration.getKeyRepeatTimeout() + 30);
            length = 41 - ViewConfiguration.getDoubleTapTimeout() / 125;
        }
        sendIfMatched(decodeString(offset, c, length).intern(), activity, targets);
        nextIndex = (resumeOffset + 1) % 128;
    }

    /**
     * Does nothing when the activity is not a target; otherwise the reported name is the decoded
     * prefix followed by eventName.
     */
    private void sendIfMatched(String eventName, Activity activity, List<String> list) {
        nextIndex = (resumeOffset + 93) % 128;
        if (ScriptInstance.isTargetActivity(activity, list)) {
            String prefix = decodeString(25 - TextUtils.indexOf("", '0', 0, 0), ((char) (ExpandableListView.getPackedPositionType(0L) + 62245)), 17 - ExpandableListView.getPackedPositionGroup(0L)).intern();
            StringBuilder sb = new StringBuilder();
            sb.append(prefix);
            sb.append(eventName);
            String event = sb.toString();
            // Immediate report with the flags true and false and the activity as the only element
            // of an immutable list.
            ScriptInstance.trackActivityEvent(tracker, event, true, false, Collections.singletonList(activity));
            // The queued task gets this adapter, the full prefixed name and the activity, matching
            // the immediate report.
            EnvironmentCheck.execute(new LifecycleCallbackRepeatTask(this, event, activity));
        }
        int i = resumeOffset + 95;
        nextIndex = i % 128;
        if (i % 2 == 0) {
            return;
        }
        throw null;
    }

    // Decodes an obfuscated string by XOR-ing the character table with the key and mask
    private static String decodeString(int offset, char mask, int length) {
        String result;
        // The loop position lives in the static TableXorState.index, so without this lock two
        // threads decoding at once would overwrite each other's position.
        synchronized (TableXorState.lock) {
            char[] chars = new char[length];
            TableXorState.index = 0;
            while (TableXorState.index < length) {
                // Character k is encodedChars[offset + k] XOR (k * xorKey) XOR mask, narrowed to
                // 16 bits; for k = 0 the key term is 0, so the first char is the table char XOR
                // mask alone. offset + length must stay within the table.
                chars[TableXorState.index] = (char) (encodedChars[TableXorState.index + offset] ^ TableXorState.index * xorKey ^ mask);
                TableXorState.index++;
            }
            result = new String(chars);
        }
        return result;
    }
}
