package app.di

import androidx.compose.runtime.Composable

/** Drawn under the podcast player bar: the spacer that shows while the bottom bar is shown. */
val playerSheetFooter: @Composable () -> Unit
    get() = ComposeLambdas.spacerContent
