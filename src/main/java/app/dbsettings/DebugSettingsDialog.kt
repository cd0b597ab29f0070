package app.dbsettings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.di.AppState
import app.helper.AppHelpers
import app.helper.PreferenceStore

/**
 * The debug settings (ten taps on the version row): a password prompt, then the API environment
 * (APP_MODE), the ads, tracking and image-size switches, and a news path to open. Open while
 * [visibleState] is true; every way out clears it.
 */
@Composable
fun DebugSettingsDialog(visibleState: MutableState<Boolean>) {
    val context = LocalContext.current
    val preferences = PreferenceStore.get()
    val isNameEntry = remember { mutableStateOf(true) }
    val password = remember { mutableStateOf("") }
    val selectedDb = remember { mutableStateOf(preferences.getString("APP_MODE", "Prod") ?: "Prod") }
    val showAds = remember { mutableStateOf(AppHelpers.isAdsActive()) }
    val trackingMode = AppState.devMode
    val showImageSize = remember { mutableStateOf(AppHelpers.isImageSizeActive()) }
    val dbPath = remember { mutableStateOf("") }
    val isLoaded = remember { mutableStateOf(false) }
    val content = remember {
        DbSettingsContent(
            isNameEntry, password, visibleState, listOf("Prod", "QA", "Test"), selectedDb,
            showAds, trackingMode, showImageSize, context, dbPath, isLoaded,
        )
    }
    Dialog(
        onDismissRequest = { visibleState.value = false },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        content()
    }
}
