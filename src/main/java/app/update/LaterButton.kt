/*
 * Full-width outlined "later" button for the update popup. A click first hides the popup through
 * the shared visibility state, then runs the caller's onClick. The label is drawn by
 * UpdateComposables.laterText.
 */
package app.update

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.helper.DimensionUtils
import app.ui.palette.ColorPalette

internal class LaterButton(
	private val isVisible: MutableState<Boolean>,
	private val onClick: () -> Unit,
) {
	@Composable
	operator fun invoke() {
		// The DismissAndInvoke wrapper is remembered with onClick as its key, so recompositions
		// reuse the same handler until a different callback arrives.
		OutlinedButton(
			onClick = remember(onClick) { DismissAndInvoke(isVisible, onClick) },
			modifier = Modifier.fillMaxWidth(),
			border = BorderStroke(DimensionUtils.toDp(0.1F), ColorPalette.outline),
			shape = RoundedCornerShape(DimensionUtils.toDp(1.5F)),
			colors = ButtonDefaults.outlinedButtonColors(Color.Unspecified),
		) {
			// The label lambda is an extension on RowScope, so it is invoked with the button's
			// content scope as its receiver.
			UpdateComposables.laterText(this)
		}
	}
}
