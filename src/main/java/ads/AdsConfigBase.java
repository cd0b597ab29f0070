package ads;

import android.content.Context;

import downloadconfig.DownloadComponent;

/** The player's ads and downloads configuration: the application context they work in. */
public abstract class AdsConfigBase implements DownloadComponent {
    public final Context context;

    protected AdsConfigBase(Context context) {
        this.context = context;
    }
}
