package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Stand-in for the follow-up that IntentActionTask picks when neither of the other two choices holds.
 * Its body is not in the first commit (only the call that picks it is): here it logs that it was
 * picked.
 */
final class OtherAppBroadcastTask extends SafeTask {
    private final IntentActionTask task;

    OtherAppBroadcastTask(IntentActionTask task) {
        this.task = task;
    }

    @Override
    public void execute() {
        Logger.debug(ActionBroadcastReceiver.getLogTag(), getClass().getSimpleName());
    }
}
