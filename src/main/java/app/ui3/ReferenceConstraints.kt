/*
 * Constraint block that centres an element vertically in its parent and places its end 2 dp before
 * the start of the given reference.
 */
package app.ui3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.helper.DimensionUtils

class ReferenceConstraints(
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(reference.start, margin = DimensionUtils.dp(2f))
    }
}
