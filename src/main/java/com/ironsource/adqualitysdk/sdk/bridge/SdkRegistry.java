package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The SDK's registry of ad network bridges: at the start it probes each network's descriptor for its SDK and
 * keeps the bridge of each network it could build.
 */
public final class SdkRegistry {
    private static final SdkRegistry INSTANCE = new SdkRegistry();
    private final ModuleRegistry moduleRegistry = new ModuleRegistry();
    private boolean started;

    private SdkRegistry() {
    }

    public static SdkRegistry getInstance() {
        return INSTANCE;
    }

    ModuleRegistry getModuleRegistry() {
        return moduleRegistry;
    }

    /** Builds and keeps the bridges once; a network whose SDK is missing, or whose bridge fails to build, is left out. */
    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        AdapterInfo[] descriptors = {new IronSourceAdQualityInfoProvider(), new AmazonInfoProvider(),
                new HyBidInfoProvider(), new YandexInfoProvider(), new GoogleAdsInfoProvider(), new SmaatoInfoProvider(),
                new TapjoyInfoProvider(), new VungleInfoProvider(), new MolocoInfoProvider(), new OguryInfoProvider(),
                new MaioInfoProvider(), new GdtInfoProvider()};
        for (AdapterInfo descriptor : descriptors) {
            try {
                descriptor.getSdkClass();
                moduleRegistry.register(descriptor.getName(), descriptor.createBridge());
            } catch (Throwable e) {
                // The network's SDK is not in the app, or the descriptor cannot tell its name or build its bridge.
            }
        }
    }
}
