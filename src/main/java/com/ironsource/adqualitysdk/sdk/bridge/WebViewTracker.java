package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

/** The tracker that the view tracking puts on each web view it finds; its records name the web view's activity. */
final class WebViewTracker extends WebViewJsBridge<Activity> {
    @Override
    Activity wrapView(WebView webView) {
        return ContextUtils.getActivity(webView);
    }
}
