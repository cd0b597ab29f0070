package playlist;

/** The ad loader's store of what may be replayed. */
public final class ReplayStore {
    public ReplayStore() {
    }
}
