package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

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
}
