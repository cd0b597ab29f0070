package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import app.constants.AdPlacementType
import app.di.AppComponent
import app.di.AppState
import app.di.DrawableIds
import app.helper.PreferenceStore
import com.brivotor.core.App
import com.brivotor.core.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The push messages' service. A message (data: title, description, img, pid, external) is reported
 * received to the push host and posted as a notification whose tap starts MainActivity with the
 * external and pid extras, which the splash's push handling opens. While the app is open, the
 * push dialog shows the message too.
 */
class PushMessagingService : FirebaseMessagingService() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val component = App.instance().generatedComponent() as AppComponent
        val clickCallback = ClickCallback(component.requestHandler.get(), component.networkHelper.get())
        val token = PreferenceStore.getPreferences().getString("token", "") ?: ""
        scope.launch {
            sendPushReceived(clickCallback, token, AdPlacementType.appRef(), "android", System.currentTimeMillis())
        }
        notify(data)
        // Open: the start chain has shown the main screens and an activity is there.
        if (AppState.loaded && runCatching { App.currentActivity() }.isSuccess) {
            val query = DIALOG_ARGS.filter { data[it] != null }.joinToString("&") { "$it=${Uri.encode(data[it])}" }
            Handler(Looper.getMainLooper()).post { App.instance().navController.navigate("push_dialog/push?$query") }
        }
    }

    private fun notify(data: Map<String, String>) {
        val manager = getSystemService(NotificationManager::class.java)!!
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT))
        }
        val open = Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra("external", data["external"])
            .putExtra("pid", data["pid"])
        val id = System.currentTimeMillis().toInt()
        val tap = PendingIntent.getActivity(this, id, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val notification = NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(DrawableIds.ic_stat_name)
            .setContentTitle(data["title"])
            .setContentText(data["description"])
            .setAutoCancel(true)
            .setContentIntent(tap)
            .build()
        manager.notify(id, notification)
    }

    companion object {
        private const val CHANNEL = "push"
        private val DIALOG_ARGS = listOf("title", "description", "img", "pid", "external")
    }
}
