package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Puts the SDK's JavaScript interface on a web view under the given name and hands the page's
 * messages, on the main thread, to its listeners (a failing one goes to the SDK's error reporting); tells them too when the web view is attached.
 */
final class WebViewHandler {
    private final WebView webView;
    private final String name;
    private final List<JsCallback> listeners = new CopyOnWriteArrayList<JsCallback>();
    private volatile boolean ready;

    private WebViewHandler(WebView webView, String name) {
        this.webView = webView;
        this.name = name;
    }

    static WebViewHandler create(final WebView webView, String name) {
        final WebViewHandler handler = new WebViewHandler(webView, name);
        webView.addJavascriptInterface(handler.new PageInterface(), name);
        webView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                for (JsCallback listener : handler.listeners) {
                    listener.onViewAttached(webView);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
        return handler;
    }

    WebView getWebView() {
        return webView;
    }

    CallbackHelper.StateInfo getState() {
        return new CallbackHelper.StateInfo(ready);
    }

    void addListener(JsCallback listener) {
        listeners.add(listener);
    }

    void removeListener(JsCallback listener) {
        listeners.remove(listener);
    }

    /** Whether the page has spoken to the SDK since the bridge was put on or last reset. */
    boolean isReady() {
        return ready;
    }

    void reset() {
        ready = false;
    }

    /** What the page's JavaScript calls; it runs on the web view's own bridge thread. */
    final class PageInterface {
        @JavascriptInterface
        public void postMessage(final String data) {
            ready = true;
            EnvironmentCheck.postOnUi(new SafeTask() {
                @Override
                public void execute() {
                    for (JsCallback listener : listeners) {
                        listener.dispatchCommand(webView, name, data);
                    }
                }
            });
        }
    }
}
