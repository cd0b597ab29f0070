/*
 * Serves as a ConstraintLayout constrainAs block: it pins the element's top and bottom to the
 * parent, and starts it after the reference's end with a DimensionUtils.dp(1f) margin.
 */
package app.ui3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.helper.DimensionUtils

class ConstrainAnchors(
    private val reference: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope): Unit {
        val constrainAs = scope
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(reference.end, DimensionUtils.dp(1f))
    }
}
