/*
 * Holds one next-match entry and draws it with MatchScore when invoked.
 */
package app.ui3

import androidx.compose.runtime.Composable
import com.brivotor.core.domain.model.NextMatchModel

class NextMatchContent (
    private val match: NextMatchModel.Match
) {
    @Composable
    operator fun invoke() {
        match.apply { MatchScore(this@apply) }
    }
}
