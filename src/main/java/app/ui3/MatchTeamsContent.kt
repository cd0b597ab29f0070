/*
 * Draws one match line inside a caller-supplied ConstraintLayout scope: the home team's name and
 * logo on the left, the score in the middle and the away team's logo and name on the right.
 * Calling the instance as a function runs the layout, reading team names and logo URLs from the
 * match and text size, color and font from the config. The score box is pinned to both parent
 * edges so it sits centered, and each side row is anchored to one of its edges, so the sides fill
 * the space left and right of the score.
 */
package app.ui3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.helper.getColor
import app.helper.getDP
import app.helper.getSP
import app.helper.toFontSize
import app.ui.image.ImageUtils
import app.ui.theme.FontUtils
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.NextMatchModel

/**
 * The opt-in is needed because basicMarquee, used on both team names, is an experimental
 * foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
class MatchTeamsContent(
    private val layoutScope: ConstraintLayoutScope,
    private val onClick: () -> Unit,
    private val match: NextMatchModel.Match,
    private val config: Config
) {
    @Composable
    operator fun invoke() {
        with(layoutScope) {
            // Clears the references of the previous pass before creating new ones
            reset()
            // The side rows constrain against refScore, so it is destructured here together with
            // the two logo references before any composable uses them.
            val (
                refHomeLogo,
                refScore,
                refAwayLogo
            ) = createRefs()

            // Linked from the parent's start to the score's start, the home row is centered in the
            // gap left of the score and centered vertically in the parent.
            Row(
                modifier = Modifier.constrainAs(refHomeLogo) {
                    start.linkTo(parent.start)
                    end.linkTo(refScore.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                horizontalArrangement = Arrangement.spacedBy(2f.getDP()),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // A null name shows as an empty string. The fixed width with an endless marquee
                // keeps long names on one scrolling line, and TextAlign.End keeps short names
                // against the logo.
                Text(
                    text = match.homeTeamName.orEmpty(),
                    modifier = Modifier
                        .width(31f.getDP())
                        .basicMarquee(
                            iterations = Int.MAX_VALUE
                        ),
                    fontSize = config.title.fontSize.toFontSize().getSP(),
                    color = config.getColor(config.title.fontColorDark),
                    fontFamily = FontUtils.getFont(config.title.fontType),
                    textAlign = TextAlign.End,
                    maxLines = 1,
                )
                Image(
                    painter = ImageUtils.painterFromUrl(match.homeTeamLogo),
                    contentDescription = "homeTeamLogo",
                    modifier = Modifier.size(5f.getDP())
                )

            }
            // Linked to both parent edges, this box is centered; its start and end are the anchors
            // for the two side rows.
            Box(
                modifier = Modifier.constrainAs(refScore) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                contentAlignment = Alignment.Center,
            ) {
                MatchScore(
                    match = match
                )
            }

            // Mirrors the home row: it spans from the score's end to the parent's end and is
            // centered in that gap.
            Row(
                modifier = Modifier.constrainAs(refAwayLogo) {
                    start.linkTo(refScore.end)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                horizontalArrangement = Arrangement.spacedBy(2f.getDP()),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = ImageUtils.painterFromUrl(match.awayTeamLogo),
                    contentDescription = "awayTeamLogo",
                    modifier = Modifier.size(5f.getDP())
                )

                // Unlike the home name, no textAlign is set, so short names stay at the default
                // start, next to the logo.
                Text(
                    text = match.awayTeamName.orEmpty(),
                    modifier = Modifier
                        .width(31f.getDP())
                        .basicMarquee(
                            iterations = Int.MAX_VALUE
                        ),
                    fontSize = config.title.fontSize.toFontSize().getSP(),
                    color = config.getColor(config.title.fontColorDark),
                    fontFamily = FontUtils.getFont(config.title.fontType),
                    maxLines = 1,
                )


            }
        }
    }
}
