package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Stand-in for the follow-up that IntentActionTask picks when the broadcast came within the receiver's
 * app. Its body is not in the first commit (only the call that picks it is): here it logs that it was
 * picked.
 */
final class SameAppBroadcastTask extends SafeTask {
    private final IntentActionTask task;

    SameAppBroadcastTask(IntentActionTask task) {
        this.task = task;
    }

    @Override
    public void execute() {
        Logger.debug(ActionBroadcastReceiver.getLogTag(), getClass().getSimpleName());
    }
}
