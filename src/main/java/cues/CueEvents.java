package cues;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import model.ContentInfo2;

/** Who hears the web player's cue points (label = time in seconds or a percentage) when it reports them. */
public final class CueEvents {
    public final CopyOnWriteArraySet<CueListener> listeners = new CopyOnWriteArraySet<>();

    public interface CueListener {
        void updateCueTimes(List<ContentInfo2> cues);
    }
}
