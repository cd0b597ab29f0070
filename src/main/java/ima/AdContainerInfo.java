package ima;

import android.view.ViewGroup;

/** The view the client-side ads show in, and the SDK level taken when the player was built. */
public final class AdContainerInfo {
    public final ViewGroup container;
    public final int sdkLevel;

    public AdContainerInfo(ViewGroup container, int sdkLevel) {
        this.container = container;
        this.sdkLevel = sdkLevel;
    }
}
