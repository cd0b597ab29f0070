package app.ui3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.helper.DimensionUtils

class ConstrainAnchors2(
    val params: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        val layoutReference = params
        // The two horizontal links use a zero margin. Only the vertical link to params.end gets a
        // gap, scaledDp(1.0f).
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(layoutReference.end, DimensionUtils.scaledDp(1.0f))
    }
}
