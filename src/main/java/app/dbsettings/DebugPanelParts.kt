package app.dbsettings

import android.content.Context
import android.content.Intent
import android.os.Process
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.constants.ExternalType
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.helper.PreferenceStore
import com.brivotor.core.domain.cellmodel.ClickItemData
import viewmodels.SettingsViewModel

/** The "go to news" button (kind 0): marks the typed path to be opened. */
class LoadedFlagAction(private val isLoaded: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        isLoaded.value = true
    }
}

/** The save button (kind 0): stores the chosen environment, closes the dialog and restarts the app on it. */
class SaveSelectionAction(
    private val isEditing: MutableState<Boolean>,
    private val kind: Int,
    private val selectedDb: MutableState<String>,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        PreferenceStore.save("APP_MODE", selectedDb.value, PreferenceStore.editor())
        isEditing.value = false
        // The API host is chosen when the app starts, so the app starts again.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        Process.killProcess(Process.myPid())
    }
}

/** The news path field of the debug settings. */
@Composable
fun DbPathText(dbPath: MutableState<String>, rowScope: RowScope) {
    BasicTextField(
        value = dbPath.value,
        onValueChange = { dbPath.value = it },
        modifier = Modifier.fillMaxWidth().padding(DimensionUtils.scaledDp(1.5f)),
        textStyle = TextStyle(fontSize = DimensionUtils.toSp(DimensionUtils.scaledDp(3.3f))),
        singleLine = true,
    )
}

/**
 * Opens the path handed to [viewModel] ("NEWS:123", or a bare news id), then closes the dialog.
 * A blank path only clears the loaded flag.
 */
@Composable
fun NativeAdInitListener(viewModel: SettingsViewModel, isEditing: MutableState<Boolean>, isLoaded: MutableState<Boolean>) {
    LaunchedEffect(viewModel) {
        // Read when the effect runs: PathSyncEffect has handed the path over by then.
        val path = viewModel.path.value.trim()
        if (path.isNotEmpty()) {
            val external = if (path.contains(':')) path else ExternalType.NEWS.value + path
            isEditing.value = false
            AppHelpers.handleExternalLink(ClickItemData(external = external))
        }
        isLoaded.value = false
    }
}
