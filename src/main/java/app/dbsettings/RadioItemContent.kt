/*
 * Draws one option of a radio list as a row with a radio button and its label. Tapping the row
 * selects the option by writing its string into the shared state. Whether it shows as selected
 * comes from comparing that state with the option's string, so two equal strings would show as
 * selected together.
 */
package app.dbsettings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.helper.DimensionUtils

class RadioItemContent(
    private val item: String,
    private val index: Int,
    private val items: List<String>,
    private val selectedState: MutableState<String>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The selectable modifier with the radio-button role sits on the whole row, so the row
        // takes the click; remember keyed on item rebuilds the action only when the item changes.
        val modifier = Modifier
            .wrapContentWidth()
            .selectable(
                selected = selectedState.value == item,
                role = Role.RadioButton,
                onClick = remember(item) { SetStringStateAction(selectedState, item) }
            )
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // onClick is null, so the button only shows the state and the row handles taps.
            RadioButton(
                selected = selectedState.value == item,
                modifier = Modifier.padding(end = DimensionUtils.scaledDp(1.0f)),
                onClick = null
            )
            Text(text = item, fontSize = DimensionUtils.dpToSp(DimensionUtils.scaledDp(3.7f)))
        }
        // Every option except the last gets a spacer; with three items, indices 0 and 1 get one
        // and index 2 does not.
        if (index < items.size - 1) {
            Spacer(modifier = Modifier.height(DimensionUtils.scaledDp(4.0f)))
        }
    }
}
