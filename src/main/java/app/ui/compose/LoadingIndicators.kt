package app.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo

// The widgets' loading overlay: a centred spinner that fades out when loading ends.

/** Shows the spinner while [isLoading]; it fades out over a second when loading ends. */
@Composable
fun ViewOpenEvent(isLoading: Boolean) {
    AnimatedVisibility(
        visible = isLoading,
        enter = EnterTransition.None,
        exit = fadeOut(tween(1000)),
    ) {
        LoadingIndicatorContentAlt(this)
    }
}

/** The spinner inside an AnimatedVisibility. */
@Composable
fun AnimatedVisibilityScope.loadingIndicator() {
    LoadingIndicatorContent(this)
}

/** Semantics of the loading overlay: an indeterminate progress bar. */
object IndicatorSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
    }
}
