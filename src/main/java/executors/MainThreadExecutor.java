package executors;

/**
 * Base of the tasks that the player hands to the main thread.
 */
public class MainThreadExecutor {
}
