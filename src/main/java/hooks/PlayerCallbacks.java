package hooks;

/** The player's callbacks that the coordinator is given (made by ControllerFactory). */
public final class PlayerCallbacks {
    public PlayerCallbacks() {
    }
}
