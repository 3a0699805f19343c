package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.vungle.ads.internal.model.AdPayload;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdNetworkBridgesTest {

    /**
     * The start probes every descriptor; with the stand-ins on the class path each SDK is found, but only HyBid's
     * descriptor gets through its hidden name and text (they decode to "" instead of throwing), so its bridge is
     * the one kept; the others end at their hidden strings and are left out. A second start builds nothing anew.
     */
    @Test
    public void startKeepsTheBridgesItCouldBuild() {
        IronSourceAdQuality.initialize(RuntimeEnvironment.getApplication());
        Map<String, AdBridgeBase> bridges = SdkRegistry.getInstance().getModuleRegistry().getBridges();
        assertEquals(Collections.singleton(""), bridges.keySet());
        AdBridgeBase hyBid = bridges.get("");
        assertTrue(hyBid instanceof HyBidConfig);

        IronSourceAdQuality.initialize(RuntimeEnvironment.getApplication());
        assertSame(hyBid, SdkRegistry.getInstance().getModuleRegistry().getBridges().get(""));
    }

    /**
     * The bridges' operations on a stand-in ad object: Moloco's reads a banner's show listener and puts a wrapper
     * in its place; Vungle's reads the campaign of an ad unit. Asked by name, a network bridge first builds its
     * operations, whose names are hidden strings, and ends there as its code makes it end.
     */
    @Test
    public void bridgeOperationsRunOnTheAdSdksObjects() {
        Banner banner = new Banner();
        BannerAdShowListener appListener = new BannerAdShowListener() {
        };
        banner.setAdShowListener(appListener);
        assertSame(appListener, MolocoAdapter.callGetBannerListener(banner));
        BannerAdShowListener wrapper = new BannerAdShowListener() {
        };
        MolocoAdapter.callSetBannerListener(banner, wrapper);
        assertSame(wrapper, banner.getAdShowListener());

        assertEquals("campaign-7", VungleClassResolver.campaignOf(new AdPayload.AdUnit("campaign-7")));

        try {
            new MolocoAdapter("").invoke("getBannerListener", Collections.<Object>singletonList(banner), new CallContext());
            fail();
        } catch (ArrayIndexOutOfBoundsException expected) {
            // the first operation's hidden name
        }
        assertNull(new ShiftStringDecoder("").invoke("getBannerListener", Collections.<Object>emptyList(), null));
    }
}
