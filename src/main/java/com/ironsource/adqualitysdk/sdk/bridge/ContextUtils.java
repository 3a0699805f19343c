package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.List;

final class ContextUtils {
    private ContextUtils() {
    }

    /**
     * The activity that the view's context stands for, or null when it belongs to none. A window's
     * root may have a context of its own: then the activity is that of the window's content.
     */
    static Activity getActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        View content = view.findViewById(android.R.id.content);
        return content == null || content == view ? null : getActivity(content);
    }

    /** Collects the activity's views of the given type, as {@link #collectViews(View, Class, boolean, boolean, List, List, List)}. */
    static <E extends View> void collectViews(Activity activity, Class<E> type, boolean includeHidden,
                                              List<Integer> skippedIds, List<String> skippedClasses, List<E> out) {
        Window window = activity.getWindow();
        if (window != null) {
            collectViews(window.getDecorView(), type, false, includeHidden, skippedIds, skippedClasses, out);
        }
    }

    /**
     * Collects the views of the given type under the root (and the root itself if asked), leaving out
     * hidden views unless asked, and the views whose id or class name is listed, with all they hold.
     */
    static <E extends View> void collectViews(View root, Class<E> type, boolean includeRoot, boolean includeHidden,
                                              List<Integer> skippedIds, List<String> skippedClasses, List<E> out) {
        if (includeRoot && type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (!(root instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if ((includeHidden || child.getVisibility() == View.VISIBLE) && !skippedIds.contains(child.getId())
                    && !skippedClasses.contains(child.getClass().getName())) {
                collectViews(child, type, true, includeHidden, skippedIds, skippedClasses, out);
            }
        }
    }
}
