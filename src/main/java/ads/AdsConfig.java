package ads;

import android.content.Context;

/** The configuration a player view hands to the player it creates. */
public final class AdsConfig extends AdsConfigBase {
    public AdsConfig(Context context) {
        super(context);
    }
}
