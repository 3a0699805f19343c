package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;

/** Sends one checked revenue through the reporter's client and marks a revenue as reported. */
final class ReportRevenueTask extends SafeTask {
    private final MediationRevenueReporter owner;
    private final ISAdQualityCustomMediationRevenue revenue;

    ReportRevenueTask(MediationRevenueReporter owner, ISAdQualityCustomMediationRevenue revenue) {
        this.owner = owner;
        this.revenue = revenue;
    }

    @Override
    public void execute() {
        owner.client.send(MediationRevenueReporter.toJson(revenue).toString());
        owner.reported = true;
    }
}
