/*
 * A stateless constraint block that centers a composable by linking all four of its edges to the
 * parent's edges; the private constructor leaves CENTER_CONSTRAINTS as the only instance.
 */
package app.ui3

import androidx.constraintlayout.compose.ConstrainScope

internal class ConstrainCenter private constructor() : Function1<ConstrainScope, Unit> {
    companion object {
        val CENTER_CONSTRAINTS = ConstrainCenter()
    }

    override fun invoke(it: ConstrainScope) {
        val parent = it.parent
        it.top.linkTo(parent.top)
        it.bottom.linkTo(parent.bottom)
        it.start.linkTo(parent.start)
        it.end.linkTo(parent.end)
    }
}
