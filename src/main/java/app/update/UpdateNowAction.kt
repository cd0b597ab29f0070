package app.update

import android.content.Intent
import android.net.Uri
import com.brivotor.core.App

/**
 * The update button: opens the app's store page.
 */
internal object UpdateNowAction : () -> Unit {
	override fun invoke() {
		val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + App.instance().packageName))
		intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
		App.instance().startActivity(intent)
	}
}
