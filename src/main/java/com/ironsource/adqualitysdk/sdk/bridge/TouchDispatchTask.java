/*
 * Processes one copied touch event off the touch-delivery path. It rounds the event's raw screen
 * coordinates and hit-tests them. On a hit it stores a TouchPoint with wall-clock and uptime
 * stamps on the TouchTracker that created the task. On a miss it logs the coordinates. Any
 * Throwable raised along the way goes to ErrorReporter instead of escaping the executor. Tag and
 * message strings come from decrypt, which holds the KeyStreamCipher lock because that cipher
 * keeps its loop state in shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

final class TouchDispatchTask extends SafeTask {
    /**
     * Event built by MotionEvent.obtain in TouchTracker.dispatchTouch, so this task holds its own
     * instance, separate from the one the framework delivered.
     */
    private MotionEvent event;
    private static int counter = 0;
    private static int counter2 = 1;
    private TouchTracker tracker;
    /**
     * Seed handed to KeyStreamCipher.prepare and also multiplied into every character that decrypt
     * produces.
     */
    private static long key = -5355248558936774018L;

    /**
     * Creates a new task that checks the raw position of a touch event.
     *
     * @param tracker tracker that receives the recorded touch
     * @param event   copy of the touch event to inspect
     */
    TouchDispatchTask(TouchTracker tracker, MotionEvent event) {
        super();
        this.tracker = tracker;
        this.event = event;
    }

    /**
     * Hit-tests the touch position and stores it on the tracker;
     * positions that miss are logged.
     */
    @Override
    public final void execute() {
        int step = counter + 45;
        counter2 = step % 128;
        boolean odd = step % 2 != 0;

        try {

            if (!odd) {
                HitTester.hitTest(Math.round(event.getRawX()), Math.round(event.getRawY()));
                throw null;
            }
            // Raw coordinates are relative to the screen, not to the hooked view. Math.round
            // rounds half up, so 12.5 becomes 13 and 12.4 becomes 12.
            int rawX = Math.round(event.getRawX());
            int rawY = Math.round(event.getRawY());

            // Only a hit replaces the tracker's last touch; a miss leaves the previous TouchPoint
            // in place.
            if (HitTester.hitTest(rawX, rawY)) {
                // Both clocks are read when the task runs, not taken from the event's own
                // timestamp, so any queueing delay in the executor is included in them.
                TouchPoint touch = new TouchPoint(rawX, rawY, TimeUtils.wallTime(), TimeUtils.uptime());
                tracker.setLastTouch(touch);
                return;
            }
            long cpuTime = android.os.Process.getElapsedCpuTime();
            String tag = decrypt("", (int) ((cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1)) - 1)).intern();
            // The log message is laid out as a fixed fragment, the x value, a second fragment, the
            // y value and a closing fragment.
            StringBuilder sb = new StringBuilder();
            sb.append(decrypt("", Color.argb(0, 0, 0, 0)).intern());
            sb.append(rawX);
            sb.append(decrypt("", ViewConfiguration.getPressedStateDuration() >> 16).intern());
            sb.append(rawY);
            sb.append(decrypt("", -16777216 - Color.rgb(0, 0, 0)).intern());
            String message = sb.toString();
            Logger.errorNoCause(tag, message);
        } catch (final Throwable th) {
            String reportTag = decrypt("", ViewConfiguration.getJumpTapTimeout() >> 16).intern();
            String reportMessage = decrypt("", (int) ((-1 - ImageFormat.getBitsPerPixel(0)))).intern();

            ErrorReporter.report(reportTag, reportMessage, th, false);
            return;
        }
        int next = counter + 111;
        counter2 = next % 128;
        int nextParity = next % 2;
    }
    /**
     * Converts the encoded chars into a working buffer with KeyStreamCipher.prepare. It then XORs
     * every char from position 4 onward with one of the first four chars (index mod 4) and with
     * its offset times key. The four header chars are dropped from the returned string.
     */
    private static String decrypt(String encoded, int length) {
        char[] cipher = encoded != null ? encoded.toCharArray() : null;

        synchronized (KeyStreamCipher.lock) {
            char[] plain = KeyStreamCipher.prepare(key, cipher, length);
            // Positions 0 to 3 act as a repeating header that is mixed into, not emitted.
            KeyStreamCipher.index = 4;
            while (KeyStreamCipher.index < plain.length) {
                KeyStreamCipher.offset = KeyStreamCipher.index - 4;
                // For index 6, offset is 2, so the char is XORed with plain[2] and with the low 16
                // bits of 2 * key.
                plain[KeyStreamCipher.index] = (char) (int) (plain[KeyStreamCipher.index]
                        ^ plain[KeyStreamCipher.index % 4] ^ KeyStreamCipher.offset * key);
                KeyStreamCipher.index++;
            }

            return new String(plain, 4, plain.length - 4);
        }
    }
}
