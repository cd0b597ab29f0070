/*
 * Shared composable pieces for the update popup: the "update now" label, the full-width update
 * button that shows it, and the "later" label. They are kept as lambda values so callers can pass
 * them straight as content, as UpdatePopup and LaterButton do.
 */
package app.update

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.StringIds
import app.helper.DimensionUtils
import app.helper.toSp
import app.ui.palette.ColorPalette
import app.ui.theme.FontUtils
import app.ui.theme.ThemeLocals

internal object UpdateComposables {
	/**
	 * Uses the fixed palette button-text color, meant to contrast with buttonBackground on the
	 * filled update button.
	 */
	val updateNowText: @Composable RowScope.() -> Unit =
		{
			Text(
				stringResource(StringIds.update_now),
				color = ColorPalette.buttonText,
				fontFamily = FontUtils.fontFamily("medium"),
				fontSize = DimensionUtils.toDp(3.75F).toSp(),
			)
		}

	/**
	 * A zero-width, unspecified border and buttonColors with buttonBackground make this outlined
	 * button look filled; clicks go to UpdateNowAction.
	 */
	val updateButton: @Composable () -> Unit =
		{
		    OutlinedButton(
				onClick = UpdateNowAction,
				modifier = Modifier.fillMaxWidth(),
				border = BorderStroke(0.dp, Color.Unspecified),
				shape = RoundedCornerShape(DimensionUtils.toDp(1.5F)),
				colors = ButtonDefaults.buttonColors(ColorPalette.buttonBackground),
			) updateNowText@
			{
				updateNowText(this)
			}
		}

	/**
	 * Unlike updateNowText, the color comes from the theme's LocalAppColors, so it follows
	 * whatever app colors the surrounding composition provides.
	 */
	val laterText: @Composable RowScope.() -> Unit =
	{
		Text(
			stringResource(StringIds.update_later),
			color = ThemeLocals.LocalAppColors.current.textColor,
			fontFamily = FontUtils.fontFamily("medium"),
			fontSize = DimensionUtils.toDp(3.75F).toSp(),
		)
	}
}
