/*
 * Base for IMA advertising configurations: its Builder presets the ad client to IMA and carries
 * the IMA settings, which the constructor copies into the final field.
 */
package com.jwplayer.api.ads;

import ads.AdClient;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;

/**
 * Base configuration for IMA ad setups.
 */
public abstract class ImaConfiguration extends AdvertisingConfig {

    public final ImaSettings settings;

    public abstract static class Builder extends AdvertisingConfig.Builder {
        public Builder() {
            super();
            this.adClient = AdClient.IMA;
        }

        public ImaSettings settings;
    }

    public ImaConfiguration(Builder builder) {
        super(builder);
        this.settings = builder.settings;
    }
}
