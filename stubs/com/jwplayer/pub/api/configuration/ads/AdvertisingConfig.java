package com.jwplayer.pub.api.configuration.ads;

import ads.AdClient;

/**
 * Stand-in for the video player SDK's advertising configuration (not served by any registry): the
 * base of the ad configurations, built from a builder that names the ad client.
 */
public abstract class AdvertisingConfig {
    public AdvertisingConfig(Builder builder) {
    }

    public abstract static class Builder {
        public AdClient adClient;

        public Builder() {
        }

        public abstract AdvertisingConfig build();
    }
}
