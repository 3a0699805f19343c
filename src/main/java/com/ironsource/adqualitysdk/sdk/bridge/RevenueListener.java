package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** On each event, runs the revenue reporter's follow-up (RevenueTask). */
final class RevenueListener implements EventListener {
    final MediationRevenueReporter owner;

    RevenueListener(MediationRevenueReporter owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(String name, List<Object> args) {
        TaskExecutor.submit(new RevenueTask(this));
    }
}
