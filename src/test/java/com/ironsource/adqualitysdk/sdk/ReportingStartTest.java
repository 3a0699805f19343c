/*
 * Robolectric test that starts the SDK through an activity's onCreate, with a loopback HttpServer
 * counting incoming requests and its URL published through a system property. Each test then
 * inspects SDK state, partly through reflection on private fields and singletons.
 * drainBackgroundThread submits a latch task to the SDK's task executor and waits, so assertions
 * made after it see earlier background work finished. The setup creates the server before the SDK
 * starts, and teardown stops it and clears the property.
 */
package com.ironsource.adqualitysdk.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.ironsource.adqualitysdk.sdk.bridge.CacheManager;
import com.ironsource.adqualitysdk.sdk.bridge.HttpJsonClient;
import com.ironsource.adqualitysdk.sdk.bridge.JsonRecord;
import com.ironsource.adqualitysdk.sdk.bridge.ParamValidator;
import com.ironsource.adqualitysdk.sdk.bridge.RecordSource;
import com.ironsource.adqualitysdk.sdk.bridge.ReportStore;
import com.ironsource.adqualitysdk.sdk.bridge.StringUtils;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the SDK from an app and checks the parts the start made: ids, revenue, records, store, checks, HTTP. */
@RunWith(RobolectricTestRunner.class)
public class ReportingStartTest {
    /**
     * System property key under which the test server URL is published; cleared after each test so
     * it does not carry over.
     */
    private static final String REPORT_URL = "adquality.reportUrl";

