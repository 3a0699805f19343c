/*
 * Checks a custom mediation revenue record and, when it passes, schedules a ReportRevenueTask
 * through EnvironmentCheck after the delay taken from SettingsStore. isValidRevenue rejects a null
 * record, a negative revenue, a network whose name does not resolve, or an unsupported ad type,
 * and logs an error for each of the last three. toJson turns a record into a JSON object. Network
 * names and log texts come from two decoding helpers, each serialized on its own lock. Every
 * method reads and writes the static counters stateCounter and stateIndex.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import org.json.JSONObject;

public final class MediationRevenueReporter {
    /**
     * Source table for decryptTextB: output char i reads entry i plus keyOffset, so keyOffset plus
     * length must not exceed the table size.
     */
    private static char[] keyTable;
    /**
     * Multiplier in decryptTextB: each char index times this value is mixed into the char at that
     * position.
     */
    private static long seedValue = -6925364320265205235L;
    /**
     * keyA through keyD are the four 16-bit round keys that decryptTextA uses.
     */
    private static char keyA = '\u7d5f';
    private static char keyB = '\uafab';
    private static char keyC = '\ua208';
    private static char keyD = '\uab74';
    // Rolling counters updated on every call; their parity decides the guarded branches.
    static int stateCounter;
    static int stateIndex;

    /**
     * Outlet that RevenueTask sends through while reported is true.
     */
    final ReportingClient client;
    /**
     * RevenueTask sends only while this is true, then resets it to false.
     */
    boolean reported;
    /**
     * Each construction registers a new RevenueListener bound to this reporter with the EventHub
     * singleton.
     */
    public MediationRevenueReporter(ReportingClient client) {
        this.client = client;
        EventHub.getInstance().register(new RevenueListener(this));
    }

    static {
        stateCounter = 0;
        stateIndex = 1;
        keyTable = new char[]{};
    }
    /**
     * Nothing is scheduled unless isValidRevenue accepts the record, so a rejected record produces
     * no task.
     */
    public final void report(ISAdQualityCustomMediationRevenue revenue) {
        boolean result;
        {
            // Both branches run the same validation, so the counter parity does not change which
            // record is checked.
            int step = stateCounter + 11;
            stateIndex = step % 128;
            if (step % 2 == 0) {
                result = isValidRevenue(revenue);
                int unused = 64 / 0;
            } else result = isValidRevenue(revenue);
        }
        if (result) {
            EnvironmentCheck.submit(new ReportRevenueTask(this, revenue), SettingsStore.instance().getDelay());
            stateCounter = (stateIndex + 91) % 128;
        }
        int step = stateCounter + 53;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }


    /**
     * The checks run in the order null, sign, network name, ad type, and the first failure returns
     * false. A revenue of exactly 0.0 passes the sign check, while -0.01 fails and logs an error.
     */
    private boolean isValidRevenue(ISAdQualityCustomMediationRevenue revenue) {
        int base = stateCounter;
        stateIndex = (base + 99) % 128;
        if (revenue == null) {
            return false;
        }
        stateIndex = (base + 47) % 128;
        if (revenue.getRevenue() < 0.0) {
            stateIndex = (stateCounter + 85) % 128;
            Logger.error(decryptTextA("", 32 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(),
                    decryptTextB(android.os.Process.getThreadPriority(0) + 20 >> 6,
                            (char) (54143 - TextUtils.getOffsetBefore("", 0)),
                            67 - ExpandableListView.getPackedPositionType(0L)).intern());
            return false;
        }
        // The ad type is checked only after a network name resolves; otherwise control falls to
        // the network error log below.
        if (hasNetworkName(revenue.getMediationNetwork())) {
            if (!isSupportedAdType(revenue.getAdType())) {
                Logger.error(decryptTextA("", 32 - View.resolveSizeAndState(0, 0, 0)).intern(),
                        decryptTextB(67 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 23572),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 108).intern());
                return false;
            }
            return true;
        }
        // Reached when the network is null, its name is empty, or hasNetworkName returns false on
        // its counter parity.
        String tag = decryptTextA("", 32 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        Logger.error(tag, decryptTextA("",
                61 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern());
        return false;
    }

    /**
     * Returns true only for a non-null network whose getNetworkName result is non-empty and whose
     * counter step is odd. An unlisted network maps to the empty string and fails.
     */
    private static boolean hasNetworkName(ISAdQualityMediationNetwork network) {
        int base = stateIndex;
        stateCounter = (base + 17) % 128;
        if (network != null) {
            stateCounter = (base + 103) % 128;
            if (!TextUtils.isEmpty(getNetworkName(network))) {
                int step = stateCounter + 75;
                stateIndex = step % 128;
                return step % 2 != 0;
            }
        }
        return false;
    }

    /**
     * Accepts interstitial, video, rewarded video and rewarded types; null or any other type falls
     * through to return false.
     */
    private static boolean isSupportedAdType(ISAdQualityAdType adType) {
        if ((adType != ISAdQualityAdType.INTERSTITIAL) && (adType != ISAdQualityAdType.VIDEO)) {
            int step = stateCounter + 107;
            stateIndex = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            if ((adType != ISAdQualityAdType.REWARDED_VIDEO) && (adType != ISAdQualityAdType.REWARDED)) {
                return false;
            }
        }

        int step = stateIndex + 5;
        stateCounter = step % 128;
        return true;
    }

    /**
     * Sets the enabled flag to true and adds the revenue, the resolved network name and the
     * placement. Nothing is validated here, and a null record fails with a NullPointerException at
     * getRevenue.
     */
    static JSONObject toJson(ISAdQualityCustomMediationRevenue revenue) {
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.setEnabled(true);
        jsonBuilder.setRevenue(revenue.getRevenue());
        jsonBuilder.setNetwork(getNetworkName(revenue.getMediationNetwork()));
        jsonBuilder.setPlacement(revenue.getPlacement());
        JSONObject json = jsonBuilder.build();
        int step = stateIndex + 69;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            return json;
        }
        throw null;
    }

    /**
     * Gives each listed network constant its own decoder call with its own arguments; null or any
     * unlisted constant returns the empty string. Results are interned, so equal names share one
     * instance.
     */
    private static String getNetworkName(ISAdQualityMediationNetwork mediationNetwork) {
        if (mediationNetwork == ISAdQualityMediationNetwork.ADMOB) {
            int step = stateIndex + 115;
            stateCounter = step % 128;
            return decryptTextA("", step % 2 != 0 ? 4 >>> Color.blue(1) : Color.blue(0) + 5).intern();
        }
        if (mediationNetwork == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            int keyOffset = TextUtils.indexOf("", "") + 175;
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            return decryptTextB(keyOffset,
                    (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1),
                    7 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern();
        }
        if (mediationNetwork == ISAdQualityMediationNetwork.HELIUM) {
            int step = stateCounter + 23;
            stateIndex = step % 128;
            long uptimeMillis = SystemClock.uptimeMillis();
            return decryptTextB(183 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    (char) (18131 - (android.os.Process.myPid() >> 22)),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 6).intern();
        }
        if (mediationNetwork == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            int step = stateCounter + 89;
            stateIndex = step % 128;
            return decryptTextA("", KeyEvent.normalizeMetaState(0) + 10).intern();
        }
        if (mediationNetwork == ISAdQualityMediationNetwork.MAX) {
            return decryptTextB(188 - (ViewConfiguration.getEdgeSlop() >> 16),
                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 29542),
                    TextUtils.indexOf("", "", 0) + 8).intern();
        }
        if (mediationNetwork == ISAdQualityMediationNetwork.UNITY) {
            int step = stateCounter + 101;
            stateIndex = step % 128;
            return decryptTextA("", step % 2 == 0
                    ? 29 >>> android.os.Process.getThreadPriority(0) / 93 / 33
                    : 8 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern();
        }
        if (mediationNetwork == ISAdQualityMediationNetwork.SELF_MEDIATED) {
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            return decryptTextA("", 13 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1)).intern();
        }
        if (mediationNetwork == ISAdQualityMediationNetwork.OTHER) {
            int keyOffset = View.combineMeasuredStates(0, 0) + 196;
            char charOffset = (char) (-1 - TextUtils.indexOf("", '0'));
            float length = PointF.length(0.0F, 0.0F);
            return decryptTextB(keyOffset, charOffset, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 5).intern();
        }
        return "";
    }

    // Decodes a string with a 16-round block cipher over pairs of chars.
    private static String decryptTextA(String text, int offset) {
        char[] chars = text != null ? text.toCharArray() : (char[]) null;
        String result = "";
        // The lock guards TeaPairState.index, the shared loop cursor, so concurrent decodes cannot
        // interleave positions.
        synchronized(TeaPairState.lock) {
            char[] chars2 = new char[chars.length];
            TeaPairState.index = 0;
            char[] block = new char[2];

            int sum;
            // Reads chars two at a time, so the text must have even length.
            for(int position = 0; position < chars.length; position = TeaPairState.index += 2) {
                block[0] = chars[position];
                block[1] = chars[position + 1];
                // The sum starts at 58224 and falls by 40503 after each round; each round first
                // undoes the second half, then the first.
                sum = 58224;

                for(int round = 0; round < 16; ++round) {
                    block[1] = (char) ((int) block[1] - ((int) block[0] + sum ^ ((int) block[0] << 4) + (int) keyD ^ ((int) block[0] >>> 5) + (int) keyA));
                    block[0] = (char) ((int) block[0] - (((int) block[1] << 4) + (int) keyC ^ ((int) block[1] + sum ^ ((int) block[1] >>> 5) + (int) keyB)));
                    sum -= 40503;
                }

                chars2[TeaPairState.index] = block[0];
                chars2[TeaPairState.index + 1] = block[1];
            }

            // Keeps only the first offset chars, so offset must not exceed the text length.
            result = new String(chars2, 0, offset);
            return result;
        }
    }
    // Decodes a string by XOR-ing table entries with a position-dependent seed.
    private static String decryptTextB(int keyOffset, char charOffset, int length) {
        String result = "";
        // DecodeStateB.index is a shared cursor, so the whole loop runs under the lock.
        synchronized(DecodeStateB.lock) {
            char[] chars = new char[length];

            for(DecodeStateB.index = 0; DecodeStateB.index < length; ++DecodeStateB.index) {
                // Char i is keyTable[i + keyOffset] XOR i times seedValue XOR charOffset, cut to
                // 16 bits. At i = 0 the seed term is zero, so the result is the table entry XOR
                // charOffset.
                chars[DecodeStateB.index] = (char)((int)((long) keyTable[DecodeStateB.index + keyOffset] ^ (long)DecodeStateB.index * seedValue ^ (long) charOffset));
            }

            result = new String(chars);
            return result;
        }

    }
}
