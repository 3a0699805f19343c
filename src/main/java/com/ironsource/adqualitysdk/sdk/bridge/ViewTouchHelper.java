package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.lang.reflect.Field;

/** Puts a ViewTouchHook on a view, around the touch listener the app set, once per listener. */
final class ViewTouchHelper {
    private ViewTouchHelper() {
    }

    static void attachHook(View view, ViewTouchHook.TouchCallback callback) {
        View.OnTouchListener current;
        try {
            current = currentListener(view);
        } catch (ReflectiveOperationException e) {
            // The app's listener can't be read, so it can't be kept: leave the view alone.
            return;
        }
        if (!(current instanceof ViewTouchHook)) {
            view.setOnTouchListener(new ViewTouchHook(current, callback));
        }
    }

    private static View.OnTouchListener currentListener(View view) throws ReflectiveOperationException {
        Field infoField = View.class.getDeclaredField("mListenerInfo");
        infoField.setAccessible(true);
        Object info = infoField.get(view);
        if (info == null) {
            return null;
        }
        Field listenerField = info.getClass().getDeclaredField("mOnTouchListener");
        listenerField.setAccessible(true);
        return (View.OnTouchListener) listenerField.get(info);
    }
}
