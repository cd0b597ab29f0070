package app.player4;

import android.view.Surface;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import exoplayer.PlayerInstance;

import java.util.ArrayList;

/**
 * One ExoPlayer with its listener binding and track selector. Track lists are by type: 0 video,
 * 1 audio, 2 text; an index is a position in that flat list over all groups of the type.
 */
public final class PlayerSession implements PlayerHandle, PlayerInstance {
    private static final int[] TRACK_TYPES = {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT};

    /** The same player under the names its two callers use. */
    public final ExoPlayer player;
    public final ExoPlayer exoPlayer;
    public final PlayerBinding binding;
    public final PlayerBinding listeners;
    public final DefaultTrackSelector trackSelector;
    public Surface surface;
    public boolean captionsEnabled;
    public boolean hasSubtitleTrack;
    public int selectedVideoTrack = -1;

    public PlayerSession(ExoPlayer player, PlayerBinding binding, DefaultTrackSelector trackSelector) {
        this.player = player;
        this.exoPlayer = player;
        this.binding = binding;
        this.listeners = binding;
        this.trackSelector = trackSelector;
    }

    public final void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public final void setSurface(Surface surface) {
        this.surface = surface;
        player.setVideoSurface(surface);
    }

    public final ArrayList<Format> getFormats(int type) {
        ArrayList<Format> formats = new ArrayList<>();
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            if (group.getType() == TRACK_TYPES[type]) {
                for (int i = 0; i < group.length; i++) {
                    formats.add(group.getTrackFormat(i));
                }
            }
        }
        return formats;
    }

    /** The index of the selected track of the type, or -1 when none is selected. */
    public final int getSelectedTrack(int type) {
        int index = 0;
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            if (group.getType() != TRACK_TYPES[type]) continue;
            for (int i = 0; i < group.length; i++, index++) {
                if (group.isTrackSelected(i)) return index;
            }
        }
        return -1;
    }

    /** Selects the track of the type at the index; a negative index turns text off and leaves audio and video to the selector. */
    public final void selectTrack(int type, int index) {
        int trackType = TRACK_TYPES[type];
        DefaultTrackSelector.Parameters.Builder parameters = trackSelector.buildUponParameters().clearOverridesOfType(trackType);
        if (type == 2) {
            captionsEnabled = index >= 0;
            parameters.setTrackTypeDisabled(trackType, index < 0);
        }
        if (index >= 0) {
            for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
                if (group.getType() != trackType) continue;
                if (index < group.length) {
                    parameters.setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(), index));
                    break;
                }
                index -= group.length;
            }
        }
        trackSelector.setParameters(parameters);
    }

    public final long getDuration() {
        return player.getDuration();
    }
}
