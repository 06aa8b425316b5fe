/*
 * Carries one screen's ad flag and unit IDs; the Builder takes values in any order and build
 * copies them into a new instance. Strings left unset stay null and the emulator flag defaults to
 * false.
 */
package com.fenlanix.media.videoplatform.usecase.ads;

/**
 * Ad settings of one screen. Immutable; built through builder().
 */
public final class AdConfig {
    private final boolean enableEmulatorAds;
    private final String fullScreenAdsUnitID;
    private final String videoAdsUnitID;

    /**
     * Private, so instances come only from Builder.build.
     */
    private AdConfig(boolean enableEmulatorAds, String fullScreenAdsUnitID, String videoAdsUnitID) {
        this.enableEmulatorAds = enableEmulatorAds;
        this.fullScreenAdsUnitID = fullScreenAdsUnitID;
        this.videoAdsUnitID = videoAdsUnitID;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * When set, ad requests are sent as coming from the test device.
     */
    public boolean enableEmulatorAds() {
        return enableEmulatorAds;
    }

    public String fullScreenAdsUnitID() {
        return fullScreenAdsUnitID;
    }

    public static final class Builder {
        private boolean enableEmulatorAds;
        private String fullScreenAdsUnitID;
        private String videoAdsUnitID;

        /**
         * Private, so a Builder is obtained only through AdConfig.builder.
         */
        private Builder() {
        }

        public Builder enableEmulatorAds(boolean enableEmulatorAds) {
            this.enableEmulatorAds = enableEmulatorAds;
            return this;
        }

        public Builder fullScreenAdsUnitID(String fullScreenAdsUnitID) {
            this.fullScreenAdsUnitID = fullScreenAdsUnitID;
            return this;
        }

        public Builder videoAdsUnitID(String videoAdsUnitID) {
            this.videoAdsUnitID = videoAdsUnitID;
            return this;
        }

        /**
         * Each call makes a new AdConfig from the current values, so one Builder can produce
         * several configs, later ones reflecting later setter calls.
         */
        public AdConfig build() {
            return new AdConfig(enableEmulatorAds, fullScreenAdsUnitID, videoAdsUnitID);
        }
    }
}
