package init;

/** Runs before the shared download manager is built; this build has no process-wide set-up beyond the manager itself. */
public final class Initializer {
    public static void ensureInitialized() {
    }
}
