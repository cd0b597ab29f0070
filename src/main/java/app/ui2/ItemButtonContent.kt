/*
 * Renders a filled button with a transparent, zero-width border. On click it runs an
 * ItemClickAction built from the label, the shared item reference and the callback, and it shows
 * the shared show label.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.helper.DimensionUtils
import app.model.ItemModel
import app.notification.ClickCallback
import app.ui.theme.ThemeLocals
import kotlin.jvm.internal.Ref

/**
 * itemState is a mutable reference, so the click uses whatever item it holds at click time, not at
 * composition.
 */
class ItemButtonContent(
    val scope: RowScope,
    val label: String,
    val itemState: Ref.ObjectRef<ItemModel?>,
    val onClick: ClickCallback
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A weight of 1 with fill splits the row evenly with weighted siblings. For example,
        // beside the dismiss button each takes half.
        OutlinedButton(
            onClick = ItemClickAction(
                label = label,
                itemState = itemState,
                onClick = onClick
            ),
            modifier = with(scope) { Modifier.fillMaxWidth(1f).weight(1f, true) },
            shape = RoundedCornerShape(DimensionUtils.dp(4.75f)),
            border = BorderStroke((0.dp), Color.Transparent),
            colors = ButtonDefaults.buttonColors(backgroundColor = ThemeLocals.LocalAppColors.current.itemBackground),
            content = CloseShowLambdas.ShowLabelLambda
        )
    }
}
