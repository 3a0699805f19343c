package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class ViewTrackingManager extends DelegatingJsonReporter {

    private static char cipherKey;
    private static int cipherSeed = -243224240;
    private static long cipherSalt;

    TrackingConfig config = new TrackingConfig();
    final List<View> rootViews = new ArrayList<>();
    private ViewAttachListener attachObserver;
    private View.OnLayoutChangeListener layoutListener;
    private final Map<WebView, WebViewJsBridge> webViewTrackers = new WeakHashMap<>();
    private final Map<View, ViewTrackingManager> viewOwners = new WeakHashMap<>();
    private final Map<View, View.OnLayoutChangeListener> registeredListeners = new WeakHashMap<>();
    Class targetClass;
    private ViewFilter settings;

    private static String reportKey() {
        return null;
    }

    @Override
    protected final String keyFor(Object data) {
        return reportKey();
    }

    ViewTrackingManager(JSONObject rawConfig, ViewFilter trackerSettings) {
        applyConfig(rawConfig, trackerSettings);
        registerLayoutObserver();
    }

    /** Starts tracking the views and web views of the app's activities with the given tracking configuration. */
    public static void start(final JSONObject rawConfig) {
        new SafeTask() {
            @Override
            public void execute() {
                new ViewTrackingManager(rawConfig, null);
            }
        }.run();
    }

    final void applyConfig(JSONObject rawConfig, ViewFilter trackerSettings) {
        config = new TrackingConfig(rawConfig);
        settings = trackerSettings;
    }

    private void registerLayoutObserver() {
        final ViewTrackingManager manager = this;
        layoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                try {
                    manager.trackView(view);
                } catch (Throwable throwable) {
                    ErrorReporter.report(decipherChars(14 + View.getDefaultSize(0, 0), 4 - ImageFormat.getBitsPerPixel(0), "", 276 - TextUtils.lastIndexOf("", '0'), false).intern(), decipherChars(23 - ExpandableListView.getPackedPositionGroup(0), TextUtils.indexOf("", "") + 4, "", 275 + View.resolveSize(0, 0), true).intern(), throwable, false);
                }
            }

            // Decodes an obfuscated string: shifts each char, rotates the result and optionally reverses it.
            private static String decipherChars(int i, int i2, String str, int i3, boolean z) {
                char[] charArray = str != null ? str.toCharArray() : null;
                String str2;
                synchronized (CipherState.lock) {
                    char[] cArr = new char[i];
                    CipherState.index = 0;
                    while (CipherState.index < i) {
                        CipherState.current = charArray[CipherState.index];
                        cArr[CipherState.index] = (char) ((CipherState.current + i3) - 178);
                        CipherState.index++;
                    }
                    char[] cArr2;
                    if (i2 <= 0) {
                        cArr2 = cArr;
                    } else {
                        CipherState.rotation = i2;
                        cArr2 = new char[i];
                        System.arraycopy(cArr, 0, cArr2, 0, i);
                        System.arraycopy(cArr2, 0, cArr, i - CipherState.rotation, CipherState.rotation);
                        System.arraycopy(cArr2, CipherState.rotation, cArr, 0, i - CipherState.rotation);
                    }
                    if (z) {
                        cArr2 = new char[i];
                        CipherState.index = 0;
                        while (CipherState.index < i) {
                            cArr2[CipherState.index] = cArr[(i - CipherState.index) - 1];
                            CipherState.index++;
                        }
                    } else {
                        cArr2 = cArr;
                    }
                    str2 = new String(cArr2);
                }
                return str2;
            }
        };

        attachObserver = new ViewAttachListener() {
            @Override
            public void onAttached(View view) {
                view.addOnLayoutChangeListener(layoutListener);
                registeredListeners.put(view, layoutListener);
            }

            @Override
            public void onDetached(View view) {
                view.removeOnLayoutChangeListener(layoutListener);
                registeredListeners.remove(view);
            }
        };
        LayoutObserverRegistry.getInstance().register(attachObserver);
    }

    final void detachAll() {
        if (targetClass != null) {
            trackView(null);
        }
        LayoutObserverRegistry.getInstance().unregister(attachObserver);
        Set<View> viewsCopy = new HashSet<>(registeredListeners.keySet());
        registeredListeners.clear();
        for (View view : viewsCopy) {
            view.removeOnLayoutChangeListener(layoutListener);
        }
    }

    public final void trackView(View target){
        try {
            if (targetClass == null){
                targetClass = Class.forName(config.targetClassName);
            }
            Activity currentActivity = CurrentActivityTracker.getInstance().getActivity();
            if (currentActivity == null) return;

            if (!config.excludedActivities.isEmpty()) {
                Activity hostActivity = ContextUtils.getActivity(target);
                if (hostActivity != null && config.excludedActivities.contains(hostActivity.getClass().getName())) {
                    return;
                }
            }

            EnvironmentCheck.postOnUi(new TrackTask(currentActivity, target));
        } catch (Throwable e) {

            Logger.errorNoCause(decipherText((char) (26430 + ExpandableListView.getPackedPositionGroup(0)), PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1), "", "", "\u0000\u0000\u0000\u0000").intern(), new StringBuilder().append(decipherText((char) (ViewConfiguration.getKeyRepeatDelay() >> 16), ViewConfiguration.getKeyRepeatTimeout() >> 16, "", "", "\u0000\u0000\u0000\u0000").intern()).append(config.targetClassName).append(decipherText((char) (31313 - TextUtils.indexOf("", "")), 1908505726 - TextUtils.indexOf("", ""), "", "", "\u0000\u0000\u0000\u0000").intern()).append(e.getLocalizedMessage()).toString());
            detachAll();
        }
    }

    // Collects the views of the target class and tracks the web views inside them.
    private class TrackTask implements Runnable {
        private final Activity activity;
        private final View targetView;

        TrackTask(Activity activity, View targetView) {
            this.activity = activity;
            this.targetView = targetView;
        }

        @Override
        public void run() {
            rootViews.clear();
            ViewTrackingManager.collectTargetViews(this.activity, this.targetView, targetClass, config.includeHidden, config.viewIds, config.ignoredClasses, rootViews);
            ViewTrackingManager.this.trackViews(rootViews);
        }
    }

    final void trackViews(List<View> views) {
        for (int i = 0; i < views.size(); i++) {
            trackWebViews(views.get(i), config);
        }
    }

    static <E extends View> void collectTargetViews(Activity activity, View target,
                                                 Class<E> type, boolean includeHidden,
                                                 List<Integer> filterIds, List<String> filterClasses,
                                                 List<E> results) {
        if (target != null) {
            ContextUtils.collectViews(target, type, false, includeHidden, filterIds, filterClasses, results);
        } else {
            ContextUtils.collectViews(activity, type, includeHidden, filterIds, filterClasses, results);
        }
    }


    private void trackWebViews(View root, TrackingConfig config) {
        if (!isTrackable(root)) return;

        if (config.enabled) {
            ViewTrackingManager owner = viewOwners.get(root);
            if (owner == null) {
                viewOwners.put(root, this);
                recordFirst(new JSONObject(), root, null);
            } else if (config.captureScroll) {
                recordFirst(new JSONObject(), root, null);
            }
            return;
        }
        List<WebView> collected = new ArrayList<>();

        ContextUtils.collectViews(root, WebView.class, false, config.captureVisibility, config.viewIds, config.ignoredClasses, collected);
        if (root instanceof WebView) {
            collected.add((WebView) root);
        }
        for (WebView webView : collected) {
            if (viewOwners.get(webView) != null) continue;
            if (!webView.getClass().getName().startsWith(config.classPrefix)) continue;

            WebViewTracker tracker = new WebViewTracker();
            webViewTrackers.put(webView, tracker);
            tracker.init(
                    config.tagName,
                    TextUtils.isEmpty(config.classList) ? null : Arrays.asList(config.classList.split(
                            decipherText((char) (1622 - TextUtils.indexOf("", "", 0)), -259277570 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "", "", "\u0000\u0000\u0000\u0000").intern())),
                    config.captureLayout,
                    config.debug,
                    config.captureClicks
            );
            tracker.setDelegate(createForwarder());
            tracker.attachWebView(webView);
            tracker.setBridgeName(Integer.toHexString(webView.hashCode()));
            viewOwners.put(webView, this);
        }
    }

    private JsonReporter<WebView, Activity> createForwarder() {
        ViewTrackingManager manager = this;
        return new JsonReporter() {
            @Override
            public void recordWithDetail(JSONObject result, Object view, Object activity) {
                manager.recordWithDetail(result, (WebView) view, (Activity) activity);
            }

            @Override
            public void recordWithCode(JSONObject result, Object view, Object data, Object activity) {
                manager.recordWithCode(result, (WebView) view, data, (Activity) activity);
            }

            @Override
            public void recordWithSource(JSONObject result, Object view, Object activity) {
                manager.recordWithSource(result, (WebView) view, (Activity) activity);
            }

            @Override
            public void recordWithTiming(JSONObject result, Object view, Object data, Object activity) {
                manager.recordWithTiming(result, (WebView) view, data, (Activity) activity);
            }

            @Override
            public void recordWithStatus(JSONObject result, Object view, Object activity) {
                manager.recordWithStatus(result, (WebView) view, (Activity) activity);
            }

            @Override
            public void recordSecond(JSONObject result, Object view, Object activity) {
                manager.recordSecond(result, (WebView) view, (Activity) activity);
            }

            @Override
            public void recordWithExtra(JSONObject result, Object view, Object data, Object activity) {
                manager.recordWithExtra(result, (WebView) view, data, (Activity) activity);
            }

            @Override
            public void recordFirst(JSONObject result, Object view, Object activity) {
                manager.recordFirst(result, (WebView) view, (Activity) activity);
            }
        };
    }

    private boolean isTrackable(View view) {
        return settings == null || (matchesClassPrefix(view, config.packageFilters) && settings.shouldTrack(view));
    }

    private static boolean matchesClassPrefix(View view, List<String> prefixes) {
        if (prefixes == null || prefixes.isEmpty()) return true;
        String className = view.getClass().getPackage().getName();
        for (String pkg : prefixes) {
            String normalized = packagePrefix(pkg);
            if (!TextUtils.isEmpty(normalized) && className.startsWith(normalized)) {
                return true;
            }
        }
        return false;
    }

    private static String packagePrefix(String fullName) {
        if (TextUtils.isEmpty(fullName)) return null;
        List<String> segments = Arrays.asList(fullName.split(decipherText((char) (10905 - (android.os.Process.myPid() >> 22)), (byte) KeyEvent.getModifierMetaStateMask() + 1319901793, "", "", "\u0000\u0000\u0000\u0000").intern()));
        return segments.size() <= 3 ? fullName : TextUtils.join(decipherText((char) (406 + TextUtils.getOffsetAfter("", 0)), 1894955230 - TextUtils.indexOf("", "", 0, 0), "", "", "\u0000\u0000\u0000\u0000").intern(), segments.subList(0, 3));
    }

    // Decodes an obfuscated string with a keyed stream of chars.
    private static String decipherText(char c, int i1, String str, String str2, String str3) {
        char[] cArr = null;
        char[] charArray = str3 != null ? str3.toCharArray() : null;
        char[] charArray2 = str2 != null ? str2.toCharArray() : null;
        if (str != null) {
            cArr = str.toCharArray();
        }
        String str4;
        synchronized (CipherState4.lock) {
            char[] cArr2 = (char[]) charArray2.clone();
            char[] cArr3 = (char[]) charArray.clone();
            cArr2[0] = (char) (c ^ cArr2[0]);
            cArr3[2] = (char) (cArr3[2] + ((char) i1));
            int length = cArr.length;
            char[] cArr4 = new char[length];
            CipherState4.index = 0;
            while (CipherState4.index < length) {
                int i2 = (CipherState4.index + 2) % 4;
                int i3 = (CipherState4.index + 3) % 4;
                CipherState4.current = (char) (((cArr2[CipherState4.index % 4] * '\u7fce') + cArr3[i2]) % 65535);
                cArr3[i3] = (char) (((cArr2[i3] * 32718) + cArr3[i2]) / 65535);
                cArr2[i3] = CipherState4.current;
                cArr4[CipherState4.index] = (char) ((cArr[CipherState4.index] ^ cArr2[i3]) ^ ((int) cipherSalt ^ ((int) cipherSeed ^ ((int) cipherKey))));
                CipherState4.index++;
            }
            str4 = new String(cArr4);
        }
        return str4;
    }

    public final class TrackingConfig {
        private String targetClassName;
        private String classPrefix;
        private String tagName;
        private boolean debug;
        boolean captureVisibility;
        private boolean captureScroll;
        private boolean enabled;
        private String classList;
        private boolean captureLayout;
        private boolean captureClicks;
        boolean includeHidden;
        List<Integer> viewIds = new ArrayList();
        private List<String> excludedActivities = new ArrayList();
        List<String> ignoredClasses = new ArrayList();
        private List<String> packageFilters = new ArrayList();

        private static char[] cipherTable = {};
        private static char cipherDivisor = 6;
        private static int cipherOffset = 94;

        // Decodes an obfuscated string by pairs of chars looked up in a square table.
        private static String decipherBytes(byte b, String str, int i1) {
            char[] charArray = str != null ? str.toCharArray() : null;
            String str2;
            synchronized (DecodeState.lock) {
                char[] cArr = cipherTable;
                char c = cipherDivisor;
                char[] cArr2 = new char[i1];
                if (i1 % 2 != 0) {
                    i1--;
                    cArr2[i1] = (char) (charArray[i1] - b);
                }
                char[] cArr3;
                if (i1 <= 1) {
                    cArr3 = cArr2;
                } else {
                    DecodeState.index = 0;
                    while (DecodeState.index < i1) {
                        DecodeState.first = charArray[DecodeState.index];
                        DecodeState.second = charArray[DecodeState.index + 1];
                        if (DecodeState.first == DecodeState.second) {
                            cArr2[DecodeState.index] = (char) (DecodeState.first - b);
                            cArr2[DecodeState.index + 1] = (char) (DecodeState.second - b);
                        } else {
                            DecodeState.row1 = DecodeState.first / c;
                            DecodeState.col1 = DecodeState.first % c;
                            DecodeState.row2 = DecodeState.second / c;
                            DecodeState.col2 = DecodeState.second % c;
                            if (DecodeState.col1 == DecodeState.col2) {
                                DecodeState.row1 = (DecodeState.row1 + (c - 1)) % c;
                                DecodeState.row2 = (DecodeState.row2 + (c - 1)) % c;
                                int i2 = (DecodeState.row1 * c) + DecodeState.col1;
                                int i3 = (DecodeState.row2 * c) + DecodeState.col2;
                                cArr2[DecodeState.index] = cArr[i2];
                                cArr2[DecodeState.index + 1] = cArr[i3];
                            } else if (DecodeState.row1 == DecodeState.row2) {
                                DecodeState.col1 = (DecodeState.col1 + (c - 1)) % c;
                                DecodeState.col2 = (DecodeState.col2 + (c - 1)) % c;
                                int i2 = (DecodeState.row1 * c) + DecodeState.col1;
                                int i3 = (DecodeState.row2 * c) + DecodeState.col2;
                                cArr2[DecodeState.index] = cArr[i2];
                                cArr2[DecodeState.index + 1] = cArr[i3];
                            } else {
                                int i2 = (DecodeState.row1 * c) + DecodeState.col2;
                                int i3 = (DecodeState.row2 * c) + DecodeState.col1;
                                cArr2[DecodeState.index] = cArr[i2];
                                cArr2[DecodeState.index + 1] = cArr[i3];
                            }
                        }
                        DecodeState.index += 2;
                    }
                    cArr3 = cArr2;
                }
                str2 = new String(cArr3);
            }
            return str2;
        }

        // Decodes an obfuscated string: shifts each char, rotates the result and optionally reverses it.
        private static String decipherChars(int i, int i2, String str, int i3, boolean z) {
            char[] charArray = str != null ? str.toCharArray() : null;
            String str2;
            synchronized (CipherState.lock) {
                char[] cArr = new char[i];
                CipherState.index = 0;
                while (CipherState.index < i) {
                    CipherState.current = charArray[CipherState.index];
                    cArr[CipherState.index] = (char) ((CipherState.current + i3) - cipherOffset);
                    CipherState.index++;
                }
                char[] cArr2;
                if (i2 <= 0) {
                    cArr2 = cArr;
                } else {
                    CipherState.rotation = i2;
                    cArr2 = new char[i];
                    System.arraycopy(cArr, 0, cArr2, 0, i);
                    System.arraycopy(cArr2, 0, cArr, i - CipherState.rotation, CipherState.rotation);
                    System.arraycopy(cArr2, CipherState.rotation, cArr, 0, i - CipherState.rotation);
                }
                if (z) {
                    cArr2 = new char[i];
                    CipherState.index = 0;
                    while (CipherState.index < i) {
                        cArr2[CipherState.index] = cArr[(i - CipherState.index) - 1];
                        CipherState.index++;
                    }
                } else {
                    cArr2 = cArr;
                }
                str2 = new String(cArr2);
            }
            return str2;
        }

        public TrackingConfig() {
        }

        public TrackingConfig(JSONObject configObj) {
            setTargetClassName(configObj.optString(decipherBytes((byte) (14 - (ViewConfiguration.getWindowTouchSlop() >> 8)), "", 15 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern()))
                    .setClassPrefix(configObj.optString(decipherChars(TextUtils.indexOf("", '0', 0) + 14, 11 + Color.blue(0), "", 193 - Color.red(0), true).intern()))
                    .setTagName(configObj.optString(decipherBytes((byte) (17 + ExpandableListView.getPackedPositionChild(0)), "", 10 + (ViewConfiguration.getPressedStateDuration() >> 16)).intern()))
                    .setDebug(configObj.optBoolean(decipherBytes((byte) (73 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), "", 16 + Gravity.getAbsoluteGravity(0, 0)).intern()));
            configObj.optBoolean(decipherBytes((byte) (80 - (ExpandableListView.getPackedPositionForChild(0, 0) < 0 ? -1 : ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : 1)), "", 18 - View.resolveSizeAndState(0, 0, 0)).intern());
            setClassList(configObj.optString(decipherBytes((byte) (12 + ((byte) View.MeasureSpec.getMode(0))), "", 8 - ((int) ImageFormat.getBitsPerPixel(0))).intern()))
                    .setEnabled(configObj.optBoolean(decipherChars(10 + ((int) TextUtils.indexOf("", "", 0)), 2 + ((int) (android.os.Process.getElapsedCpuTime() < 0 ? -1 : android.os.Process.getElapsedCpuTime() == 0 ? 0 : 1)), "", 193 - TextUtils.indexOf("", '0', 0), true).intern()))
                    .setCaptureScroll(configObj.optBoolean(decipherBytes((byte) (107 + ((long) (ViewConfiguration.getScrollDefaultDelay() >> 16))), "", 18 + ((int) (ExpandableListView.getPackedPositionForGroup(0) < 0 ? -1 : ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : 1))).intern()))
                    .setCaptureVisibility(configObj.optBoolean(decipherBytes((byte) (26 - (KeyEvent.getMaxKeyCode() >> 16)), "", 9 - TextUtils.getOffsetAfter("", 0)).intern()))
                    .setCaptureLayout(configObj.optBoolean(decipherChars(13 + Color.blue(0), 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "", 200 - Color.argb(0, 0, 0, 0), true).intern(), true))
                    .setCaptureClicks(configObj.optBoolean(decipherBytes((byte) (3 + TextUtils.indexOf("", '0')), "", 10 + TextUtils.indexOf("", "", 0, 0)).intern()))
                    .setIncludeHidden(configObj.optBoolean(decipherBytes((byte) (102 + TextUtils.indexOf("", "", 0, 0)), "", 24 - View.combineMeasuredStates(0, 0)).intern(), true))
                    .setViewIds(JsonUtils.toList(configObj.optJSONArray(decipherBytes((byte) (111 + ((long) (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1))), "", 6 + ((int) (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1))).intern())))
                    .setExcludedActivities(JsonUtils.toList(configObj.optJSONArray(decipherChars(18 + (ViewConfiguration.getJumpTapTimeout() >> 16), 3 + (ViewConfiguration.getScrollDefaultDelay() >> 16), "", 198 + (android.os.Process.myPid() >> 22), true).intern())))
                    .setIgnoredClasses(JsonUtils.toList(configObj.optJSONArray(decipherChars(13 - (ViewConfiguration.getScrollBarSize() >> 8), 8 + (SystemClock.elapsedRealtime() < 0 ? -1 : SystemClock.elapsedRealtime() == 0 ? 0 : 1), "", 199 + ((int) (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1))), true).intern())))
                    .setPackageFilters(JsonUtils.toList(configObj.optJSONArray(decipherChars(13 - ((int) (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1))), 4 - ((int) (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1))), "", MotionEvent.axisFromString("") + 197, false).intern())));
        }

        private TrackingConfig setTargetClassName(String targetClassName) {
            this.targetClassName = targetClassName;
            return this;
        }

        private TrackingConfig setClassPrefix(String classPrefix) {
            this.classPrefix = classPrefix;
            return this;
        }

        private TrackingConfig setTagName(String tagName) {
            this.tagName = tagName;
            return this;
        }

        private TrackingConfig setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        private TrackingConfig setCaptureVisibility(boolean captureVisibility) {
            this.captureVisibility = captureVisibility;
            return this;
        }

        private TrackingConfig setCaptureScroll(boolean captureScroll) {
            this.captureScroll = captureScroll;
            return this;
        }

        private TrackingConfig setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        private TrackingConfig setClassList(String classList) {
            this.classList = classList;
            return this;
        }

        private TrackingConfig setCaptureLayout(boolean captureLayout) {
            this.captureLayout = captureLayout;
            return this;
        }

        private TrackingConfig setCaptureClicks(boolean captureClicks) {
            this.captureClicks = captureClicks;
            return this;
        }

        private TrackingConfig setIncludeHidden(boolean includeHidden) {
            this.includeHidden = includeHidden;
            return this;
        }

        private TrackingConfig setViewIds(List<Integer> viewIds) {
            if (viewIds != null) {
                this.viewIds = viewIds;
            }
            return this;
        }

        private TrackingConfig setExcludedActivities(List<String> excludedActivities) {
            if (excludedActivities != null) {
                this.excludedActivities = excludedActivities;
            }
            return this;
        }

        private TrackingConfig setIgnoredClasses(List<String> ignoredClasses) {
            if (ignoredClasses != null) {
                this.ignoredClasses = ignoredClasses;
            }
            return this;
        }

        private TrackingConfig setPackageFilters(List<String> packageFilters) {
            if (packageFilters != null) {
                this.packageFilters = packageFilters;
            }
            return this;
        }
    }
}
