package device;

import android.content.Context;

import app.context.ContextHolder;

import player.PlayerServices;

/** The device context that the player's parts read from: the web core's, or a given one. */
public final class DeviceInfo extends ContextHolder {
    public DeviceInfo(PlayerServices services) {
        super(services.context);
    }

    public DeviceInfo(Context context) {
        super(context);
    }
}
