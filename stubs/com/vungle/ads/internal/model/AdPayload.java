// Stand-in for the Vungle (Liftoff) Ads SDK's AdPayload: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.vungle.ads.internal.model;

public class AdPayload {
    private AdUnit adUnit;

    public AdUnit adUnit() {
        return adUnit;
    }

    public static class AdUnit {
        private final String campaign;
        private TemplateSettings templateSettings;

        public AdUnit(String campaign) {
            this.campaign = campaign;
        }

        public String getCampaign() {
            return campaign;
        }

        public TemplateSettings getTemplateSettings() {
            return templateSettings;
        }
    }

    public static class TemplateSettings {
    }

    public static class CacheableReplacement {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
