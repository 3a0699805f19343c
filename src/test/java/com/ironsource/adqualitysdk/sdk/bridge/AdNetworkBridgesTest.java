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

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdNetworkBridgesTest {

    /**
     * Started from an app's activity, the start probes every descriptor; with the stand-ins on the class path each
     * SDK is found. Of the seven first-commit descriptors only HyBid's gets through its hidden name and text (they
     * decode to "" instead of throwing); the five plain descriptors keep the Vungle, Moloco, Ogury, maio and GDT
     * bridges under their names. Each of these answers its lookups as far as its own code goes: the SDK's version (none
     * where the field's name is hidden), no class for a key none of its cases hashes to, and a
     * named operation ends at the first hidden operation name. A second start builds nothing anew.
     */
    @Test
    public void startKeepsTheBridgesItCouldBuild() {
        TouchTrackerTest.showActivity();
        Map<String, AdBridgeBase> bridges = SdkRegistry.getInstance().getModuleRegistry().getBridges();
        String[] names = {"Vungle", "Moloco", "Ogury", "Maio", "GDT"};
        Class<?>[] types = {VungleBridge.class, MolocoBridge.class, PresageBridge.class, MaioBridge.class,
                GdtBridge.class};
        String[] versions = {null, null, "stand-in", "stand-in", "stand-in"};
        Set<String> kept = new HashSet<String>(Arrays.asList(names));
        kept.add("");
        assertEquals(kept, bridges.keySet());
        AdBridgeBase hyBid = bridges.get("");
        assertTrue(hyBid instanceof HyBidBridge);
        for (int i = 0; i < names.length; i++) {
            AdBridgeBase bridge = bridges.get(names[i]);
            assertSame(types[i], bridge.getClass());
            assertEquals(versions[i], bridge.getSdkVersion());
            assertNull(bridge.resolveClass("no such key"));
            try {
                bridge.invoke("getSdkVersion", Collections.<Object>emptyList(), new CallContext());
                fail(names[i]);
            } catch (IndexOutOfBoundsException expected) {
                // the first operation's hidden name
            }
        }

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
        IronSourceAdQuality.initialize(RuntimeEnvironment.getApplication());
        Banner banner = new Banner();
        BannerAdShowListener appListener = new BannerAdShowListener() {
        };
        banner.setAdShowListener(appListener);
        assertSame(appListener, MolocoBridge.callGetBannerListener(banner));
        BannerAdShowListener wrapper = new BannerAdShowListener() {
        };
        MolocoBridge.callSetBannerListener(banner, wrapper);
        assertSame(wrapper, banner.getAdShowListener());

        assertEquals("campaign-7", VungleBridge.campaignOf(new AdPayload.AdUnit("campaign-7")));

        try {
            SdkRegistry.getInstance().getModuleRegistry().getBridges().get("Moloco")
                    .invoke("getBannerListener", Collections.<Object>singletonList(banner), new CallContext());
            fail();
        } catch (ArrayIndexOutOfBoundsException expected) {
            // the first operation's hidden name
        }
        assertNull(new IronSourceAdQualityBridge("").invoke("getBannerListener", Collections.<Object>emptyList(), null));
    }
}
