package com.jwplayer.pub.api.configuration;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

/**
 * Stand-in for the video player SDK's player configuration (not served by any registry): the
 * members the app calls, written from its callers: b autostart, o playlist index, p media id, s the
 * controls configuration.
 */
public final class PlayerConfig {
    public final Boolean b;
    public final List<PlaylistItem> playlist;
    public final Integer o;
    public final String p;
    public final a_2 s;
    public final Boolean analyticsHeaderEnabled;
    public final boolean audioOnly;
    public final String stretching;
    /** The playlist and the advertising configuration under the SDK's short names. */
    public final List<PlaylistItem> m;
    public final AdvertisingConfig r;

    public PlayerConfig(Builder builder) {
        this.b = builder.autostart;
        this.playlist = builder.playlist;
        this.o = builder.playlistIndex;
        this.p = builder.mediaId;
        this.s = builder.uiConfig;
        this.analyticsHeaderEnabled = builder.analyticsHeaderEnabled;
        this.audioOnly = builder.audioOnly;
        this.stretching = builder.stretching;
        this.m = builder.playlist;
        this.r = builder.advertisingConfig;
    }

    public static final class Builder {
        public Boolean autostart;
        public List<PlaylistItem> playlist;
        public Integer playlistIndex;
        public String mediaId;
        public a_2 uiConfig = new a_2(new a_2.b_2());
        public Boolean analyticsHeaderEnabled;
        public boolean audioOnly;
        public String stretching;
        public AdvertisingConfig advertisingConfig;

        public Builder() {
        }

        public Builder(PlayerConfig config) {
            this.autostart = config.b;
            this.playlist = config.playlist;
            this.playlistIndex = config.o;
            this.mediaId = config.p;
            this.uiConfig = config.s;
            this.analyticsHeaderEnabled = config.analyticsHeaderEnabled;
            this.audioOnly = config.audioOnly;
            this.stretching = config.stretching;
            this.advertisingConfig = config.r;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
