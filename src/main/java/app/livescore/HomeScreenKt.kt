/*
 * Shows the home page from the API's home link, with a themed search bar surface drawn over it
 * while the KVKK flag is set and the app has loaded. The flag is read once, when first remembered,
 * from the shared preferences file named after the current ad placement type. The same state is
 * passed to SearchBarContent as searchExpanded, so whatever that composable writes there decides
 * whether the surface stays.
 */
package app.livescore

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.constants.AdPlacementType
import app.di.AppState
import app.helper.AppHelpers
import app.helper.scaledDp
import app.ui.compose.LinkType
import app.ui.compose.ThemedSurface
import app.ui.page.CommonPage
import com.brivotor.core.App

@Composable
fun HomeScreen() {
    val textState = AppState.textState
    // Whether the KVKK notice is still to be shown (true when nothing is stored yet)
    val showKvkkDialog = remember {
        mutableStateOf(
            App.getInstance().getSharedPreferences(
                "sp_" + AdPlacementType.current().name,
                0
            ).getBoolean("KVKK_IS_FIRST_SHOW", true)
        )
    }
    Box(Modifier.fillMaxSize()) {
        CommonPage(link = AppHelpers.getApiLinks().homeScreen, linkType = LinkType.HOME)
        // Both conditions must hold, so the surface appears only after AppState reports the app as
        // loaded.
        if (showKvkkDialog.value && AppState.loaded) {
            // This is remembered inside the branch, so the typed text is dropped whenever the
            // surface leaves composition.
            val searchBar = remember { mutableStateOf("") }
            ThemedSurface(modifier = Modifier.padding(bottom = 12.5f.scaledDp)) {
                SearchBarContent(gameText = searchBar, searchExpanded = showKvkkDialog)
            }
        }
    }
}
