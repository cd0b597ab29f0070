/*
 * Provides two themed surfaces for grid cells: one colored from an optional Config that hosts the
 * view-open event, and one painted with the theme color around the loading indicator.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brivotor.core.domain.model.Config
import app.helper.themedBackground
import app.ui.theme.themeColor

/**
 * Background container for grid cells
 */
@Composable
fun CellBackground(
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    config: Config? = null,
) {
    // A null config passes the caller's modifier through unchanged; otherwise the cell's dark and
    // light colors are chained onto it.
    val resolvedModifier =
        config?.let {
            // Configure background color from config
            val specDark = it.cell.bgColorDark
            val specLight = it.cell.bgColorLight

            modifier.themedBackground(dark = specDark, light = specLight)
        } ?: modifier

    ThemedSurface(resolvedModifier) {
        ViewOpenEvent(isLoading)
    }
}

/**
 * Themed background container
 */
@Composable
fun BackgroundContainer(modifier: Modifier = Modifier) {
    ThemedSurface(modifier.background(themeColor), Content = { AnimatedVisibilityContent()() })
}
