package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Gets the SDK's own broadcasts and hands each to an IntentActionTask off the main thread. */
public final class ActionBroadcastReceiver extends BroadcastReceiver {
    private final Context context;

    private ActionBroadcastReceiver(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Registers a receiver for the SDK's broadcasts in the given app. */
    public static ActionBroadcastReceiver register(Context context) {
        ActionBroadcastReceiver receiver = new ActionBroadcastReceiver(context);
        BroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(IntentKeys.ACTION_SDK_EVENT));
        return receiver;
    }

    static String getLogTag() {
        return ActionBroadcastReceiver.class.getSimpleName();
    }

    /** True when the broadcast came within the app the receiver was registered in. */
    static boolean checkContext(ActionBroadcastReceiver receiver, Context context) {
        return context != null && context.getApplicationContext() == receiver.context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        TaskExecutor.submit(new IntentActionTask(this, intent, context));
    }
}
