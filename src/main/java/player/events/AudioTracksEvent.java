/*
 * Reports a list of audio tracks together with the index of the selected one, both held in final
 * fields that the constructor sets once.
 */
package player.events;

import androidx.annotation.NonNull;

import com.digitalturbine.ignite.authenticator.events.b_2;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import player.interaction.InteractionSource;

import java.util.ArrayList;
import java.util.List;

public final class AudioTracksEvent extends b_2 {
    public final List<AudioTrack> audioTracks;
    public final int selectedIndex;

    public AudioTracksEvent(
            @NonNull InteractionSource interactionSource,
            @NonNull ArrayList audioTracks,
            int selectedIndex
    ) {
        super(interactionSource);
        // The caller's ArrayList is stored directly, so this field shares that list.
        this.audioTracks = audioTracks;
        this.selectedIndex = selectedIndex;
    }
}
