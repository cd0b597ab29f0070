package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.ui.theme.ThemeManager

/** The loading overlay's spinner, centred in the space it has (as LoadingIndicatorContent draws it). */
@Composable
fun AnimatedVisibilityScope.loadingIndicator() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = ThemeManager.appColors.current.primary)
    }
}

/** The loading overlay's semantics: it reads as "Loading". */
val IndicatorSemantics: SemanticsPropertyReceiver.() -> Unit = { contentDescription = "Loading" }
