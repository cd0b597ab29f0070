/*
 * A transition factory that ignores its scope and always returns ExitTransition.None, so
 * destinations disappear without animation.
 */
package app.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition

internal object NavExitTransition : Function1<AnimatedContentTransitionScope<*>, ExitTransition> {
    override fun invoke(exitScope: AnimatedContentTransitionScope<*>): ExitTransition = ExitTransition.None
}
