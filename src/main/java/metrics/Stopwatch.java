package metrics;

/** One named timer of the player's analytics: the time it has run (ms) and an offset added to it. */
public final class Stopwatch {
    public final String name;
    public long elapsed;
    public long offset;
    public long startedAt = -1;

    public Stopwatch(String name) {
        this.name = name;
    }

    public final void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }
}
