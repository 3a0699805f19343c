/*
 * Wraps a script function into a SafeTask and hands it to TaskExecutor to run by submit, execute,
 * run, schedule or scheduleDelayed. createFunction either returns a SafeTask already present in
 * the argument list or builds one that invokes the ScriptFunction with the tracker, an argument
 * list and the call scope. Every scheduling method calls createFunction first, and the delayed
 * variants also call toLong to read the delay from the same list. The static sequenceIndex and
 * stateIndex counters are stepped modulo 128 by each handler, and their parity selects branches.
 * decodeString produces the message logged when createFunction fails.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

public final class ScriptHandlers
        extends BaseCommand {

    private static int sequenceIndex = 1;
    private static int stateIndex;
    private static byte[] byteTable = {};
    private static short[] shortTable;
    private static int keyOffset = 20;
    private static int keyBase = -1954091468;
    private static int keySalt = 1014544390;

    /**
     * Returns the task to schedule: a SafeTask passed in directly, or a new task that calls the
     * ScriptFunction in argument 0. It returns null after logging if the arguments cannot be read
     * as expected.
     */
    public final SafeTask createFunction(
            final ScriptInstance activityTracker,
            List<Object> args,
            final CallScope scope) {
        SafeTask task;
        try {
            // A prebuilt SafeTask is returned unchanged. Counter parity picks slot 0 or 1; for
            // example, sequenceIndex 0 gives 37, which is odd, so slot 1 is returned.
            if (hasArgument(args, 0, SafeTask.class)) {
                int counter = ScriptHandlers.sequenceIndex + 37;
                ScriptHandlers.stateIndex = counter % 128;
                if (counter % 2 != 0) {
                    return argument(args, 1, SafeTask.class);
                }
                return argument(args, 0, SafeTask.class);
            }
            final ScriptFunction function = argument(args, 0, ScriptFunction.class);
            final List<Object> functionArgs;
            // With more than two arguments, the function's own arguments come from index 2;
            // otherwise they come from index 1.
            if (args.size() > 2) {
                int counter = ScriptHandlers.sequenceIndex + 85;
                ScriptHandlers.stateIndex = counter % 128;
                functionArgs = getList(args, 2);
            } else {
                functionArgs = getList(args, 1);
            }
            // The tracker, function, argument list and scope are captured as final values, so the
            // task uses what was seen at creation on whichever thread later runs it.
            task = new SafeTask() {
                @Override
                public void execute() {
                    function.invoke(activityTracker, functionArgs, scope);
                }
            };
        } catch (Exception ex) {
            // Any failure while reading the arguments is logged under the tracker's tag, and null
            // is returned, which the scheduling methods then pass to TaskExecutor.
            String tag = activityTracker.getTag();
            int tableOffset = (ViewConfiguration.getTouchSlop() >> 8) + 1954091468;
            float length = PointF.length(0.0F, 0.0F);
            SdkLogger.error(tag,
                    decodeString(tableOffset, (short) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 73),
                            -1014544321 - KeyEvent.keyCodeFromString(""), (byte) View.MeasureSpec.getMode(0),
                            TextUtils.lastIndexOf("", '0') + 11).intern(),
                    ex);
            return null;
        }
        int counter = ScriptHandlers.stateIndex + 125;
        ScriptHandlers.sequenceIndex = counter % 128;
        if (counter % 2 != 0) {
            return task;
        }
        throw null;
    }

    /**
     * Builds the task and passes it to TaskExecutor.submit. The only value returned is null.
     */
    public final Object submitInBackground(
            ScriptInstance activityTracker,
            List<Object> args,
            CallScope scope) {
        int counter = ScriptHandlers.stateIndex + 91;
        ScriptHandlers.sequenceIndex = counter % 128;
        TaskExecutor.submit(createFunction(activityTracker, args, scope));
        int nextCounter = ScriptHandlers.stateIndex + 107;
        ScriptHandlers.sequenceIndex = nextCounter % 128;
        return null;
    }

    /**
     * Builds the task and passes it to TaskExecutor.execute.
     */
    public final Object executeOnMainThread(
            ScriptInstance activityTracker,
            List<Object> args,
            CallScope scope) {
        int counter = ScriptHandlers.sequenceIndex + 103;
        ScriptHandlers.stateIndex = counter % 128;
        if (counter % 2 == 0) {
            TaskExecutor.execute(createFunction(activityTracker, args, scope));
            return null;
        }
        TaskExecutor.execute(createFunction(activityTracker, args, scope));
        throw null;
    }

    /**
     * Builds the task and passes it with the delay from toLong to TaskExecutor.run.
     */
    public final Object runInBackgroundAfterDelay(ScriptInstance activityTracker, List<Object> args, CallScope scope) {
        int counter = ScriptHandlers.sequenceIndex + 31;
        ScriptHandlers.stateIndex = counter % 128;
        if (counter % 2 != 0) {
            TaskExecutor.run(createFunction(activityTracker, args, scope), toLong(args));
            // Odd counter: fails with an ArithmeticException
            int fault = 96 / 0;
        } else {
            TaskExecutor.run(createFunction(activityTracker, args, scope), toLong(args));
        }
        return null;
    }

    /**
     * Builds the task and passes it to the one-argument TaskExecutor.run.
     */
    public final Object runInBackground(ScriptInstance activityTracker, List<Object> args, CallScope scope) {
        int counter = ScriptHandlers.sequenceIndex + 37;
        ScriptHandlers.stateIndex = counter % 128;
        TaskExecutor.run(createFunction(activityTracker, args, scope));
        int nextCounter = ScriptHandlers.stateIndex + 125;
        ScriptHandlers.sequenceIndex = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            return null;
        }
        throw null;
    }

    /**
     * Builds the task and passes it to TaskExecutor.schedule. The counters advance, but no branch
     * depends on them here.
     */
    public final Object scheduleOnMainThread(ScriptInstance activityTracker, List<Object> args, CallScope scope) {
        int counter = ScriptHandlers.sequenceIndex + 37;
        ScriptHandlers.stateIndex = counter % 128;
        TaskExecutor.schedule(createFunction(activityTracker, args, scope));
        int nextCounter = ScriptHandlers.sequenceIndex + 63;
        ScriptHandlers.stateIndex = nextCounter % 128;
        return null;
    }

    /**
     * Builds the task and passes it with the delay from toLong to TaskExecutor.scheduleDelayed.
     */
    public final Object scheduleOnMainThreadAfterDelay(ScriptInstance activityTracker, List<Object> args, CallScope scope) {
        int counter = ScriptHandlers.sequenceIndex + 75;
        ScriptHandlers.stateIndex = counter % 128;
        if (counter % 2 == 0) {
            TaskExecutor.scheduleDelayed(createFunction(activityTracker, args, scope), toLong(args));
            return null;
        }
        TaskExecutor.scheduleDelayed(createFunction(activityTracker, args, scope), toLong(args));
        throw null;
    }

    /**
     * Picks the delay: an Integer at index 1 wins; otherwise, with more than two arguments, index
     * 2 is read as an Integer; with neither, the delay is 0. For example, [fn, 500] gives 500 and
     * [fn] gives 0.
     */
    private static long toLong(List<Object> args) {
        long delay;
        if (args.size() > 1 && hasArgument(args, 1, Integer.class)) {
            int counter = ScriptHandlers.stateIndex + 37;
            ScriptHandlers.sequenceIndex = counter % 128;
            delay = argument(args, 1, Integer.class).intValue();
        } else if (args.size() > 2) {
            int counter = ScriptHandlers.sequenceIndex + 97;
            ScriptHandlers.stateIndex = counter % 128;
            delay = argument(args, 2, Integer.class).intValue();
            int nextCounter = ScriptHandlers.stateIndex + 19;
            ScriptHandlers.sequenceIndex = nextCounter % 128;
        } else {
            delay = 0L;
        }

        int counter = ScriptHandlers.sequenceIndex + 123;
        ScriptHandlers.stateIndex = counter % 128;

        if (counter % 2 == 0) {
            return delay;
        }
        throw null;
    }

    // Decodes an obfuscated string constant by chained xor over the byte or short table
    private static String decodeString(int tableOffset, short shift, int firstChar, byte xorMask, int length) {
        String result;
        // DecodeBuffer's fields are static and shared between calls, so decoding runs under its
        // lock.
        synchronized (DecodeBuffer.lock) {
            StringBuilder sb = new StringBuilder();
            int base = ScriptHandlers.keyOffset;
            // The requested length is shifted by keyOffset. A sum of exactly -1 means the real
            // length is read from the table entry at keyBase + tableOffset.
            int count = length + base;
            boolean lengthFromTable = count == -1;

            if (lengthFromTable) {
                byte[] bytes = ScriptHandlers.byteTable;
                // byteTable takes precedence, and shortTable is read only when byteTable is null.
                if (bytes != null) {
                    count = (byte) (bytes[ScriptHandlers.keyBase + tableOffset] + base);
                } else {
                    count = (short) (ScriptHandlers.shortTable[ScriptHandlers.keyBase + tableOffset] + base);
                }
            }
            // A zero or negative count yields an empty string.
            if (count > 0) {
                // Reading walks backward from the end of the span. When the length came from the
                // table, the extra 1 keeps the walk ending just above the entry that held the
                // length.
                DecodeBuffer.position = tableOffset + count - 2 + ScriptHandlers.keyBase + (lengthFromTable ? 1 : 0);
                DecodeBuffer.mask = xorMask;
                // The first char comes from firstChar plus keySalt, not from the table.
                DecodeBuffer.current = (char) (firstChar + ScriptHandlers.keySalt);
                sb.append(DecodeBuffer.current);
                DecodeBuffer.previous = DecodeBuffer.current;
                DecodeBuffer.count = 1;
                while (DecodeBuffer.count < count) {
                    byte[] bytes = ScriptHandlers.byteTable;
                    if (bytes != null) {
                        byte value = bytes[DecodeBuffer.position--];
                        // Each following char is the previous char plus the shifted table value
                        // xored with the mask, so every char depends on all the chars before it.
                        DecodeBuffer.current = (char) (DecodeBuffer.previous + ((byte) (value + shift) ^ DecodeBuffer.mask));
                    } else {
                        short value = ScriptHandlers.shortTable[DecodeBuffer.position--];
                        DecodeBuffer.current = (char) (DecodeBuffer.previous + ((short) (value + shift) ^ DecodeBuffer.mask));
                    }
                    sb.append(DecodeBuffer.current);
                    DecodeBuffer.previous = DecodeBuffer.current;
                    DecodeBuffer.count++;
                }
            }
            result = sb.toString();
        }
        return result;
    }
}
