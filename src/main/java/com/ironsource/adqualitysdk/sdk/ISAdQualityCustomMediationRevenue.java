/*
 * Holds one reported revenue as four values fixed at construction.
 * IronSourceAdQuality.reportCustomMediationRevenue passes it to the revenue reporter, and drops it
 * before the SDK's first start, while no reporter exists.
 */
package com.ironsource.adqualitysdk.sdk;

/** One ad revenue that an app mediating its own ads reports to the SDK. */
public final class ISAdQualityCustomMediationRevenue {
    private final ISAdQualityMediationNetwork mediationNetwork;
    private final ISAdQualityAdType adType;
    private final double revenue;
    private final String placement;

    /**
     * Stores each value as given, with no check, so nulls and negative revenues are kept
     * unchanged.
     */
    public ISAdQualityCustomMediationRevenue(ISAdQualityMediationNetwork mediationNetwork, ISAdQualityAdType adType,
                                             double revenue, String placement) {
        this.mediationNetwork = mediationNetwork;
        this.adType = adType;
        this.revenue = revenue;
        this.placement = placement;
    }

    public final ISAdQualityMediationNetwork getMediationNetwork() {
        return mediationNetwork;
    }

    public final ISAdQualityAdType getAdType() {
        return adType;
    }

    public final double getRevenue() {
        return revenue;
    }

    public final String getPlacement() {
        return placement;
    }
}
