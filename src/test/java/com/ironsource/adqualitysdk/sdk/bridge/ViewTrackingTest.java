package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ViewTrackingTest {

    /** The ad view class that a tracking configuration names. */
    public static class AdContainer extends FrameLayout {
        public AdContainer(Context context) {
            super(context);
        }
    }

    /** A layout whose class a tracking configuration may tell the search to leave out. */
    public static class SkippedLayout extends FrameLayout {
        public SkippedLayout(Context context) {
            super(context);
        }
    }

    /** An app's activity that shows an ad view with a web view inside. */
    public static class AdActivity extends Activity {
        FrameLayout content;
        AdContainer ad;
        WebView webView;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            content = new FrameLayout(this);
            ad = new AdContainer(this);
            webView = new WebView(this);
            ad.addView(webView);
            content.addView(ad);
            setContentView(content);
        }
    }

    @Test
    public void sdkStartFollowsTheActivityAndItsViewTrackingEndsAtTheHiddenConfigKeys() {
        IronSourceAdQuality.initialize(RuntimeEnvironment.getApplication());
        ActivityController<AdActivity> controller = Robolectric.buildActivity(AdActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(controller.get(), CurrentActivityTracker.getInstance().getActivity());
        // The start creates the manager as below: reading the configuration's hidden keys ends it, before it
        // registers for layouts, so no web view gets a tracker.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new ViewTrackingManager(new JSONObject(), null));
        controller.pause().stop().destroy();
        assertNull(CurrentActivityTracker.getInstance().getActivity());
    }

    @Test
    public void theSearchFindsTheTrackedViewsAndTheirWebViewsByTheConfigRules() {
        AdActivity activity = Robolectric.buildActivity(AdActivity.class).setup().get();
        AdContainer hidden = new AdContainer(activity);
        hidden.setVisibility(View.GONE);
        AdContainer skippedById = new AdContainer(activity);
        skippedById.setId(42);
        SkippedLayout skipped = new SkippedLayout(activity);
        AdContainer insideSkipped = new AdContainer(activity);
        skipped.addView(insideSkipped);
        activity.content.addView(hidden);
        activity.content.addView(skippedById);
        activity.content.addView(skipped);
        List<Integer> ids = Collections.singletonList(42);
        List<String> classes = Collections.singletonList(SkippedLayout.class.getName());

        List<AdContainer> found = new ArrayList<>();
        ViewTrackingManager.collectTargetViews(activity, null, AdContainer.class, false, ids, classes, found);
        assertEquals(Collections.singletonList(activity.ad), found);

        found.clear();
        ViewTrackingManager.collectTargetViews(activity, null, AdContainer.class, true, ids, classes, found);
        assertEquals(Arrays.asList(activity.ad, hidden), found);

        found.clear();
        ViewTrackingManager.collectTargetViews(activity, activity.getWindow().getDecorView(), AdContainer.class, true,
                Collections.<Integer>emptyList(), Collections.<String>emptyList(), found);
        assertEquals(Arrays.asList(activity.ad, hidden, skippedById, insideSkipped), found);

        List<WebView> webViews = new ArrayList<>();
        ViewTrackingManager.collectTargetViews(activity, activity.ad, WebView.class, false, ids, classes, webViews);
        assertEquals(Collections.singletonList(activity.webView), webViews);
    }

    @Test
    public void aCommandFromThePageFailsAtItsHiddenNameAndTheAppKeepsRunning() throws Exception {
        AdActivity activity = Robolectric.buildActivity(AdActivity.class).setup().get();
        WebViewTracker tracker = new WebViewTracker();
        tracker.init("session", null, false, false, false);
        // The manager puts its tracker on a web view so; the bridge's interface name is hidden and ends it.
        assertThrows(StringIndexOutOfBoundsException.class, () -> tracker.attachWebView(activity.webView));
        assertNull(shadowOf(activity.webView).getJavascriptInterface("bridge"));

        // What attachWebView does next: a handler under that name, with the tracker's callback on it.
        WebViewHandler handler = WebViewHandler.create(activity.webView, "bridge");
        handler.addListener(new JsBridgeCallback(tracker));
        Object page = shadowOf(activity.webView).getJavascriptInterface("bridge");
        assertFalse(handler.isReady());
        page.getClass().getMethod("postMessage", String.class).invoke(page, "state?%7B%7D");
        assertTrue(handler.isReady());
        // The command fails at its hidden name inside the SDK's task; the app's main looper goes on.
        boolean[] appTask = new boolean[1];
        new android.os.Handler(Looper.getMainLooper()).post(() -> appTask[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(appTask[0]);
    }
}
