package jsbridge;

import android.util.Log;

import registry.ErrorRegistry;

/** Where the player's native errors are kept for the web core to ask about; warnings go to the log. */
public final class ErrorLog {
    public final ErrorRegistry registry = new ErrorRegistry();

    public void warn(String message, int code) {
        Log.w("Player", message + " (" + code + ")");
    }
}
