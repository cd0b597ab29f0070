package progress;

/** A seek range in whole seconds: from start to end, and its span. */
public final class PlaybackProgress {
    public final long start;
    public final long end;
    public final long span;

    public PlaybackProgress(long start, long end) {
        this.start = start;
        this.end = end;
        this.span = end - start;
    }
}
