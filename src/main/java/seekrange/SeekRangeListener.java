package seekrange;

import player.events.PlayerEvent;

/** Hears the media provider's seekable range. */
public interface SeekRangeListener extends PlayerEvent {
    void onChapter(SeekRangeEvent event);
}
