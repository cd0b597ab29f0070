package pools;

import android.content.Context;

/** Gives the player's store, kept in the app's own preferences file for the player. */
public final class StorageHelper {
    private StorageHelper() {
    }

    public static Storage getStorage(Context context) {
        return new Storage(context.getApplicationContext().getSharedPreferences("player_storage", Context.MODE_PRIVATE));
    }
}
