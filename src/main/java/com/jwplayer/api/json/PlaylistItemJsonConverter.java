/*
 * Turns playlist items into JSON and back, handing nested parts to the injected helpers for IMA
 * DAI settings, media sources, captions and ad breaks. It handles DRM, ad schedules, HTTP headers
 * and external metadata itself. parsePlaylistItems runs parsePlaylistItem on each element, and
 * playlistItemsToJson mirrors this with playlistItemToJson. A Widevine DRM config travels inside
 * the sources array: parsing pulls it out of a source entry and writing puts it back as the first
 * entry. The item's file links that entry to its media source.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.configuration.DrmConfig;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.ExternalMetadata;
import com.jwplayer.pub.api.media.playlists.MediaSource;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import metadata.ExternalMetadataJsonHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import serialization.AdBreakJsonHelper;
import serialization.ImaDaiSettingsJsonHelper;
import serialization.MediaSourceJsonHelper;

public class PlaylistItemJsonConverter {

    /**
     * Collaborators injected through the constructor; these final fields are the converter's only
     * state.
     */
    public final ImaDaiSettingsJsonHelper imaDaiSettingsSerializer;
    public final MediaSourceJsonHelper mediaSourceSerializer;
    public final CaptionJsonConverter captionSerializer;
    public final ExternalMetadataJsonHelper externalMetadataSerializer;
    public final AdBreakJsonHelper adBreakSerializer;

    public PlaylistItemJsonConverter(ImaDaiSettingsJsonHelper imaDaiSettingsSerializer,
                                     MediaSourceJsonHelper mediaSourceSerializer,
                                     CaptionJsonConverter captionSerializer,
                                     ExternalMetadataJsonHelper externalMetadataSerializer,
                                     AdBreakJsonHelper adBreakSerializer) {
        this.imaDaiSettingsSerializer = imaDaiSettingsSerializer;
        this.mediaSourceSerializer = mediaSourceSerializer;
        this.captionSerializer = captionSerializer;
        this.externalMetadataSerializer = externalMetadataSerializer;
        this.adBreakSerializer = adBreakSerializer;
    }
    
    /**
     * A null array gives null. Each element is parsed on its own. If it is not an object or
     * parsePlaylistItem throws (for example a Widevine source on an item without mediaid), the
     * error is printed and that item is left out, so the result may be shorter than the input.
     */
    public final ArrayList<PlaylistItem> parsePlaylistItems(JSONArray json) throws JSONException {
        if(json == null) {
            return null;
        }
        ArrayList<PlaylistItem> playlistItems = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            JSONObject config;
            try {
                config = json.getJSONObject(i);
                playlistItems.add(parsePlaylistItem(config));
            }
            catch(JSONException e) {
                e.printStackTrace();
            }
        }
        return playlistItems;
    }

    /**
     * Reads scalar fields with defaults: missing strings become null, starttime 0.0 and duration
     * 0. It then reads tracks, sources with DRM, external metadata, ad schedule, DAI settings and
     * headers, and builds the item. JSONExceptions escape, for example when tracks or sources
     * exists but is not an array.
     */
    public final PlaylistItem parsePlaylistItem(JSONObject json) throws JSONException {
        String title = json.optString("title", null);
        String description = json.optString("description", null);
        String file = json.optString("file", null);
        String image = json.optString("image", null);
        String mediaId = json.optString("mediaid", null);
        String feedId = json.optString("feedid", null);
        String recommendations = json.optString("recommendations", null);
        JSONObject userInfo = json.optJSONObject("userInfo");
        double startTime = json.optDouble("starttime", 0.0d);
        int duration = json.optInt("duration", 0);
        List<Caption> captions = null;
        if (json.has("tracks")) {
            JSONArray tracks = json.getJSONArray("tracks");
            captions = captionSerializer.parseCaptions(tracks);
        }
        List<MediaSource> mediaSources = null;
        DrmConfig drmConfig = null;
        if(json.has("sources")) {
            JSONArray sources = json.getJSONArray("sources");
            // Scans every source for a Widevine drm block; when several have one, the last one
            // decides both drmConfig and file.
            for (int i = 0; i < sources.length(); i++) {
                JSONObject source = sources.getJSONObject(i);
                if (source.has("drm")) {
                    JSONObject drmConfigs = source.getJSONObject("drm");
                    if (drmConfigs.has("widevine")) {
                        // A Widevine source requires the mediaid, so without one the whole item
                        // fails instead of yielding a DRM config.
                        if (mediaId == null || mediaId.isEmpty()) {
                            throw new JSONException("Media ID must not be null or empty when loading DRM content from JWPlayer Delivery API");
                        }

                        JSONObject widevine = drmConfigs.getJSONObject("widevine");
                        // optString without a default yields an empty string for a missing key, so
                        // a missing url becomes an empty license URL and a missing keySetId turns
                        // into null on the next line.
                        String licenseUrl = widevine.optString("url");
                        String persistedSessionId = widevine.optString("keySetId");
                        // The key set id is kept as its UTF-8 bytes; playlistItemToJson decodes
                        // them with the same charset, so the string survives a round trip.
                        byte[] persistedSession = persistedSessionId.isEmpty() ? null : persistedSessionId.getBytes(StandardCharsets.UTF_8);
                        drmConfig = new DrmConfig(0);
                        drmConfig.licenseUrl = licenseUrl;
                        drmConfig.keySetId = persistedSession;
                        // The item's file is replaced by the DRM source's file, which later lets
                        // playlistItemToJson recognise that source when writing.
                        file = source.getString("file");
                    }
                }
            }
            // Every source, the DRM one included, is also parsed into a MediaSource.
            mediaSources = new ArrayList<>();
            for (int i = 0; i < sources.length(); i++) {
                mediaSources.add(mediaSourceSerializer.parseJson(sources.getJSONObject(i)));
            }
        }

        List<ExternalMetadata> metadataList = null;
        if(json.has("externalMetadata")) {
            JSONArray metadataArray = json.getJSONArray("externalMetadata");
            if (metadataArray != null) {
                metadataList = new ArrayList<>();
                for (int i = 0; i < metadataArray.length(); i++) {
                    JSONObject metadataJson = metadataArray.getJSONObject(i);
                    ExternalMetadata metadata = null;
                    if (metadataJson != null) {
                        // id and startTime are required and throw when missing; a missing endTime
                        // becomes NaN through optDouble.
                        metadata = new ExternalMetadata(metadataJson.getInt("id"),
                                metadataJson.getDouble("startTime"),
                                metadataJson.optDouble("endTime"));
                    }
                    metadataList.add(metadata);
                }
            }
        }
        List<AdBreak> adbreaks = null;
        String adScheduleUrl = null;
        // An ad schedule may sit under adschedule or schedule, as an array of breaks, an object
        // whose values are breaks, or a string; for each form, adschedule is looked at first.
        if (json.has("adschedule") || json.has("schedule")) {
            // The list is created whenever either key exists, so a URL-only schedule still yields
            // an empty break list next to the URL.
            adbreaks = new ArrayList<>();
            // If adschedule is not an array, schedule is tried. For example, adschedule as a
            // string and schedule as an array takes the breaks from schedule, and no URL is set.
            JSONArray adSchedule = json.optJSONArray("adschedule") == null ? json.optJSONArray("schedule") : json.optJSONArray("adschedule");
            JSONObject adBreaks = json.optJSONObject("adschedule") == null ? json.optJSONObject("schedule") : json.optJSONObject("adschedule");
            if (adSchedule != null) {
                for (int i = 0; i < adSchedule.length(); i++) {
                    JSONObject adBreak = adSchedule.getJSONObject(i);
                    adbreaks.add(adBreakSerializer.parseJson(adBreak));
                }
            }
            if (adBreaks != null) {
                // Each key of the object holds one break; the key names themselves are dropped.
                Iterator<String> keys = adBreaks.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject adBreak = adBreaks.getJSONObject(key);
                    adbreaks.add(adBreakSerializer.parseJson(adBreak));
                }
            }
            // neither an array nor an object: the schedule is given as a URL
            if (adSchedule == null && adBreaks == null) {
                // The adschedule value is preferred; schedule is read only when adschedule is
                // absent.
                adScheduleUrl = json.optString("adschedule", null);
                if (adScheduleUrl == null) {
                    adScheduleUrl = json.optString("schedule");
                }
            }
        }

        ImaDaiSettings daiSettings = null;
        if(json.has("imaDaiSettings")) {
            JSONObject imaDaiSettingsJson = json.getJSONObject("imaDaiSettings");
            daiSettings = imaDaiSettingsSerializer.parseJson(imaDaiSettingsJson);
        }
            
        Map<String, String> httpHeaders = null;
        // The map is created whenever the key exists, so an empty headers object gives an empty
        // map rather than null.
        if(json.has("httpheaders")) {
            httpHeaders = new HashMap<>();
            JSONObject jsonHeaders = json.getJSONObject("httpheaders");
            Iterator<String> iterator = jsonHeaders.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = jsonHeaders.getString(key);
                httpHeaders.put(key, value);
            }
        }

        // Values whose keys were missing reach the builder as null, or as the defaults chosen
        // above.
        PlaylistItem.Builder builder = new PlaylistItem.Builder();
        builder.title = title;
        builder.description = description;
        builder.file = file;
        builder.image = image;
        builder.mediaId = mediaId;
        builder.feedId = feedId;
        builder.sources = mediaSources;
        builder.tracks = captions;
        builder.adSchedule = adbreaks;
        builder.adScheduleUrl = adScheduleUrl;
        builder.httpHeaders = httpHeaders;
        builder.recommendations = recommendations;
        builder.imaDaiSettings = daiSettings;
        builder.startTime = startTime;
        builder.externalMetadata = metadataList;
        builder.duration = duration;
        builder.drmConfig = drmConfig;
        builder.userInfo = userInfo;
        return new PlaylistItem(builder);
    }

    /**
     * toJson conversion. PlaylistItems to JSON
     * @param playlistItems playlist items to serialize
     * @return JSON
     */
    public final JSONArray playlistItemsToJson(List<PlaylistItem> playlistItems) {
        if(playlistItems == null) {
            return null;
        }
        JSONArray json = new JSONArray();
        for (PlaylistItem playlistItem : playlistItems) {
            json.put(playlistItemToJson(playlistItem));
        }

        return json;
    }

    /**
     * Builds the object key by key with putOpt, so null fields are left out, and a null item gives
     * an empty object. A JSONException from any put is printed, and the object built so far is
     * returned without the later keys.
     */
    public final JSONObject playlistItemToJson(PlaylistItem playlistItem) {
        JSONObject playlistItemJson = new JSONObject();
        if (playlistItem == null) {
            return playlistItemJson;
        }
        try {
            List<ExternalMetadata> externalMetadata = playlistItem.externalMetadata;
            Map<String, String> httpHeaders = playlistItem.httpHeaders;

            String file = playlistItem.file;

            DrmConfig drmConfig = playlistItem.drmConfig;

            playlistItemJson.putOpt("title", playlistItem.title);
            playlistItemJson.putOpt("description", playlistItem.description);
            playlistItemJson.putOpt("file", file);
            playlistItemJson.putOpt("image", playlistItem.image);
            playlistItemJson.putOpt("mediaid", playlistItem.mediaId);
            playlistItemJson.putOpt("feedid", playlistItem.feedId);
            playlistItemJson.putOpt("starttime", playlistItem.startTime);
            playlistItemJson.putOpt("duration", playlistItem.duration);
            playlistItemJson.putOpt("recommendations", playlistItem.recommendations);
            playlistItemJson.putOpt("userInfo", playlistItem.userInfo);

            // store the drm config as a widevine source entry
            if (drmConfig != null) {
                String licenseUrl = drmConfig.licenseUrl;
                byte[] persistedSession = drmConfig.keySetId;
                JSONArray jsonArray = new JSONArray();
                JSONObject sources = new JSONObject();
                JSONObject drm = new JSONObject();
                JSONObject drmSettings = new JSONObject();

                // Recreates the shape parsePlaylistItem reads (drm.widevine with url and an
                // optional keySetId, beside the item's file), so the DRM config parses back.
                drmSettings.put("url", licenseUrl);
                // A null or empty key set id is omitted, which parses back to null because the
                // missing keySetId reads as an empty string.
                if (persistedSession != null && persistedSession.length != 0) {
                    drmSettings.put("keySetId", new String(persistedSession, StandardCharsets.UTF_8));
                }
                drm.put("widevine", drmSettings);
                sources.put("drm", drm);
                sources.put("file", file);
                jsonArray.put(sources);
                playlistItemJson.putOpt("sources", jsonArray);
            }

            List<MediaSource> mediaSources = playlistItem.sources;
            if (mediaSources != null) {
                // Appended after any widevine source entry so the DRM config is kept.
                JSONArray sources = playlistItemJson.optJSONArray("sources");
                if (sources == null) {
                    sources = new JSONArray();
                }
                for (MediaSource mediaSource : mediaSources) {
                    // The widevine entry above already stands for the DRM source.
                    if (drmConfig != null && file != null && file.equals(mediaSource.file)) {
                        continue;
                    }
                    sources.put(mediaSourceSerializer.toJson(mediaSource));
                }
                playlistItemJson.putOpt("sources", sources);
            }

            List<Caption> tracks = playlistItem.tracks;
            if (tracks != null) {
                JSONArray jsonTracks = captionSerializer.toJsonArray(tracks);
                playlistItemJson.putOpt("tracks", jsonTracks);
            }

            List<AdBreak> adBreaksList = playlistItem.adSchedule;
            if (adBreaksList != null) {
                JSONArray adSchedule = adBreakSerializer.toJsonArray(adBreaksList);
                playlistItemJson.putOpt("adschedule", adSchedule);
            }
            // The URL goes under the same adschedule key after the break list, so it replaces the
            // list when both are set. A parsed URL-only schedule carries an empty list and the
            // URL, and only the URL is written.
            String adScheduleURL = playlistItem.adScheduleUrl;
            if (adScheduleURL != null) {
                playlistItemJson.putOpt("adschedule", adScheduleURL);
            }

            // httpHeaders
            if (httpHeaders != null) {
                playlistItemJson.put("httpheaders", new JSONObject(httpHeaders));
            }

            // The flag comes from the item's widevineDrm field, not from drmConfig, and is put for
            // every item regardless of value; parsePlaylistItem does not read it.
            boolean usesWidevineDrm = playlistItem.widevineDrm != null;
            playlistItemJson.put("useswidevine", usesWidevineDrm);

            // imaDaiSettings
            ImaDaiSettings daiSett = playlistItem.imaDaiSettings;
            if(daiSett != null) {
                JSONObject imaJson = imaDaiSettingsSerializer.toJson(daiSett);
                playlistItemJson.putOpt("imaDaiSettings", imaJson);
            }

            // A null or empty list writes no key, which parses back as a null list.
            if(externalMetadata != null && externalMetadata.size() > 0) {
                JSONArray metadataArray = new JSONArray();
                for (ExternalMetadata metadata : externalMetadata) {
                    JSONObject metadataJson = null;
                    if (metadata != null) {
                        metadataJson = new JSONObject();
                        try {
                            // endTime is put last. A NaN endTime, which parsing produces for a
                            // missing key, makes putOpt throw only after startTime and id are
                            // stored. The inner catch keeps that partial entry and the loop goes
                            // on.
                            metadataJson.putOpt("startTime", metadata.startTime);
                            metadataJson.putOpt("id", metadata.id);
                            metadataJson.putOpt("endTime", metadata.endTime);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // A null metadata entry is written as JSON null in place, so array positions
                    // match the list.
                    metadataArray.put(metadataJson);
                }
                playlistItemJson.putOpt("externalMetadata", metadataArray);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return playlistItemJson;
    }
}
