/*
 * Builds the bottom sheet that confirms removing a saved card. ExternalContentSheet lays out a
 * title and a row holding the dismiss and confirm buttons. ButtonClick does the removal: it drops
 * the bookmark, writes false to the shared expandedState to close the sheet, and reloads the slot.
 * expandedState is the one piece of state that the sheet, its dismiss path and both buttons all
 * receive.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.ui.theme.AppColors
import app.ui.theme.ThemeTypography
import com.brivotor.core.R
import ye.ContentSlot

/**
 * The sheet a saved card's bookmark badge opens: asks whether to remove [external] from the
 * saved cards; "remove" does it and reloads the page of [slot], "dismiss" only closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> ExternalContentSheet(
    expandedState: MutableState<Boolean>,
    external: String,
    typography: ThemeTypography,
    colors: AppColors,
    slot: ContentSlot<T>,
) {
    // The slot is widened to ContentSlot<Any> so that one non-generic ButtonClick can hold it.
    // ButtonClick only calls load() on it, and that call takes no T.
    @Suppress("UNCHECKED_CAST")
    val action = slot as ContentSlot<Any>
    // The sheet's dismiss request is handed to DismissAction, which is built over the same
    // expandedState that the buttons get.
    ModalBottomSheet(onDismissRequest = DismissAction(expandedState)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(DimensionUtils.scaledDp(4f)),
            verticalArrangement = Arrangement.spacedBy(DimensionUtils.scaledDp(3f)),
        ) {
            Text(
                text = stringResource(R.string.bookmark_popup_title),
                color = colors.primary,
                style = typography.body,
            )
            // Arrangement.End pushes both buttons to the right edge. Dismiss is composed first, so
            // it sits to the left of the confirm button.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                DismissButton(expandedState, typography, colors).invoke()
                ButtonContent(expandedState, external, typography, colors, action).invoke()
            }
        }
    }
}

/** "Remove": drops [label] from the saved cards, closes the sheet and reloads the page. */
class ButtonClick(
    private val label: String,
    private val action: ContentSlot<Any>,
    private val expandedState: MutableState<Boolean>,
) : () -> Unit {
    /**
     * The bookmark is dropped before load() runs, so the reload reads the saved cards without
     * label. Setting expandedState to false closes the sheet.
     */
    override fun invoke() {
        AppHelpers.toggleBookmark(label, true)
        expandedState.value = false
        action.load()
    }
}

/** The "remove" button's text. */
@Composable
fun ButtonLabel(typography: ThemeTypography, colors: AppColors) {
    Text(
        text = stringResource(R.string.bookmark_popup_confirm),
        color = colors.primary,
        style = typography.button,
    )
}
