package app.helper

import android.content.Context
import android.net.ConnectivityManager

/** The network helper: tells whether the device has an active network. */
class FirstFrameEvent(val context: Context) {
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo != null
    }

    fun isConnected(): Boolean = isNetworkAvailable()
}
