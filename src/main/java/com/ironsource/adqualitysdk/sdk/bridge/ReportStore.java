/*
 * Buffers session, event and state reports in three maps, one record per composite key built from
 * fields of the report JSON. Every read and write of the maps runs inside a task passed to
 * TaskExecutor.submit, not directly in the calling method. A track call either creates a record or
 * merges the new JSON and data into the existing one for the same key. A flush call copies the
 * map's records, clears the map and then flushes each record. Whether a flush includes a preceding
 * track depends on the order in which the executor runs the submitted tasks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ReportStore {
    /**
     * Keyed by buildKey, so reports with equal key fields collapse into one record; touched only
     * inside submitted tasks.
     */
    private Map<String, SessionRecord> sessionsByKey = new HashMap<>();
    private Map<String, EventRecord> eventsByKey = new HashMap<>();
    private Map<String, StateRecord> statesByKey = new HashMap<>();
    private static int stateIndex = 1;
    private static char[] cipherTable = new char[0];
    private static int sequenceCounter = 0;

    public final void trackSession(final JSONObject obj, final SessionInfo info, final BaseActivityCallbacks callbacks, final SessionContext context) {
        TaskExecutor.submit(new SafeTask() {
            @Override
            public final void execute() {
                String buildKey = buildKey(obj);
                SessionRecord sessionRecord = sessionsByKey.get(buildKey);
                // The first report for a key creates the record with its JSON and context. Later
                // reports add their context and merge their JSON into it.
                if (sessionRecord == null) {
                    sessionRecord = new SessionRecord(obj, context);
                    sessionsByKey.put(buildKey, sessionRecord);
                } else {
                    sessionRecord.addContext(context);
                    sessionRecord.mergeData(obj);
                }
                // Info and callbacks are applied on both paths, whether the record was just
                // created or already existed.
                sessionRecord.setInfo(info);
                sessionRecord.addCallbacks(callbacks);
            }
        });
        stateIndex = (sequenceCounter + 11) % 128;
        if ((sequenceCounter + 11) % 2 != 0) {
            return;
        }
        ((ReportStore) null).hashCode();
        throw null;
    }

    public final void flushSessions() {
        TaskExecutor.submit(new SafeTask() {
            @Override
            public final void execute() {
                // Snapshots the values so the map can be cleared before flushing; tracks that run
                // afterwards start fresh records.
                List<SessionRecord> sessionRecords = new ArrayList<>(sessionsByKey.values());
                sessionsByKey.clear();
                for (SessionRecord record : sessionRecords) {
                    record.flush();
                }
            }
        });
        sequenceCounter = (stateIndex + 81) % 128;
        int index = (stateIndex + 81) % 2;
        if (index != 1) return;
        int length = 92 / 0;
    }

    /**
     * Groups event data by report key. Repeated keys merge the JSON and append the data to one
     * record.
     */
    public final void trackEvent(final JSONObject obj, final EventData data) {
        TaskExecutor.submit(new SafeTask() {
            @Override
            public final void execute() {
                String buildKey = buildKey(obj);
                EventRecord eventRecord = eventsByKey.get(buildKey);
                if (eventRecord == null) {
                    eventRecord = new EventRecord(obj);
                    eventsByKey.put(buildKey, eventRecord);
                } else {
                    eventRecord.merge(obj);
                }
                eventRecord.add(data);
            }
        });
        stateIndex = (sequenceCounter + 71) % 128;
        int index = 71 % 2;
    }

    /**
     * Same snapshot, clear and flush order as flushSessions, applied to event records.
     */
    public final void flushEvents() {
        TaskExecutor.submit(new SafeTask() {
            @Override
            public final void execute() {
                List<EventRecord> eventRecords = new ArrayList<>(eventsByKey.values());
                eventsByKey.clear();
                for (EventRecord record : eventRecords) {
                    record.flush();
                }
            }
        });
        stateIndex = (sequenceCounter + 23) % 128;
        if ((sequenceCounter + 23) % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Convenience form of trackStateWith with no view filter.
     */
    public final void trackState(JSONObject jSONObject, StateData stateData) {
        stateIndex = (sequenceCounter + 5) % 128;
        int index = 5 % 2;
        trackStateWith(jSONObject, stateData, null);
        stateIndex = (sequenceCounter + 103) % 128;
        int index2 = 103 % 2;
    }

    /**
     * The filter is given to a new record's constructor or passed to mergeWith for an existing
     * record, so it can be null.
     */
    public final void trackStateWith(final JSONObject obj, final StateData data, final ViewFilter filter) {
        TaskExecutor.submit(new SafeTask() {
            @Override
            public final void execute() {
                String buildKey = buildKey(obj);
                StateRecord stateRecord = statesByKey.get(buildKey);
                if (stateRecord == null) {
                    stateRecord = new StateRecord(obj, filter);
                    statesByKey.put(buildKey, stateRecord);
                } else {
                    stateRecord.mergeWith(obj, filter);
                }
                stateRecord.add(data);
            }
        });
        sequenceCounter = (stateIndex + 5) % 128;
        int index = 5 % 2;
    }

    public final void flushStates() {
        TaskExecutor.submit(new SafeTask() {
            @Override
            public final void execute() {
                List<StateRecord> stateRecords = new ArrayList<>(statesByKey.values());
                statesByKey.clear();
                for (StateRecord record : stateRecords) {
                    record.flush();
                }
            }
        });
        stateIndex = (sequenceCounter + 95) % 128;
        int index = 95 % 2;
    }

    /**
     * Concatenates several optString values and a separator. optString yields an empty string for
     * a missing field, so reports lacking those fields can share a key.
     */
    private static String buildKey(JSONObject object) {
        String key = new StringBuilder()
                .append(object.optString(unscrambleKey(false, new int[] {}, "").intern()))
                .append(unscrambleKey(false, new int[] {}, "").intern())
                .append(object.optString(unscrambleKey(true, new int[] {}, "").intern()))
                .append(object.optString(unscrambleKey(true, new int[] {}, "").intern()))
                .append(object.optString(unscrambleKey(false, new int[] {}, "").intern()))
                .toString();
        sequenceCounter = (stateIndex + 23) % 128;
        if ((stateIndex + 23) % 2 != 1) return key;
        int length = 72 / 0;
        return key;
    }

    // Rebuilds a string from a slice of the cipher table: bit-unpacking, rotation, optional reversal and shift.
    private static String unscrambleKey(boolean reverse, int[] cipherParams, String bitsText) {
        try {
            byte[] bits = bitsText != null ? bitsText.getBytes("") : null;
            synchronized (DecodeState2.lock) {
                // cipherParams holds, in order: start offset in cipherTable, output length,
                // subtracted shift and rotation amount.
                int start = cipherParams[0];
                int length = cipherParams[1];
                int shift = cipherParams[2];
                int mode = cipherParams[3];
                char[] chars = new char[length];
                // Works on a copy of the table slice, so cipherTable itself is never modified.
                System.arraycopy(cipherTable, start, chars, 0, length);
                if (bits != null) {
                    char[] newChars = new char[length];
                    DecodeState2.index = 0;
                    char previous = 0;
                    while (DecodeState2.index < length) {
                        // Each char becomes twice the table char plus the bit, minus the previous
                        // output. For example, 3 with bit 1 after 0 gives 7, then 4 with bit 0
                        // after 7 gives 1.
                        if (bits[DecodeState2.index] == 1) {
                            newChars[DecodeState2.index] = (char) ((chars[DecodeState2.index] << 1) + 1 - previous);
                        } else {
                            newChars[DecodeState2.index] = (char) ((chars[DecodeState2.index] << 1) - previous);
                        }
                        previous = newChars[DecodeState2.index];
                        DecodeState2.index++;
                    }
                    chars = newChars;
                }
                // Rotates left by mode positions. For example, with length 5 and mode 2, "abcde"
                // becomes "cdeab".
                if (mode > 0) {
                    char[] newChars = new char[length];
                    System.arraycopy(chars, 0, newChars, 0, length);
                    System.arraycopy(newChars, 0, chars, length - mode, mode);
                    System.arraycopy(newChars, mode, chars, 0, length - mode);
                }
                // Reversal runs after rotation, so the order of these steps changes the result.
                if (reverse) {
                    char[] newChars = new char[length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        newChars[DecodeState2.index] = chars[(length - DecodeState2.index) - 1];
                        DecodeState2.index++;
                    }
                    chars = newChars;
                }
                // Subtracts the shift from every char as the final step.
                if (shift > 0) {
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        chars[DecodeState2.index] = (char) (chars[DecodeState2.index] - shift);
                        DecodeState2.index++;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable th) {
            // Any failure, including checked ones from getBytes, is rethrown unchanged without
            // wrapping.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so checked throwables pass through undeclared. The
        // RuntimeException return type lets callers write throw sneakyThrow(th).
        throw (T) throwable;
    }
}
