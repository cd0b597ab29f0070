package app.helper

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Fixed dimensions shared by the app-wide composable lambdas. */
object DimenConstants {
    // Gap left under the player sheet while the bottom bar is shown (value chosen here).
    val spacerHeight: Dp = 8.dp
}
