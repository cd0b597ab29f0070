/*
 * Lays out one match line inside a ConstraintLayout: home team name and logo, then a score box,
 * then away logo and name, all linked to the parent top. The score box is pinned to both parent
 * edges, so it centres horizontally, and the two team rows hang off its start and end edges.
 * isLive picks between a homeScore-awayScore label in live palette colours and the status text in
 * theme colours. A null match leaves the names and scores empty. invoke resets the scope before
 * creating its three references, so it expects to own every reference in that scope.
 */
package app.ui3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brivotor.core.domain.model.CurrentMatches
import app.helper.dp
import app.helper.sp
import app.image.rememberUrlPainter
import app.ui.palette.ColorPalette
import app.ui.theme.FontUtils
import app.ui.theme.LocalAppColors

/**
 * match may be null, and status is shown only when isLive is false.
 */
class MatchScoreRow(
    private val layoutScope: ConstraintLayoutScope,
    private val onClick : ()->Unit,
    private val isLive : Boolean,
    private val match: CurrentMatches.CurrentMatch?,
    private val status : String

) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke() {

        // Drop the references of the previous composition before creating new ones.
        layoutScope.reset()
        // The three references are created again on each composition, after the reset. The
        // constraints below point at one another, so all three must exist before the constrainAs
        // blocks that link to them.
        val homeTeamRef = layoutScope.createRef()
        val scoreBoxRef = layoutScope.createRef()
        val awayTeamRef = layoutScope.createRef()

        with(layoutScope) {
            // The home row is tied by its end to the box's start, so it extends leftwards from the
            // box. The name keeps a fixed width, and basicMarquee with Int.MAX_VALUE iterations
            // keeps scrolling a name that does not fit, with no practical stop.
            Row(
                Modifier
                    .constrainAs(homeTeamRef) {
                        top.linkTo(parent.top)
                        end.linkTo(scoreBoxRef.start)
                    },
                horizontalArrangement = Arrangement.spacedBy(1.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = match?.getHomeTeamName() ?: "",
                    textAlign = TextAlign.Center,
                    modifier = Modifier.width(dp(35f)).basicMarquee(iterations = Int.MAX_VALUE),
                    color = LocalAppColors.current.teamNameText,
                    fontSize = sp(dp(3.5f)),
                    fontFamily = FontUtils.fontFamily("regular"),
                    maxLines = 1
                )
                Image(
                    painter = rememberUrlPainter(match?.getHomeTeamLogo()),
                    contentDescription = "homeTeamLogo",
                    modifier = Modifier
                        .size(dp(5f))
                )
            }
            // Both the box background and the text colour inside it switch on isLive: theme
            // colours when not live, ColorPalette live colours when live.
            Box(modifier = Modifier
                .width(dp(11f))
                .background(
                    if(!isLive)
                        LocalAppColors.current.scoreBoxBackground
                    else
                        ColorPalette.liveScoreBoxBackground ,
                    shape = RoundedCornerShape(15)
                )
                .constrainAs(scoreBoxRef) {
                    // The box is centred horizontally, and its horizontal place decides where both
                    // team rows land.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            , contentAlignment = Alignment.Center) {
                // For example, a live match with homeScore 2 and awayScore 1 gives "2-1", and a
                // null match gives "-". When the match is not live, the status string is shown as
                // is.
                Text(
                    text = if(isLive) "${match?.homeScore ?: ""}-${match?.awayScore ?: ""}" else "${status}",
                    fontSize = sp(dp(3.2f)),
                    color = if(!isLive )
                        LocalAppColors.current.scoreText
                    else
                        ColorPalette.liveScoreText ,
                    modifier = Modifier
                        .padding(bottom = dp(.5f)),
                    fontFamily = FontUtils.fontFamily("regular")
                )
            }

            // This row mirrors the home row. Its start is tied to the box's end, and the logo
            // comes first, so both logos sit next to the score box.
            Row(
                Modifier
                    .constrainAs(awayTeamRef) {
                        top.linkTo(parent.top)
                        start.linkTo(scoreBoxRef.end)
                    },
                horizontalArrangement = Arrangement.spacedBy(dp(1f)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = rememberUrlPainter(match?.getAwayTeamLogo()),
                    contentDescription = "awayTeamLogo",
                    modifier = Modifier
                        .size(dp(5f))
                )
                Box(contentAlignment = Alignment.TopCenter) {
                    Text(
                        text = match?.getAwayTeamName() ?: "",
                        modifier = Modifier.width(dp(35f)).basicMarquee(iterations = Int.MAX_VALUE),
                        color = LocalAppColors.current.teamNameText,
                        fontSize = sp(dp(3.5f)),
                        fontFamily = FontUtils.fontFamily("regular"),
                        maxLines = 1
                    )
                }
            }
        }
    }
}
