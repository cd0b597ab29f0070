package com.jwplayer.pub.api.configuration;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import ib.AdConfig;

import java.util.List;

/**
 * Stand-in for the video player SDK's player configuration (not served by any registry): the
 * members the app calls, written from its callers: b autostart, o playlist index, p media id, s the
 * controls configuration.
 */
public final class PlayerConfig {
    public final Boolean b;
    /** Whether the overlay stays hidden when the player is ready. */
    public final Boolean c;
    public final List<PlaylistItem> playlist;
    public final Integer o;
    public final String p;
    public final a_2 s;
    public final Boolean analyticsHeaderEnabled;
    public final boolean audioOnly;
    public final String stretching;
    /** Two display flags of the controls, shown unless set false (the overlay reads them for title and description, the center controls for previous and next). */
    public final Boolean h, i;
    /** The logo (t), the next-up offset in s (d) and in % of the duration (f), the item's playback rates (u). */
    public final AdConfig t;
    public final Integer d;
    public final Integer f;
    public final double[] u;
    /** The playback rates offered when the config names none. */
    public static final double[] x = {0.5, 1.0, 1.5, 2.0};
    /** The playlist and the advertising configuration under the SDK's short names. */
    public final List<PlaylistItem> m;
    public final AdvertisingConfig r;

    public PlayerConfig(Builder builder) {
        this.b = builder.autostart;
        this.c = builder.readyOnStart;
        this.playlist = builder.playlist;
        this.o = builder.playlistIndex;
        this.p = builder.mediaId;
        this.s = builder.uiConfig;
        this.analyticsHeaderEnabled = builder.analyticsHeaderEnabled;
        this.audioOnly = builder.audioOnly;
        this.stretching = builder.stretching;
        this.h = builder.h;
        this.i = builder.i;
        this.t = builder.logo;
        this.d = builder.nextUpOffset;
        this.f = builder.nextUpOffsetPercentage;
        this.u = builder.playbackRates;
        this.m = builder.playlist;
        this.r = builder.advertisingConfig;
    }

    public static class Builder {
        public Boolean autostart;
        public Boolean readyOnStart;
        public List<PlaylistItem> playlist;
        public Integer playlistIndex;
        public String mediaId;
        public a_2 uiConfig = new a_2(new a_2.b_2());
        public Boolean analyticsHeaderEnabled;
        public boolean audioOnly;
        public String stretching;
        public Boolean h, i;
        public AdConfig logo;
        public Integer nextUpOffset;
        public Integer nextUpOffsetPercentage;
        public double[] playbackRates;
        public AdvertisingConfig advertisingConfig;

        public Builder() {
        }

        public Builder(PlayerConfig config) {
            this.autostart = config.b;
            this.readyOnStart = config.c;
            this.playlist = config.playlist;
            this.playlistIndex = config.o;
            this.mediaId = config.p;
            this.uiConfig = config.s;
            this.analyticsHeaderEnabled = config.analyticsHeaderEnabled;
            this.audioOnly = config.audioOnly;
            this.stretching = config.stretching;
            this.h = config.h;
            this.i = config.i;
            this.logo = config.t;
            this.nextUpOffset = config.d;
            this.nextUpOffsetPercentage = config.f;
            this.playbackRates = config.u;
            this.advertisingConfig = config.r;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }

    /** The builder under its short name: t the media id, m the playlist index, a() builds. */
    public static final class b_2 extends Builder {
        public String t;
        public Integer m;

        public b_2(PlayerConfig config) {
            super(config);
            this.t = config.p;
            this.m = config.o;
        }

        public PlayerConfig a() {
            mediaId = t;
            playlistIndex = m;
            return build();
        }
    }
}
