/*
 * Keeps one session's track lists and the web core's picks, and turns each pick into a session
 * track selection. setAudioTracks replaces the audio list and reports it as JSON through the web
 * events dispatcher. toQualityLevel maps a video format back to its listed level. setTrack posts
 * each selection to the handler, and only when that task runs does it read the quality list, audio
 * list or captions map and record the result in selectedTracks.
 */
package exoplayer;

import android.content.Context;
import android.os.Handler;

import androidx.media3.common.Format;

import app.context.ContextHolder;
import app.di.StringIds;
import app.player4.PlayerSession;

import captions.CaptionsController;

import com.brivotor.core.R;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import web.WebEvents;

/**
 * One session's quality levels, audio tracks and captions as the web core knows them, and the
 * selections the core asks for (type 0 quality, 1 audio, 2 captions), applied on the session.
 */
public final class TrackManager {
    public static final Companion Companion = new Companion();

    public PlayerInstance player;
    public final WebEvents webEvents;
    public final String playerId;
    public final CaptionsController captions;
    public final Handler handler;
    /**
     * A quality level whose d equals this label is the adaptive entry, which both toQualityLevel
     * and setTrack single out.
     */
    public final String autoLabel;
    public final ArrayList<QualityLevel> qualityLevels = new ArrayList<>();
    /**
     * Holds one slot per type, each -1 until setTrack picks one. The quality and audio slots hold
     * listed indexes, while the captions slot holds the mapped format index.
     */
    public final int[] selectedTracks = {-1, -1, -1};
    public final ArrayList<Format> audioFormats = new ArrayList<>();
    public final String unknownAudioLabel;
    public boolean initialized;
    /**
     * Starts at 0 and is sent as the selected index with each audioTracks report; an audio pick in
     * setTrack updates it.
     */
    public int audioTrackIndex;

    public TrackManager(PlayerInstance player, WebEvents webEvents, String playerId, CaptionsController captions,
                        ContextHolder contextHolder, Handler handler) {
        this.player = player;
        this.webEvents = webEvents;
        this.playerId = playerId;
        this.captions = captions;
        this.handler = handler;
        Context context = contextHolder.context;
        this.autoLabel = context.getString(R.string.jwplayer_auto);
        this.unknownAudioLabel = context.getString(StringIds.jwplayer_unknown_audiotrack);
    }

    /** The audio tracks the core offers: reported as 'audioTracks' with the selected one. */
    public final void setAudioTracks(ArrayList<Format> formats) {
        // Replacing the list, not appending to it, keeps the audio indexes that setTrack receives
        // in step with the list last reported.
        audioFormats.clear();
        audioFormats.addAll(formats);
        JSONArray tracks = new JSONArray();
        try {
            for (Format format : formats) {
                // The name falls back from label to language to the unknown-audio text. For
                // example, a format with no label and language "en" is named "en", and
                // defaulttrack is true only when its selection flags carry the default bit.
                tracks.put(new JSONObject()
                        .put("name", format.label != null ? format.label : format.language != null ? format.language : unknownAudioLabel)
                        .put("language", format.language != null ? format.language : "")
                        .put("defaulttrack", (format.selectionFlags & androidx.media3.common.C.SELECTION_FLAG_DEFAULT) != 0));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // The event name and player id go in wrapped in single quotes, while the tracks array and
        // index go in as bare text.
        webEvents.dispatcher.triggerEvent("'audioTracks'", "'" + playerId + "'", tracks.toString(), String.valueOf(audioTrackIndex));
    }

    /** The listed quality level of a video format (by its index among the session's video formats), or null. */
    public final QualityLevel toQualityLevel(Format format) {
        // The format's position among the session's type-0 formats, or -1 if it is not there. A
        // level matches when its a equals this position, and the auto level is skipped even when
        // its a matches.
        int index = ((PlayerSession) player).getFormats(0).indexOf(format);
        for (QualityLevel level : qualityLevels) {
            if (level.a == index && !autoLabel.equals(level.d)) {
                return level;
            }
        }
        return null;
    }

    /** Applies the core's choice of a listed track; for quality, the auto level goes back to adaptive selection. */
    public final void setTrack(int type, int index) {
        PlayerSession session = (PlayerSession) player;
        // A null player casts to a null session, and the call then returns without posting
        // anything.
        if (session == null) {
            return;
        }
        // The session is taken now, so the posted selection applies to the session current at call
        // time, even if player changes before the task runs.
        handler.post(() -> {
            if (type == 0) {
                // An out-of-range quality index is ignored: nothing is selected, selectedTracks
                // keeps its old value and no event is sent.
                if (index < 0 || index >= qualityLevels.size()) {
                    return;
                }
                QualityLevel level = qualityLevels.get(index);
                boolean auto = autoLabel.equals(level.d);
                // The auto level passes -1 to the session and any other level passes its a; the
                // change is then reported with reason "api".
                session.selectTrack(0, auto ? -1 : level.a);
                selectedTracks[0] = index;
                webEvents.sendQualityChanged(playerId, auto, level, "api");
            } else if (type == 1) {
                audioTrackIndex = index;
                selectedTracks[1] = index;
                // An in-range index is mapped to the same format's position in the session's
                // type-1 formats (-1 if absent); an out-of-range one, such as -1, is passed on as
                // it is.
                session.selectTrack(1, index >= 0 && index < audioFormats.size() ? session.getFormats(1).indexOf(audioFormats.get(index)) : index);
            } else {
                Integer formatIndex = captions.trackIndexMap.get(index);
                // A listed index missing from the captions map selects track -1, which also sets
                // hasSubtitleTrack to false.
                int track = formatIndex != null ? formatIndex : -1;
                captions.selectedIndex = index;
                captions.selectedTrack = track;
                selectedTracks[2] = track;
                session.selectTrack(2, track);
                session.hasSubtitleTrack = track != -1;
            }
        });
    }

    /**
     * Has no members; the static Companion field holds one instance of it.
     */
    public static final class Companion {
    }
}
