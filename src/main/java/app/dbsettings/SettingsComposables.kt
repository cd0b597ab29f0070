/*
 * Holds the text content for the settings screen's password label and buttons as reusable
 * composable lambdas. Each one reads a string resource and sizes its text by turning a scaled dp
 * value into sp, so the text follows the same scaling as the layout. The button lambdas have a
 * RowScope receiver, so they fit a button's content slot.
 */
package app.dbsettings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.di.StringIds
import app.helper.DimensionUtils

object SettingsComposables {
    /**
     * Color.Unspecified lets the colour come from the text style or the surrounding content
     * colour.
     */
    val PasswordLabelComposable: @Composable () -> Unit = {
        val text = stringResource(StringIds.password)
        Text(
            text = text,
            color = Color.Unspecified,
            fontSize = DimensionUtils.dpToSp(DimensionUtils.scaledDp(3.7f))
        )
    }

    /**
     * The label keeps the shared 3.7 size, the same as the other button texts.
     */
    val LoginButtonComposable: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringIds.settings_login),
            fontSize = DimensionUtils.dpToSp(
                DimensionUtils.scaledDp(3.7f)
            ))
    }

    val CloseButtonComposable: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringIds.close),
            fontSize = DimensionUtils.dpToSp(
                DimensionUtils.scaledDp(3.7f)
            ))
    }

    val SaveButtonComposable: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringIds.settings_save),
            fontSize = DimensionUtils.dpToSp(DimensionUtils.scaledDp(3.7f))
        )
    }

    val CopyTokenComposable: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringIds.copy_token),
            fontSize = DimensionUtils.dpToSp(
                DimensionUtils.scaledDp(3.7f)
            ))
    }

    /**
     * At 3.0 instead of 3.7, the news label renders smaller than the other labels.
     */
    val NewsButtonComposable: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringIds.go_to_news),
            fontSize = DimensionUtils.dpToSp(
                DimensionUtils.scaledDp(3.0f)
            ))
    }
}
