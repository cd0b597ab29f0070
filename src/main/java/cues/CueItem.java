package cues;

/**
 * One cue of an item's cue list (a chapter or ad marker).
 */
public final class CueItem {
}
