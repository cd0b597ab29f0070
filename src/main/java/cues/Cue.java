package cues;

/**
 * A timed cue of the stream that the cue tracker emits once the position passes its start, in
 * seconds.
 */
public interface Cue {
    double getStart();
}
