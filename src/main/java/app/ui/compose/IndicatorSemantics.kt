package app.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** The loading overlay's semantics block (AnimatedVisibilityContent); it sets no property. */
val IndicatorSemantics: SemanticsPropertyReceiver.() -> Unit = {}
