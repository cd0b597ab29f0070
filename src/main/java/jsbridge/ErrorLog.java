package jsbridge;

import registry.ErrorRegistry;

/** Where the player's native errors are kept for the web core to ask about. */
public final class ErrorLog {
    public final ErrorRegistry registry = new ErrorRegistry();
}
