package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

/** Told of what passes between a tracked web view's page and the SDK. */
interface JsCallback {
    /** The page sent a message, "command?url-encoded JSON". */
    void dispatchCommand(WebView webView, String command, String data);

    void postPageUpdate(WebView webView, String command, boolean javaScriptValue);

    /** The web view was attached to a window. */
    void onViewAttached(WebView webView);

    void sendPayload(WebView webView, String command);
}
