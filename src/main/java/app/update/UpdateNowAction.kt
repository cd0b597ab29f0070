package app.update

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.brivotor.core.App

/**
 * The update button: opens the app's store page (the store app, else its web page).
 */
internal object UpdateNowAction : () -> Unit {
	override fun invoke() {
		val packageName = App.instance().packageName
		try {
			open("market://details?id=$packageName")
		} catch (e: ActivityNotFoundException) {
			open("https://play.google.com/store/apps/details?id=$packageName")
		}
	}

	private fun open(url: String) {
		val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
		intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
		App.instance().startActivity(intent)
	}
}
