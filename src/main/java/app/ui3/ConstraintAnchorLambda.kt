/*
 * Centres an element vertically in its parent and puts its start edge just after the referenced
 * element's end, with a dpOf(2f) gap.
 */
package app.ui3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.helper.dpOf

class ConstraintAnchorLambda(private val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(reference.end, dpOf(2f))
    }
}
