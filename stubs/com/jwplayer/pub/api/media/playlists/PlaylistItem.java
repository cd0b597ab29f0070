package com.jwplayer.pub.api.media.playlists;

import com.jwplayer.pub.api.configuration.DrmConfig;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.drm.MediaDrmCallback;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the video player SDK's playlist item (not served by any registry): the members the
 * app calls, written from its callers. A builder's fields become the item's.
 */
public final class PlaylistItem {
    public final String title;
    public final String description;
    public final String file;
    public final String image;
    public final String mediaId;
    public final String feedId;
    public final String recommendations;
    public final List<MediaSource> sources;
    public final List<Caption> tracks;
    public final List<AdBreak> adSchedule;
    public final String adScheduleUrl;
    public final Map<String, String> httpHeaders;
    public final ImaDaiSettings imaDaiSettings;
    public final double startTime;
    public final List<ExternalMetadata> externalMetadata;
    public final int duration;
    public final DrmConfig drmConfig;
    public final JSONObject userInfo;
    public final DrmConfig widevineDrm;
    /** The same members under the SDK's short names: title, file, media id, sources, headers, DRM callback. */
    public final String b, d, g;
    public final List<MediaSource> j;
    public final Map<String, String> p;
    public final MediaDrmCallback q;
    /** The ad schedule, its URL and the DAI settings under the SDK's short names. */
    public final List<AdBreak> l;
    public final String m;
    public final ImaDaiSettings r;
    /** Set when the item is to be played as a whole media item; the app never sets it. */
    public final Object s = null;

    public PlaylistItem(Builder builder) {
        this.title = builder.title;
        this.description = builder.description;
        this.file = builder.file;
        this.image = builder.image;
        this.mediaId = builder.mediaId;
        this.feedId = builder.feedId;
        this.recommendations = builder.recommendations;
        this.sources = builder.sources;
        this.tracks = builder.tracks;
        this.adSchedule = builder.adSchedule;
        this.adScheduleUrl = builder.adScheduleUrl;
        this.httpHeaders = builder.httpHeaders;
        this.imaDaiSettings = builder.imaDaiSettings;
        this.startTime = builder.startTime;
        this.externalMetadata = builder.externalMetadata;
        this.duration = builder.duration;
        this.drmConfig = builder.drmConfig;
        this.userInfo = builder.userInfo;
        this.widevineDrm = builder.drmConfig;
        this.b = title;
        this.d = file;
        this.g = mediaId;
        this.j = sources;
        this.p = httpHeaders;
        this.q = builder.mediaDrmCallback;
        this.l = adSchedule;
        this.m = adScheduleUrl;
        this.r = imaDaiSettings;
    }

    /** The item's text tracks (none: an empty list). */
    public List<Caption> c() {
        return tracks != null ? tracks : java.util.Collections.emptyList();
    }

    public static final class Builder {
        public String title;
        public String description;
        public String file;
        public String image;
        public String mediaId;
        public String feedId;
        public String recommendations;
        public List<MediaSource> sources;
        public List<Caption> tracks;
        public List<AdBreak> adSchedule;
        public String adScheduleUrl;
        public Map<String, String> httpHeaders;
        public ImaDaiSettings imaDaiSettings;
        public double startTime;
        public List<ExternalMetadata> externalMetadata;
        public int duration;
        public DrmConfig drmConfig;
        public JSONObject userInfo;
        public MediaDrmCallback mediaDrmCallback;
    }
}
