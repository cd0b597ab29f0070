/*
 * Draws the dismiss label from the bookmark_popup_dismiss string resource, using the theme's
 * primary color and button text style.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.di.StringIds
import app.ui.theme.AppColors
import app.ui.theme.ThemeTypography

class DismissButtonText(
    private val typography: ThemeTypography,
    private val colors: AppColors,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = stringResource(StringIds.bookmark_popup_dismiss),
            color = colors.primary,
            style = typography.button,
        )
    }
}
