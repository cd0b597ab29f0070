package listeners;

import androidx.media3.common.text.Cue;

import java.util.List;

/** Hears the cues a session shows. */
public interface CueListener {
    void onCues(List<Cue> cues);
}
