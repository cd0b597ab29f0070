package app.update

import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.helper.AppHelpers
import com.brivotor.core.domain.model.CheckVersion

/**
 * Decides from the first config's CheckVersion whether the update popup is shown (App.updateManager).
 */
class UpdateManager {
	/** The version the popup offers; null when none is due. */
	val checkVersion: MutableState<CheckVersion?> = mutableStateOf(null)

	/** The popup's visibility; its buttons clear it. */
	val isVisible: MutableState<Boolean> = mutableStateOf(false)

	/** Offers the store version when it is newer than this build and this device can install it. */
	fun check(version: CheckVersion) {
		if (version.marketVersion > versionCode() && Build.VERSION.SDK_INT >= version.minSdk) {
			checkVersion.value = version
			isVisible.value = true
		}
	}

	/** The user closed the popup: it is not offered again in this run. */
	fun dismissUpdate() {
		isVisible.value = false
		checkVersion.value = null
	}

	private fun versionCode(): Long {
		val info = AppHelpers.getPackageInfo2()
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			info.longVersionCode
		} else {
			@Suppress("DEPRECATION")
			info.versionCode.toLong()
		}
	}
}
