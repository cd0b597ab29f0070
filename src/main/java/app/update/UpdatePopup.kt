/*
 * Renders the update prompt card from a CheckVersion: a title row, a divider, the message, an
 * optional "what's new" list, then the action buttons. When version.isForce is true, both the
 * close icon and the later button are left out, so the card offers no way to dismiss it. Both
 * dismiss paths set isVisible to false before calling onDismiss. The suppression lets the file use
 * APIs that are deprecated at error level.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.update

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import com.brivotor.core.domain.model.CheckVersion
import app.di.DrawableIds
import app.helper.DimensionUtils
import app.helper.toSp
import app.modifier.noRippleClickable
import app.ui.compose.DefaultRippleTheme
import app.ui.theme.FontUtils
import app.ui.theme.ThemeLocals
import app.ui.palette.ColorPalette

internal class UpdatePopup(
	private val version: CheckVersion,
	private val onDismiss: () -> Unit,
	private val isVisible: MutableState<Boolean>,
) {
	@Composable
	operator fun invoke() {
		// Modifier order matters: clip comes before background so the fill gets rounded corners,
		// and padding comes after background so the inset stays inside the colored area.
		Column(
			verticalArrangement = Arrangement.spacedBy(
				DimensionUtils.toDp(2.5F),
				Alignment.CenterVertically
			),
			horizontalAlignment = Alignment.CenterHorizontally,
			modifier = Modifier
				.fillMaxWidth(0.9F)
				.clip(RoundedCornerShape(DimensionUtils.toDp(2.75F)))
				.background(ThemeLocals.LocalAppColors.current.popupBackground)
				.padding(DimensionUtils.toDp(4F)),
		) {
			Row(
				verticalAlignment = Alignment.CenterVertically,
				horizontalArrangement = Arrangement.SpaceBetween,
				modifier = Modifier.fillMaxWidth(),
			) {
				Text(
					text = version.title,
					color = ThemeLocals.LocalAppColors.current.textColor,
					fontFamily = FontUtils.fontFamily("bold"),
					fontSize = DimensionUtils.toDp(4F).toSp(),
					lineHeight = 4F.sp,
				)

				// The close icon is shown only for optional updates. Its handler is remembered
				// with onDismiss as its key, and noRippleClickable gives the tap no ripple.
				if (!version.isForce) Image(
					painter = painterResource(DrawableIds.svg_update_popup_exit),
					contentDescription = "",
					colorFilter = ColorFilter.tint(
						ThemeLocals.LocalAppColors.current.textColor,
						BlendMode.SrcIn
					),
					modifier = Modifier
						.size(DimensionUtils.toDp(3.5F))
						.noRippleClickable(remember(onDismiss) { DismissAndRun(isVisible, onDismiss) })
				)
			}

			Divider(
				thickness = DimensionUtils.toDp(0.25F),
				color = ColorPalette.outline,
			)

			Text(
				text = version.message,
				color = ThemeLocals.LocalAppColors.current.textColor,
				fontFamily = FontUtils.fontFamily("regular"),
				fontSize = DimensionUtils.toDp(3.75F).toSp(),
				lineHeight = DimensionUtils.toDp(3.75F).toSp(),
				modifier = Modifier.fillMaxWidth()
			)

			// Copying the property into a local lets the null check below smart-cast it inside the
			// block.
			val whatsNew = version.whatsNew
			// A null or empty list drops the whole card instead of drawing an empty box.
			if (!whatsNew.isNullOrEmpty()) {
				Column(
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.Start,
					modifier = Modifier
						.fillMaxWidth()
						.clip(RoundedCornerShape(DimensionUtils.toDp(3F)))
						.background(ThemeLocals.LocalAppColors.current.cardBackground)
						.padding(DimensionUtils.toDp(4F))

				) {
					whatsNew.forEachIndexed { index, update ->
						Text(
							text = update.featured,
							color = ThemeLocals.LocalAppColors.current.textColor,
							fontFamily = FontUtils.fontFamily("regular"),
							fontSize = DimensionUtils.toDp(3.75F).toSp(),
							lineHeight = DimensionUtils.toDp(3.75F).toSp(),
						)

						// Separators go between items only. With 3 items, index 0 and 1 get
						// spacer, divider and spacer, while index 2 gets none.
						if (index + 1 < whatsNew.size) {
							Spacer(Modifier.height(DimensionUtils.toDp(1.25F)))
							Divider(
								thickness = DimensionUtils.toDp(0.175F), color = ColorPalette.itemDivider,
							)
							Spacer(Modifier.height(DimensionUtils.toDp(1.25F)))
						}
					}
				}
			}

			Column(
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start,
				modifier = Modifier,
			) {
				// The update button is always shown, with DefaultRippleTheme provided for its
				// click feedback.
				CompositionLocalProvider(LocalRippleTheme provides DefaultRippleTheme, content = UpdateComposables.updateButton)
				// The later button appears only when the update is not forced, and it gets the
				// same ripple theme.
				if (!version.isForce) CompositionLocalProvider(LocalRippleTheme provides DefaultRippleTheme) {
					LaterButton(
						isVisible,
						onDismiss
					)()
				}
			}
		}
	}
}
