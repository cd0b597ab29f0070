package com.jwplayer.pub.api.configuration;

/**
 * Stand-in for the video player SDK's DRM settings of an item (not served by any registry): the
 * Widevine license URL and the key set of a stored session.
 */
public final class DrmConfig {
    public String licenseUrl;
    public byte[] keySetId;

    public DrmConfig(int unused) {
    }
}
