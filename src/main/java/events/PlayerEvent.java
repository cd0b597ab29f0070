package events;

/** One event of the web core, its name and JSON, on its way to the handler of its group on the main thread. */
public final class PlayerEvent {
    public final String name;
    public final String json;

    public PlayerEvent(String name, String json) {
        this.name = name;
        this.json = json;
    }
}
