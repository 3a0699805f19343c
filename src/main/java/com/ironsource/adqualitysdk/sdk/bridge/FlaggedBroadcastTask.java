package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Stand-in for the follow-up that IntentActionTask picks when the broadcast's flag extra is set. Its
 * body is not in the first commit (only the call that picks it is): here it logs that it was picked.
 */
final class FlaggedBroadcastTask extends SafeTask {
    private final IntentActionTask task;

    FlaggedBroadcastTask(IntentActionTask task) {
        this.task = task;
    }

    @Override
    public void execute() {
        Logger.debug(ActionBroadcastReceiver.getLogTag(), getClass().getSimpleName());
    }
}
