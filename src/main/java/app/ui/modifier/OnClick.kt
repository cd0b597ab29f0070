package app.ui.modifier

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** A plain click. */
fun Modifier.onClick(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
