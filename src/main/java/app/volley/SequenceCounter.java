package app.volley;

/** A counter of the player's item sequence, starting at the given value. */
public final class SequenceCounter {
    public int value;

    public SequenceCounter(int start) {
        this.value = start;
    }
}
