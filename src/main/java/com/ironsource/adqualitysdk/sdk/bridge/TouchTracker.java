/*
 * Singleton that follows views as they attach, picks a root subtree for each and sets up touch
 * capture on it. For each root, ActivityFilter decides by Activity whether to add an invisible
 * overlay view or to hook every view in the subtree. Hooked touches reach dispatchTouch, which
 * copies the event and runs a TouchDispatchTask on TaskExecutor. That task writes back through
 * setLastTouch, and getLastTouch returns the latest TouchPoint. attach must run before anything is
 * tracked. detach removes the overlays and unregisters the attach listener, and it also runs when
 * a view attaches after SdkState reports stopped. A layout listener repeats the install on later
 * layout passes so views added afterwards are covered too.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class TouchTracker {
    /**
     * Round-key table used by decrypt; each call works on a clone of it.
     */
    private static int[] cipherKey = {};
    /**
     * Round-key table used by decryptText inside the layout listener; each call works on a clone
     * of it.
     */
    private static int[] layoutCipherKey = {};
    private static int layoutSeed = 1;
    private static int layoutState;
    static int branchState;
    static int branchSeed = 1;
    /**
     * Replaced as a whole, never modified in place; read and written only inside synchronized
     * methods.
     */
    private TouchPoint lastTouch;
    /**
     * Used as a weak set of overlays this tracker added, with placeholder values. Weak keys let an
     * overlay that leaves its window be collected without waiting for detach.
     */
    private Map<RelativeLayout, Object> overlays;
    private static TouchTracker instance;
    /**
     * Non-null exactly while attached. attach uses it to skip a second registration, and detach
     * needs it to unregister.
     */
    private ViewAttachListener listener;

    /**
     * Private constructor for singleton pattern.
     */
    private TouchTracker() {
        overlays = new WeakHashMap<RelativeLayout, Object>();
        // Initialize lastTouch with sentinel values indicating "no touch yet".
        lastTouch = new TouchPoint(-1, -1, -1L, -1L);
    }

    /**
     * Provides a thread-safe singleton instance.
     * @return The singleton TouchTracker instance.
     */
    public static synchronized TouchTracker getInstance() {
        int i = branchSeed + 11;
        branchState = i % 128;
        int i1 = i % 2;
        // Created lazily under the class lock, so concurrent first callers share one instance.
        if (instance == null) {
            instance = new TouchTracker();
            int i2 = branchSeed;
            int i3 = i2 + 113;
            branchState = i3 % 128;
            int i4 = i3 % 2;
        }
        return instance;
    }

    public final synchronized void attach() {
        int i = branchSeed + 97;
        branchState = i % 128;
        if (!(i % 2 != 0)) {
            // Already attached, so this call changes nothing.
            if (listener != null) {
                return;
            }
        } else {
            ViewAttachListener current = this.listener;
            int i2 = 54 / 0;
            if (current != null) {
                return;
            }
        }

        listener = new ViewAttachListener() {
            @Override
            public final void onAttached(View view) {
                // The stopped check runs on every callback, so stopping the SDK tears tracking
                // down the next time any view attaches.
                if (!SdkState.getInstance().isStopped()) {
                    if (view instanceof ViewGroup) {
                        ViewGroup root = (ViewGroup) view;
                        if (root.getContext() instanceof Activity) {
                            // In an Activity window, the search starts from the
                            // android.R.id.content container. If that lookup yields null,
                            // findAncestor returns the attached view unchanged.
                            ViewGroup content = (ViewGroup) ((Activity) root.getContext()).findViewById(android.R.id.content);
                            root = findAncestor(root, content);
                        }
                        // Each root gets its own layout listener, which keeps that root for every
                        // later re-install.
                        installListener(root, createLayoutListener(root));
                    }
                } else {
                    detach();
                }
            }

            @Override
            public final void onDetached(View view) {
            }
        };
        // The registry drives onAttached. The same object must later be passed to unregister,
        // which is why it is kept in listener.
        LayoutObserverRegistry.getInstance().register(listener);

        int i3 = branchSeed + 43;
        branchState = i3 % 128;
        int i4 = i3 % 2;
    }

    public final synchronized void detach() {
        int i = branchSeed + 65;
        branchState = i % 128;
        int i2 = i % 2;
        if (!(this.listener != null)) {
            return;
        }
        int i3 = branchState + 57;
        branchSeed = i3 % 128;
        if (i3 % 2 == 0) {
            overlays.keySet().iterator();
            throw null;
        }
        // Each tracked overlay is removed from whatever ViewGroup currently holds it. Overlays
        // with no ViewGroup parent are only dropped from the map by the clear below.
        Iterator<RelativeLayout> it = overlays.keySet().iterator();
        while (it.hasNext()) {
            ViewGroup overlay = (ViewGroup) it.next();
            ViewParent parent = overlay.getParent();
            if (parent instanceof ViewGroup) {
                int i4 = branchState + 121;
                branchSeed = i4 % 128;
                boolean z3 = i4 % 2 == 0;
                if (z3) {
                    ((ViewGroup) parent).removeView(overlay);
                    int i5 = 68 / 0;
                } else {
                    ((ViewGroup) parent).removeView(overlay);
                }
            }
        }
        // All three resets are needed so that a later attach starts from empty state and registers
        // a fresh listener.
        overlays.clear();
        LayoutObserverRegistry.getInstance().unregister(listener);
        listener = null;
    }

    public final synchronized TouchPoint getLastTouch() {
        int i = branchSeed + 103;
        branchState = i % 128;
        if (i % 2 == 0) {
            return lastTouch;
        } else {
            throw null;
        }
    }

    /**
     * Called from TouchDispatchTask on an executor thread. Synchronizing here pairs with
     * getLastTouch so readers see the whole new TouchPoint.
     */
    synchronized void setLastTouch(TouchPoint touch) {
        int step = branchState + 23;
        branchSeed = step % 128;
        int stepParity = step % 2;
        lastTouch = touch;
        int next = branchSeed + 59;
        branchState = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Walks up the parent chain from child towards root. Returns the view two levels
     * below root on that path (child itself when it sits directly under root), or the
     * last ViewGroup reached when the chain ends before root. Returns root when child is null.
     */
    private static ViewGroup findAncestor(ViewGroup root, ViewGroup child) {
        if (child == null) {
            return root;
        }
        ViewGroup previous = child;
        while (true) {
            if (child != null) {
                int step = branchSeed + 123;
                branchState = step % 128;
                if (step % 2 != 0) {
                    child.getParent();
                    throw null;
                }
                ViewParent parent = child.getParent();
                // The root test comes before the ViewGroup test, so reaching root stops the climb
                // even though root is itself a ViewGroup.
                if (parent == root) {
                    int seed = branchSeed;
                    int next = seed + 115;
                    branchState = next % 128;
                    if (next % 2 != 0) {
                        int i = 27 / 0;
                    }
                    // Still on the first step: the starting view sits directly under root and is
                    // returned itself.
                    if (previous == child) {
                        return child;
                    }
                    seed += 89;
                    branchState = seed % 128;
                    int seedParity = seed % 2;
                    return previous;
                }
                if (parent instanceof ViewGroup) {
                    int climb = branchSeed + 39;
                    branchState = climb % 128;
                    int climbParity = climb % 2;
                    previous = child;
                    child = (ViewGroup) parent;
                    continue;
                }
            }
            // Reached when the parent is not a ViewGroup (for example null or a window-level
            // parent); the topmost ViewGroup seen on the chain is returned.
            return child;
        }
    }


    /**
     * The returned listener re-runs installListener for the same root on each layout change while
     * the SDK runs. Children added after the first install get covered this way, and failures are
     * reported rather than thrown into the layout pass.
     */
    private View.OnLayoutChangeListener createLayoutListener(final ViewGroup root) {
        View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int i = layoutSeed + 93;
                layoutState = i % 128;

                if (i % 2 == 0) {
                    if (!SdkState.getInstance().isStopped()) {
                        try {
                            // Passes itself, so the re-install registers this same listener again
                            // rather than creating a new one.
                            installListener(root, this);
                        } catch (Throwable th) {
                            String reportTag = decryptText(new int[]{}, ExpandableListView.getPackedPositionGroup(0L) + 26).intern();
                            String reportMessage = decryptText(new int[]{}, 23 - View.combineMeasuredStates(0, 0)).intern();
                            ErrorReporter.report(reportTag, reportMessage, th, false);
                            return;
                        }

                        int next = layoutSeed + 25;
                        layoutState = next % 128;
                        if (next % 2 == 0) {
                            return;
                        }
                        throw null;
                    }
                    return;
                }
                SdkState.getInstance().isStopped();
                throw null;
            }

            // Same block routine as decrypt further down, but keyed by layoutCipherKey instead of
            // cipherKey.
            private String decryptText(int[] key, int length) {
                synchronized (CipherState3.lock) {
                    char[] encrypted = new char[4];
                    // Produces two chars per input int; input is consumed two ints per block, and
                    // only the first length chars are returned.
                    char[] decrypted = new char[key.length << 1];
                    int[] rk = layoutCipherKey.clone();
                    CipherState3.index = 0;
                    while (CipherState3.index < key.length) {
                        encrypted[0] = (char) (key[CipherState3.index] >> 16);
                        encrypted[1] = (char) key[CipherState3.index];
                        encrypted[2] = (char) (key[CipherState3.index + 1] >> 16);
                        encrypted[3] = (char) key[CipherState3.index + 1];
                        CipherState3.left = (encrypted[0] << 16) + encrypted[1];
                        CipherState3.right = (encrypted[2] << 16) + encrypted[3];

                        CipherState3.expandKey(rk);

                        for (int i = 0; i < 16; i++) {
                            CipherState3.left ^= rk[i];
                            CipherState3.right = CipherState3.roundFunc(CipherState3.left) ^ CipherState3.right;
                            int temp = CipherState3.left;
                            CipherState3.left = CipherState3.right;
                            CipherState3.right = temp;
                        }
                        int temp = CipherState3.left;
                        CipherState3.left = CipherState3.right;
                        CipherState3.right = temp;
                        CipherState3.right ^= rk[16];
                        CipherState3.left ^= rk[17];

                        int l = CipherState3.left;
                        int r = CipherState3.right;
                        encrypted[0] = (char) (CipherState3.left >>> 16);
                        encrypted[1] = (char) CipherState3.left;
                        encrypted[2] = (char) (CipherState3.right >>> 16);
                        encrypted[3] = (char) CipherState3.right;

                        CipherState3.expandKey(rk);

                        decrypted[CipherState3.index << 1] = encrypted[0];
                        decrypted[(CipherState3.index << 1) + 1] = encrypted[1];
                        decrypted[(CipherState3.index << 1) + 2] = encrypted[2];
                        decrypted[(CipherState3.index << 1) + 3] = encrypted[3];
                        CipherState3.index += 2;
                    }

                    return new String(decrypted, 0, length);
                }
            }

        };
        // The listener is created but not attached here; installListener and its helpers register
        // it on the root.
        int step = branchState + 39;
        branchSeed = step % 128;
        int stepParity = step % 2;
        return layoutListener;
    }
    /**
     * Installs either a touch overlay or touch hooks on the given root, depending on
     * its activity, unless the root only holds text views.
     */
    private void installListener(final ViewGroup root, final View.OnLayoutChangeListener cb) {
        int i = branchSeed + 21;
        branchState = i % 128;
        int rem = i % 2;

        if (rem == 0) {
            if (root == null) {
                return;
            }
        } else {
            int trap = 29 / 0;
            if (root == null) {
                return;
            }
        }

        // Roots whose children are all TextViews are skipped. A root with no children does not
        // count as text-only here, so it still goes through installation.
        if (!hasOnlyTextChildren(root)) {
            Activity activity = ContextUtils.getActivity(root);
            if (ActivityFilter.getInstance().isOverlayTarget(activity)) {
                // This id is the one addOverlay gives the overlay. Finding it means the root
                // already has an overlay, which prevents a second one on each re-layout.
                if (root.findViewById(160766228) == null) {
                    int next = branchSeed + 115;
                    branchState = next % 128;
                    int nextParity = next % 2;
                    addOverlay(root, cb);
                    return;
                }
            } else if (ActivityFilter.getInstance().isHookTarget(activity)) {
                registerTouchHooks(root, cb);
            }
            int after = branchState + 113;
            branchSeed = after % 128;
            if (after % 2 != 0) {
                return;
            }
            throw null;
        }
    }
    /**
     * Adds a transparent overlay to the given root ViewGroup and keeps track of it
     * so it can be removed on detach.
     */
    private void addOverlay(final ViewGroup root, final View.OnLayoutChangeListener listener) {

            // Alpha 0 makes the overlay invisible, but it stays VISIBLE, so it can still receive
            // touches.
            final TouchOverlayView view = new TouchOverlayView(this, root.getContext());
            view.setAlpha(0f);

            synchronized (this) {
                // Recorded under the instance lock because detach iterates overlays while holding
                // that lock.
                overlays.put(view, new Object());
            }
        view.setId(160766228);
            // The overlay is added to the root later in ListenerAttachTask, posted to the main
            // looper because view hierarchy changes belong on the UI thread.
            new Handler(Looper.getMainLooper()).post(new ListenerAttachTask(root, view, listener));

    }
    /**
     * Attaches a touch hook to the given root and its leaf views, recursing into
     * child ViewGroups, and re-registers the layout listener on the root.
     */
    private void registerTouchHooks(final ViewGroup root, final View.OnLayoutChangeListener layoutListener) {
        // Every hooked view forwards its events through this callback to dispatchTouch.
        final ViewTouchHook.TouchCallback callback = new ViewTouchHook.TouchCallback() {
            @Override
            public final boolean onTouch(ViewTouchHook hook, View view, MotionEvent event) {
                dispatchTouch(event);
                return true;
            }
        };


        final Handler handler = new Handler(Looper.getMainLooper());

        // The walk runs as a task posted to the main looper, so children are read on the UI
        // thread. Each nested ViewGroup posts its own task through the recursive call.
        Runnable task = new SafeTask() {
            @Override
            public final void execute() {
                attachTouchHook(root, callback);

                int k = 0;

                do {
                    // The child count is read again on every pass, so the loop bound follows the
                    // live child list.
                    int childCount = root.getChildCount();
                    boolean z = k < childCount;

                    if (!z) {
                        break;
                    } else {
                        View child = root.getChildAt(k);
                        boolean z2 = !(child instanceof ViewGroup);
                        if (!z2) {
                            // Nested groups get their own hooks and also this listener, which
                            // still closes over the outer root, so a layout change deep in the
                            // tree re-installs from the top.
                            registerTouchHooks((ViewGroup) child, layoutListener);
                        } else {
                            attachTouchHook(child, callback);
                        }
                        k++;
                    }
                } while (true);

                // Removing before adding keeps at most one registration of the listener on the
                // root, however many times installation repeats.
                root.removeOnLayoutChangeListener(layoutListener);
                root.addOnLayoutChangeListener(layoutListener);
            }
        };

        handler.post(task);

        int step = branchSeed + 25;
        branchState = step % 128;
        int stepParity = step % 2;
        if (stepParity != 0) {
            throw null;
        }
    }


    private static void attachTouchHook(View view, ViewTouchHook.TouchCallback callback) {
        int i = branchSeed;
        int i2 = i + 73;
        branchState = i2 % 128;
        boolean odd = i2 % 2 != 0;
        ViewTouchHelper.attachHook(view, callback);
        if (odd) {
            throw null;
        }
    }

    /**
     * Copies the incoming MotionEvent and hands the tracking task
     * to the task executor.
     */
    final void dispatchTouch(MotionEvent event) {
        try {
            // The copy lets the task read the event later on another thread, independent of the
            // instance the framework delivered.
            MotionEvent clonedEvent = MotionEvent.obtain(event);
            // Hit-testing and timestamping happen on TaskExecutor, not inside the touch callback.
            TaskExecutor.submit(new TouchDispatchTask(this, clonedEvent));
        } catch (Throwable th) {
            // A failure to copy or submit is reported with the flag false and the touch is
            // dropped.
            ErrorReporter.report(
                    decrypt(new int[]{},
                            26 - Color.argb(0, 0, 0, 0)).intern(),
                    decrypt(new int[]{},
                            32 + (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(),
                    th, false);
            return;
        }
        int step = branchSeed + 53;
        branchState = step % 128;
        int stepParity = step % 2;
    }

    /**
     * Returns true only when there is at least one child and every child is a TextView; subclasses
     * such as Button count. For example, [TextView, Button] gives true and [TextView, ImageView]
     * gives false. A Throwable is logged and treated as false.
     */
    private static boolean hasOnlyTextChildren(ViewGroup group) {
        try {
            if (group.getChildCount() != 0) {
                int index = 0;
                do {
                    int childCount = group.getChildCount();
                    if (index >= childCount) {
                        return true;
                    } else if (group.getChildAt(index) instanceof TextView) {
                        index++;
                        continue;
                    } else {
                        int step = branchSeed + 99;
                        branchState = step % 128;
                        int stepParity = step % 2;
                        return false;
                    }
                } while (true);
            }
        } catch (final Throwable th) {
            Logger.errorWithCause(
                    decrypt(new int[]{},
                            26 + KeyEvent.keyCodeFromString("")).intern(),
                    decrypt(new int[]{},
                            50 - MotionEvent.axisFromString("")).intern(), th);
            return false;
        }

        // No children at all.
        int step = branchState + 79;
        branchSeed = step % 128;
        int stepParity = step % 2;
        int next = branchSeed + 95;
        branchState = next % 128;
        if (next % 2 == 0) {
            return false;
        }
        throw null;
    }

    /**
     * Decodes int pairs into chars. Each int is split into two 16-bit chars and rebuilt as a
     * 32-bit left and right half. The halves go through 16 rounds using rk[0] to rk[15] with a
     * swap after each, then a final swap and XOR with rk[16] and rk[17]. The result is written
     * back as four chars, and the output is cut to length.
     */
    private static String decrypt(int[] key, int length) {
        synchronized (CipherState3.lock) {
            char[] encrypted = new char[4];
            char[] decrypted = new char[key.length << 1];
            int[] rk = cipherKey.clone();
            // The index is a shared static field, so it is reset on every call, and the lock keeps
            // concurrent callers from interleaving.
            CipherState3.index = 0;
            while (CipherState3.index < key.length) {
                encrypted[0] = (char) (key[CipherState3.index] >> 16);
                encrypted[1] = (char) key[CipherState3.index];
                encrypted[2] = (char) (key[CipherState3.index + 1] >> 16);
                encrypted[3] = (char) key[CipherState3.index + 1];
                CipherState3.left = (encrypted[0] << 16) + encrypted[1];
                CipherState3.right = (encrypted[2] << 16) + encrypted[3];

                CipherState3.expandKey(rk);

                // Each round XORs the left half with the round key, mixes roundFunc of it into the
                // right half, then swaps the halves.
                for (int i = 0; i < 16; i++) {
                    CipherState3.left ^= rk[i];
                    CipherState3.right = CipherState3.roundFunc(CipherState3.left) ^ CipherState3.right;
                    int temp = CipherState3.left;
                    CipherState3.left = CipherState3.right;
                    CipherState3.right = temp;
                }
                int temp = CipherState3.left;
                CipherState3.left = CipherState3.right;
                CipherState3.right = temp;
                CipherState3.right ^= rk[16];
                CipherState3.left ^= rk[17];

                int l = CipherState3.left;
                int r = CipherState3.right;
                encrypted[0] = (char) (CipherState3.left >>> 16);
                encrypted[1] = (char) CipherState3.left;
                encrypted[2] = (char) (CipherState3.right >>> 16);
                encrypted[3] = (char) CipherState3.right;

                CipherState3.expandKey(rk);

                // Block n, starting at input index 2n, fills output chars 4n to 4n+3, because the
                // index is doubled when writing.
                decrypted[CipherState3.index << 1] = encrypted[0];
                decrypted[(CipherState3.index << 1) + 1] = encrypted[1];
                decrypted[(CipherState3.index << 1) + 2] = encrypted[2];
                decrypted[(CipherState3.index << 1) + 3] = encrypted[3];
                CipherState3.index += 2;
            }

            return new String(decrypted, 0, length);
        }
    }
}
