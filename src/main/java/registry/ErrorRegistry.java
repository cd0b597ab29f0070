package registry;

import java.util.HashMap;

/** The errors a provider reported to the web core, by the id sent with each report. */
public final class ErrorRegistry {
    public final HashMap<Integer, Exception> errors = new HashMap<>();
    public int nextId;
}
