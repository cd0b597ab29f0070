/*
 * Semantics block that sets no properties, for callers needing an empty lambda.
 */
package app.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

val SemanticsLambda: Function1<SemanticsPropertyReceiver, Unit> = { }
