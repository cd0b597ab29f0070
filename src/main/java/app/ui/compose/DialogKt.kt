/*
 * Shows a message in a dialog until it is dismissed, then hides the dialog and tells the app's
 * message handler to dismiss the message. The visibility flag is remembered without a key, so
 * recomposing with a different message keeps the current state and does not reopen a dialog that
 * was closed.
 */
package app.ui.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import app.helper.DimensionUtils
import app.ui.theme.FontUtils
import app.ui.theme.ThemeLocals
import com.brivotor.core.App

@SuppressLint("ClickableViewAccessibility")
@Composable
fun showMessage(message: String) {
    // Starts true on first composition. Nothing here sets it back to true after a dismissal, so
    // the dialog stays hidden while this call remains in the composition.
    val showBanner = remember { mutableStateOf(true) }

    if (showBanner.value) {
            // With Dialog's default properties, a back press or an outside tap dismisses the
            // dialog. The flag is cleared first, and then the message handler is notified.
            Dialog(onDismissRequest = {
                showBanner.value = false
                App.messageState
                App.instance().messageHandler.dismissMessage()
            }) {
                Box(
                    Modifier
                        .wrapContentSize()
                        .background(
                            ThemeLocals.localAppColors.current.cardBackground,
                            RoundedCornerShape(DimensionUtils.dp(2f))
                        )
                        .padding(DimensionUtils.dp(4f)),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // With one line allowed, a longer message is cut off rather than wrapped.
                    Text(
                        text = message,
                        color = ThemeLocals.localAppColors.current.textColor,
                        fontSize = DimensionUtils.dpToSp(DimensionUtils.dp(5f)),
                        fontFamily = FontUtils.fontFamily("bold"),
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        modifier = Modifier.align(Alignment.CenterEnd)
                            .padding(all = DimensionUtils.dp(3f))
                    )
                }
            }
    }
}
