package pools;

import android.content.Context;
import android.content.SharedPreferences;

/** The player's small persistent store (shared preferences of the app). */
public final class Storage {
    public final SharedPreferences preferences;

    public Storage(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
