/*
 * A transition factory that ignores its scope and always returns EnterTransition.None, so
 * destinations appear without animation.
 */
package app.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition

internal object NavEnterTransition : Function1<AnimatedContentTransitionScope<*>, EnterTransition> {
    override fun invoke(enterScope: AnimatedContentTransitionScope<*>): EnterTransition = EnterTransition.None
}
