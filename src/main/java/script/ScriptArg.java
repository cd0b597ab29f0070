package script;

/** An argument handed with a script to the web core (none of the callers passes one). */
public interface ScriptArg {
}
