package playercore;

/** The player's API object as the next-up and settings-menu models hold it (the builder's playerApi). */
public interface PlayerHandle {
}
