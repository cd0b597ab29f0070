/*
 * Renders an outlined button that closes the dialog through DismissAction and shows the shared
 * close label. It uses the themed button background and the palette border colour.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.helper.DimensionUtils
import app.ui.palette.ColorPalette
import app.ui.theme.ThemeLocals

/**
 * The RowScope is held because weight exists only in a Row's scope, so this must be invoked inside
 * that Row.
 */
class DismissButtonContent(val scope: RowScope) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        OutlinedButton(
            onClick = DismissAction,
            modifier = with(scope) { Modifier.fillMaxWidth(1f).weight(1f, true) },
            shape = RoundedCornerShape(DimensionUtils.dp(4.75f)),
            border = BorderStroke(DimensionUtils.dp(0.1f), ColorPalette.buttonBorder),
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = ThemeLocals.LocalAppColors.current.buttonBackground),
            content = CloseShowLambdas.CloseLabelLambda
        )
    }
}
