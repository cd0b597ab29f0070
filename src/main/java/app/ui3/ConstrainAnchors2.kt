package app.ui3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable
import app.helper.DimensionUtils

class ConstrainAnchors2(
    val params: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        val layoutReference = params
        // The two horizontal links use a zero margin. Only the vertical link to params.d gets a
        // gap, scaledDp(1.0f).
        HorizontalAnchorable.DefaultImpls.a(constrainScope.e, constrainScope.c.c, 0.0f, 6)
        HorizontalAnchorable.DefaultImpls.a(constrainScope.g, constrainScope.c.e, 0.0f, 6)
        VerticalAnchorable.DefaultImpls.a(constrainScope.d, layoutReference.d, DimensionUtils.scaledDp(1.0f), 4)
    }
}
