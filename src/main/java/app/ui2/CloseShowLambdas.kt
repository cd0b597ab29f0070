/*
 * Holds the two label contents shared by the dialog's buttons. Each reads a string resource and a
 * colour from the current app theme, then draws it in bold text of the same size.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.di.StringIds
import app.helper.DimensionUtils
import app.ui.theme.FontUtils
import app.ui.theme.ThemeLocals

internal object CloseShowLambdas {
    /**
     * Content of the dismiss button. Its colour comes from closeTextColor, so it follows theme
     * changes when recomposed.
     */
    val CloseLabelLambda: @Composable (RowScope.() -> Unit) = {
        val text = stringResource(StringIds.close)
        val color =
            ThemeLocals.LocalAppColors.current.closeTextColor
        Text(
            text = text, color = color,
            fontSize = DimensionUtils.toSp(DimensionUtils.dp(4.5f)), fontFamily = FontUtils.fontFamily("bold")
        )
    }

    val ShowLabelLambda: @Composable (RowScope.() -> Unit) = {
        val text = stringResource(StringIds.show)
        val color =
            ThemeLocals.LocalAppColors.current.showTextColor
        Text(
            text = text, color = color, fontSize = DimensionUtils.toSp(DimensionUtils.dp(4.5f)),
            fontFamily = FontUtils.fontFamily("bold")
        )
    }
}