    /**
     * Initialization sits in onCreate, so buildActivity(...).setup() starts the SDK.
     */
    public static class HostActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            IronSourceAdQuality.initialize(this);
        }
    }

    /**
     * Incremented on the server's thread and read on the test thread, hence atomic.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;

    @Before
    public void startServerAndSdk() throws Exception {
        // Port 0 lets the system choose a free port; a backlog of 0 uses the default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // A length of -1 sends the 200 response with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        InetSocketAddress address = server.getAddress();
        // Built only after start, so the chosen port is known; it is set before the activity is
        // built, so it is already in place when initialize runs.
        System.setProperty(REPORT_URL, "http://" + address.getHostString() + ':' + address.getPort() + "/report");
        Robolectric.buildActivity(HostActivity.class).setup();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
        System.clearProperty(REPORT_URL);
    }

    @Test
    public void startMakesCacheManagerWithAppContextAndIds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        CacheManager first = IronSourceAdQuality.cacheManager;
        assertSame(app, first.getContext());
        assertEquals(app.getPackageName(), first.getAppId());
        assertFalse(first.getInstallId().isEmpty());
        assertNull(first.resolveReferrer());
        assertTrue(first.isReady());

        // a second start for the same app keeps what the first made, and adds no revenue listener
        Object reporter = IronSourceAdQuality.revenueReporter;
        // Counted before the second start, so any listener it added would show up as a larger
        // size.
        int listeners = eventListeners().size();
        Robolectric.buildActivity(HostActivity.class).setup();
        assertSame(first, IronSourceAdQuality.cacheManager);
        assertSame(reporter, IronSourceAdQuality.revenueReporter);
        assertEquals(listeners, eventListeners().size());
    }

    @Test
    public void rejectedRevenueIsLeftUnsent() throws Exception {
        // A null report must return quietly rather than throw.
        IronSourceAdQuality.reportCustomMediationRevenue(null);
        ISAdQualityCustomMediationRevenue negative = new ISAdQualityCustomMediationRevenue(
                ISAdQualityMediationNetwork.ADMOB, ISAdQualityAdType.INTERSTITIAL, -0.5, "main");
        // the rejection's log text is hidden, so its decoder ends the call
        assertThrows(StringIndexOutOfBoundsException.class,
                () -> IronSourceAdQuality.reportCustomMediationRevenue(negative));
        // The sleep and drain give any send queued by the rejected calls time to finish, so a zero
        // request count means nothing was sent.
        Thread.sleep(200);
        drainBackgroundThread();
        assertEquals(0, requests.get());
        // Private flag on the reporter; it must still be false after both rejected reports.
        Field reported = IronSourceAdQuality.revenueReporter.getClass().getDeclaredField("reported");
        reported.setAccessible(true);
        assertFalse(reported.getBoolean(IronSourceAdQuality.revenueReporter));
    }

    @Test
    public void jsonRecordsAreEqualByKeyAndOrderedByTimestampThenCount() {
        // a and sameKey differ only in timestamp and count, yet are equal because equality uses
        // the key alone.
        JsonRecord a = record("a", 100, 7);
        JsonRecord sameKey = record("a", 900, 1);
        JsonRecord b = record("b", 200, 1);
        JsonRecord c = record("c", 200, 3);
        assertEquals(a, sameKey);
        assertEquals(a.hashCode(), sameKey.hashCode());
        assertNotEquals(a, b);
        assertFalse(a.equals(null));
        // Ordering is by timestamp first: a at 100 sorts before b at 200; b and c tie at 200, so
        // counts 1 and 3 decide.
        assertEquals(-1, a.compareTo(b));
        assertEquals(1, b.compareTo(a));
        assertEquals(-1, b.compareTo(c));
        // Equal timestamp and count compare as 0 even though the keys differ.
        assertEquals(0, c.compareTo(record("d", 200, 3)));
        List<JsonRecord> records = new ArrayList<>(List.of(c, sameKey, b, a));
        Collections.sort(records);
        // Sorted order is a (100), b (200, 1), c (200, 3), sameKey (900); the list comparison uses
        // key-based equals.
        assertEquals(List.of(a, b, c, sameKey), records);
    }

    @Test
    public void reportStoreTracksAndFlushesOnItsThread() throws Exception {
        // Null arguments are passed for every extra parameter of the track calls.
        ReportStore store = new ReportStore();
        JSONObject report = new JSONObject().put("id", 1);
        store.trackSession(report, null, null, null);
        store.trackEvent(report, null);
        store.trackState(report, null);
        drainBackgroundThread();
        // the report keys are hidden, so no report is kept to flush
        assertEquals(0, pending(store, "sessionsByKey") + pending(store, "eventsByKey") + pending(store, "statesByKey"));
        store.flushSessions();
        store.flushEvents();
        store.flushStates();
        drainBackgroundThread();
        assertEquals(0, pending(store, "sessionsByKey") + pending(store, "eventsByKey") + pending(store, "statesByKey"));
    }

    @Test
    public void paramValidatorAndVersionComparison() {
        assertTrue(ParamValidator.isEligiblePair("key", "value"));
        assertFalse(ParamValidator.isEligiblePair("", "value"));
        assertFalse(ParamValidator.isEligiblePair("key", null));
        // A 65-character key is rejected.
        assertFalse(ParamValidator.isEligiblePair("k".repeat(65), "value"));
        Map<String, String> params = new HashMap<>();
        params.put("user", "1");
        // A single entry with the key is not enough.
        assertFalse(ParamValidator.hasEnoughEntriesWithKey(params, "user"));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> ParamValidator.hasEnoughEntriesWithKey(params, "x"));

        assertEquals(0, StringUtils.compareVersions("1.2.3", "1.2.3"));
        assertEquals(-1, StringUtils.compareVersions("1.2", "1.3"));
        assertEquals(1, StringUtils.compareVersions("2.0", "1.9"));
        // When one version is a prefix of the other, the shorter one ranks lower.
        assertEquals(-1, StringUtils.compareVersions("1.2", "1.2.1"));
        // the separator pattern is hidden, so versions split into single characters
        assertEquals(-1, StringUtils.compareVersions("1.10", "1.9"));
    }

    @Test
    public void httpJsonClientOpensTheSettingsUrlButItsHiddenMethodEndsTheRequest() throws Exception {
        String url = System.getProperty(REPORT_URL);
        // Both calls throw before any request reaches the server, which the zero count below
        // confirms.
        assertThrows(StringIndexOutOfBoundsException.class, () -> HttpJsonClient.get(url));
        assertThrows(StringIndexOutOfBoundsException.class,
                () -> HttpJsonClient.post(new JSONObject().put("id", 1), url));
        // A null input gives a null body.
        assertNull(HttpJsonClient.bodyOf(null));
        assertEquals(0, requests.get());
    }

    private static JsonRecord record(String key, long timestamp, int count) {
        // answers every timestamp and count lookup, whatever its hidden key
        JSONObject data = new JSONObject() {
            @Override
            public long optLong(String name) {
                return timestamp;
            }

            @Override
            public int optInt(String name) {
                return count;
            }
        };
        return new JsonRecord(new RecordSource() {
            @Override
            public JSONObject getData() {
                return data;
            }

            @Override
            public String getKey() {
                return key;
            }
        });
    }

    /**
     * Reads the size of a private map on the store by field name.
     */
    private static int pending(ReportStore store, String name) throws Exception {
        Field field = ReportStore.class.getDeclaredField(name);
        field.setAccessible(true);
        return ((Map<?, ?>) field.get(store)).size();
    }

    /**
     * Reaches the EventHub singleton through its private getInstance method and returns its
     * private listeners list.
     */
    private static List<?> eventListeners() throws Exception {
        Class<?> hub = Class.forName("com.ironsource.adqualitysdk.sdk.bridge.EventHub");
        Method instance = hub.getDeclaredMethod("getInstance");
        instance.setAccessible(true);
        Field listeners = hub.getDeclaredField("listeners");
        listeners.setAccessible(true);
        return (List<?>) listeners.get(instance.invoke(null));
    }

    /** Waits until the SDK's background thread has run what was handed to it before. */
    private static void drainBackgroundThread() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        Method submit = Class.forName("com.ironsource.adqualitysdk.sdk.bridge.TaskExecutor")
                .getDeclaredMethod("submit", Runnable.class);
        submit.setAccessible(true);
        submit.invoke(null, (Runnable) done::countDown);
        // Fails the test if the latch task has not run within five seconds.
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }
}
