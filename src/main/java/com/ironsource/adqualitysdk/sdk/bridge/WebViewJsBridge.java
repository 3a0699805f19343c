/*
 * Keeps one WebViewHandler and one JsBridgeCallback per attached WebView and re-checks a view
 * whenever it is attached, laid out or reports back through its callback. refreshView is the
 * common path: when polling is enabled and the view's handler is ready, it resets a handler whose
 * view is off-window and passes the view to the session. JSON sent back from the page is
 * URL-decoded by parseJson, tagged with the view's window-attachment state and forwarded to the
 * superclass's recording methods. init sets isEnabled, and isEnabled is false by default, so
 * refreshView does nothing until init has enabled polling.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the per-view value built by wrapView and passed with each record, so a subclass chooses
 * what accompanies a WebView's data.
 */
abstract public class WebViewJsBridge<T> extends DelegatingJsonReporter
        implements View.OnLayoutChangeListener {
    private static int[] cipherKeys = {};
    private WebBridgeSession session;
    /**
     * Set only by the first successful attachWebView; getWebView and getHandlerState read it, and
     * release clears it.
     */
    private WebViewHandler currentHandler;
    boolean isCached;
    List<String> allowedUrls;
    private String bridgeName;
    private boolean isEnabled;
    /**
     * Weak keys let a discarded WebView drop out of the map, and with it its handler, without a
     * release call.
     */
    private Map<WebView, WebViewHandler> handlers = new WeakHashMap<>();
    /**
     * One callback is added per attached view, but nothing records which handler owns which
     * callback, so release removes every callback from every handler.
     */
    private List<JsCallback> listeners = new ArrayList<>();

    /**
     * Both record overrides cast their arguments, so a caller must pass a WebView and a T or get a
     * ClassCastException.
     */
    @Override
    public final void recordFirst(JSONObject json, Object param, Object param2) {
        removeFlagAndAppend(json, (WebView) param, (T) param2);
    }

    @Override
    public final void recordSecond(JSONObject json, Object param, Object param2) {
        appendState(json, (WebView) param, (T) param2);
    }

    final void init(String sessionId, List<String> urls, boolean pollingEnabled, boolean cacheControl, boolean useGeneratedIndexes) {
        this.isEnabled = pollingEnabled;
        this.session = new WebBridgeSession(sessionId, useGeneratedIndexes);
        this.isCached = cacheControl;
        this.allowedUrls = urls;
    }

    /**
     * Detaches the layout listener from each tracked view before clearing the maps; afterwards
     * getWebView and getHandlerState return null until another view is attached.
     */
    public final void release() {
        for (WebView webView : handlers.keySet()) {
            webView.removeOnLayoutChangeListener(this);
            final WebViewHandler handler = handlers.get(webView);
            for (JsCallback listener : listeners) {
                handler.removeListener(listener);
            }
        }
        listeners.clear();
        currentHandler = null;
        handlers.clear();
    }

    public final WebView getWebView() {
        return currentHandler != null ? currentHandler.getWebView() : null;
    }

    final CallbackHelper.StateInfo getHandlerState() {
        return null != currentHandler ? currentHandler.getState() : null;
    }

    /**
     * Null views and views already in the map are ignored, so attaching twice adds no second
     * handler or listener.
     */
    public final void attachWebView(WebView webView) {
        if (webView != null && !handlers.containsKey(webView)) {
            WebViewHandler handler = WebViewHandler.create(webView,
                    decodeString(new int[]{}, 9 - TextUtils.getCapsMode("", 0, 0)).intern());
            if (currentHandler == null) {
                currentHandler = handler;
            }
            // The handler must be in the map before refreshView runs, because refreshView looks
            // the view up there.
            handlers.put(webView, handler);
            JsCallback jsCallback = createListener();
            listeners.add(jsCallback);
            handler.addListener(jsCallback);
            refreshView(webView);
            webView.addOnLayoutChangeListener(this);
        }
    }

    /**
     * Runs inside the view's layout pass, so any failure is reported rather than thrown, and only
     * views still in the map are refreshed.
     */
    @Override
    public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        try {
            if (view instanceof WebView) {
                WebView webView = (WebView) view;
                if (handlers.containsKey(webView)) {
                    refreshView(webView);
                }
            }
        } catch (Throwable e) {
            ErrorReporter.report(decodeString(new int[]{}, TextUtils.getOffsetAfter("", 0) + 16).intern(),
                    decodeString(new int[]{}, TextUtils.lastIndexOf("", '0', 0, 0) + 24).intern(), e, false);
        }
    }

    public final void attachWebViews(List<WebView> list) {
        if (list != null) {
            for (WebView webView : list) {
                attachWebView(webView);
            }
        }
    }

    abstract T wrapView(WebView param);

    private JsCallback createListener() {
        return new JsBridgeCallback(this);
    }

    final void refreshView(WebView webView) {
        final WebViewHandler handler = handlers.get(webView);
        if (!isEnabled) {
            return;
        }
        // A handler that is not ready causes no reset and no session call on this pass.
        if (handler.isReady()) {
            if (!webView.isAttachedToWindow()) {
                handler.reset();
            }
            notifySession(webView);
        }
    }

    private void notifySession(WebView webView) {
        session.onViewReady(webView);
    }

    /**
     * Never returns null: empty decoded text, a decoding failure or malformed JSON all yield a new
     * empty JSONObject, with failures logged.
     */
    static JSONObject parseJson(String input) {
        JSONObject result = null;
        try {
            String data = URLDecoder.decode(input,
                    decodeString(new int[]{}, TextUtils.lastIndexOf("", '0', 0, 0) + 6).intern());
            if (!TextUtils.isEmpty(data)) {
                result = new JSONObject(data);
            }
        } catch (Exception e) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            Logger.errorWithCause(decodeString(new int[]{}, TextUtils.indexOf("", "", 0) + 16).intern(),
                    decodeString(new int[]{}, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 17).intern(), e);
        }
        return result != null ? result : new JSONObject();
    }

    public final void setBridgeName(String bridgeName) {
        this.bridgeName = bridgeName;
    }

    @Override
    public final String keyFor(Object param) {
        return bridgeName;
    }

    /**
     * A view counts as attached when it has a window token; a null view leaves the JSON untouched,
     * and a JSONException from put is ignored.
     */
    private static void putAttachedState(JSONObject data, WebView webView) {
        boolean added = false;
        if (null != webView) {
            added = webView.getWindowToken() != null;
            try {
                data.put(BridgeKeys.ATTACHED_KEY, added);
            } catch (JSONException e) { }
        }
    }

    /**
     * The attachment flag is written before the superclass records the object, so the recorded
     * data already carries it.
     */
    public final void appendState(JSONObject object, WebView webView, T param) {
        putAttachedState(object, webView);
        super.recordSecond(object, webView, param);
    }

    /**
     * Left non-final, unlike appendState, so a subclass can change it; the flag key is removed
     * before the superclass records the object.
     */
    void removeFlagAndAppend(JSONObject object, WebView webView, T param) {
        object.remove(BridgeKeys.FLAG_KEY);
        super.recordFirst(object, webView, param);
    }

    // Decodes an obfuscated string with a 16-round Feistel block cipher.
    private static String decodeString(int[] data, int length) {
        String result;
        synchronized (BlockCipherState.LOCK) {
            char[] block = new char[4];
            // Each input int yields two chars, so the buffer holds data.length * 2 chars and the
            // length argument then picks a prefix, which must not exceed that size.
            char[] out = new char[data.length << 1];
            // The clone keeps the shared static key array unchanged; the copy is reversed before
            // the rounds and reversed back after them, so each block starts from the same key
            // order.
            int[] keys = cipherKeys.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < data.length) {
                block[0] = (char) (data[BlockCipherState.index] >> 16);
                block[1] = (char) data[BlockCipherState.index];
                block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                block[3] = (char) data[BlockCipherState.index + 1];
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                BlockCipherState.reverseKeys(keys);
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.feistel(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ keys[16];
                BlockCipherState.left ^= keys[17];
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                BlockCipherState.reverseKeys(keys);
                out[BlockCipherState.index << 1] = block[0];
                out[(BlockCipherState.index << 1) + 1] = block[1];
                out[(BlockCipherState.index << 1) + 2] = block[2];
                out[(BlockCipherState.index << 1) + 3] = block[3];
                // Each pass consumes two ints and writes four chars, which is why the out indexes
                // advance by index << 1.
                BlockCipherState.index += 2;
            }
            result = new String(out, 0, length);
        }
        return result;
    }
}
