/*
 * Binds the activity to PodcastPlayerService. serviceConnection is handed over when binding; on
 * connect it takes the service from the binder and attaches the controller's player to the
 * service's player manager.
 */
package app.helper

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import app.player.ExoPlayerController
import com.brivotor.core.service.PodcastPlayerService

/**
 * The activity's binding to PodcastPlayerService. Once connected, the service watches the
 * controller's player and broadcasts its state.
 */
class MetadataCueParsedEvent(
    val context: Context,
    val exoPlayerController: ExoPlayerController,
) {
    var service: PodcastPlayerService? = null
        private set

    val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // A binder of any other type leaves service null, and the ?. calls then skip the
            // attach.
            service = (binder as? PodcastPlayerService.PlayerBinder)?.service
            service?.playerManager()?.attach(exoPlayerController.player)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Callers see null until the next connection.
            service = null
        }
    }
}
