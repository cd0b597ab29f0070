/* Stand-in for the cast devices the Cast library discovers (play-services-cast-framework is not served here, and no
 * device is on the test host's network): two remote-playback devices on the media router. Selecting one connects
 * at once; nothing is sent to a device. */
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.IntentFilter;

import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;

final class CastDevicesProvider extends MediaRouteProvider {
    static final String[] DEVICES = {"Salon TV", "Mutfak TV"};

    CastDevicesProvider(Context context) {
        super(context);
        IntentFilter remotePlayback = new IntentFilter();
        remotePlayback.addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK);
        MediaRouteProviderDescriptor.Builder devices = new MediaRouteProviderDescriptor.Builder();
        for (String name : DEVICES) {
            devices.addRoute(new MediaRouteDescriptor.Builder(name, name)
                    .addControlFilter(remotePlayback)
                    .setPlaybackType(androidx.mediarouter.media.MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                    .setConnectionState(androidx.mediarouter.media.MediaRouter.RouteInfo.CONNECTION_STATE_DISCONNECTED)
                    .setEnabled(true)
                    .build());
        }
        setDescriptor(devices.build());
    }

    @Override
    public RouteController onCreateRouteController(String routeId) {
        return new RouteController() {
        };
    }
}
