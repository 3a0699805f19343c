package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A web-view tracker's session: learns of the web views whose page bridge is ready. It also holds
 * the session bound to the running scripts.
 */
final class WebBridgeSession {
    private static volatile Session bound;
    final String sessionId;
    final boolean useGeneratedIndexes;
    final Set<WebView> readyViews = Collections.newSetFromMap(new WeakHashMap<WebView, Boolean>());

    WebBridgeSession(String sessionId, boolean useGeneratedIndexes) {
        this.sessionId = sessionId;
        this.useGeneratedIndexes = useGeneratedIndexes;
    }

    void onViewReady(WebView webView) {
        readyViews.add(webView);
    }

    static void bind(Session session) {
        bound = session;
    }
}
