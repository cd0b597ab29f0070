package cues;

/**
 * One cue of an item's cue list (a chapter or ad marker), or a caption line on screen.
 */
public final class CueItem {
    public final CharSequence text;

    public CueItem(CharSequence text) {
        this.text = text;
    }
}
