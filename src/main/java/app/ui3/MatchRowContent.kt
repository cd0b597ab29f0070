/*
 * Draws one of two pieces of the fixture screen from three untyped slots whose meaning depends on
 * mode. In mode 0 the slots hold a ConstraintLayoutScope and a match, laid out as a centred score
 * box with the home and away rows attached to its sides. Otherwise they hold an expanded flag, the
 * fixture view model and the week labels, which drive an exposed dropdown.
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
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brivotor.core.domain.model.Fixture
import app.livescore.FixtureViewModel
import image.rememberLogoPainter
import app.ui.theme.LocalAppColors
import app.ui.theme.fontFamily
import app.helper.scaledDp
import app.helper.toTextUnit

/**
 * Two-mode composable lambda: mode 0 lays out a single fixture match
 * (home team, score box, away team) inside a ConstraintLayout; any other
 * mode renders the week dropdown box.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
class MatchRowContent(
    val first: Any,
    val mode: Int,
    val second: Any,
    val third: Any,
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Each branch casts the slots to the types it expects and throws if they hold something
        // else.
        when (mode) {
            0 -> {
                val scope = first as ConstraintLayoutScope
                val match = third as Fixture.FixtureData.Match
                // Clears earlier references before new ones are created, so each recomposition of
                // this block starts from a fresh set.
                scope.reset()
                val (home, season, away) = scope.createRefs()
                with(scope) {
                    // Ends at the score box's start edge; the name comes before the logo so the
                    // logo sits next to the score.
                    Row(
                        modifier = Modifier.constrainAs(home) { end.linkTo(season.start) },
                        horizontalArrangement = Arrangement.spacedBy(2.0f.scaledDp()),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The fixed width of 31 scaled units matches the away name; a longer name
                        // scrolls endlessly instead of wrapping, since maxLines is 1.
                        Text(
                            text = match.homeTeamName ?: "",
                            modifier = Modifier
                                .width(31.0f.scaledDp())
                                .basicMarquee(iterations = Int.MAX_VALUE),
                            color = LocalAppColors.current.textColor,
                            fontSize = 3.5f.scaledDp().toTextUnit(),
                            fontFamily = fontFamily("regular"),
                            textAlign = TextAlign.Start,
                            maxLines = 1,
                        )
                        Image(
                            painter = rememberLogoPainter(match.homeTeamLogo),
                            contentDescription = "homeTeamLogo",
                            modifier = Modifier.size(5.0f.scaledDp()),
                        )
                    }
                    // Only the score box is pinned to the parent's centre; both team rows hang off
                    // its edges, so the box stays centred whatever the team names.
                    Box(modifier = Modifier.constrainAs(season) { centerTo(parent) }) {
                        FixtureRow(match)
                    }
                    // Mirror of the home row: starts at the score box's end edge, with the logo
                    // first.
                    Row(
                        modifier = Modifier.constrainAs(away) { start.linkTo(season.end) },
                        horizontalArrangement = Arrangement.spacedBy(2.0f.scaledDp()),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = rememberLogoPainter(match.awayTeamLogo),
                            contentDescription = "awayTeamLogo",
                            modifier = Modifier.size(5.0f.scaledDp()),
                        )
                        // No textAlign is set here, unlike the home name, so the default alignment
                        // applies.
                        Text(
                            text = match.awayTeamName ?: "",
                            modifier = Modifier
                                .width(31.0f.scaledDp())
                                .basicMarquee(iterations = Int.MAX_VALUE),
                            color = LocalAppColors.current.textColor,
                            fontSize = 3.5f.scaledDp().toTextUnit(),
                            fontFamily = fontFamily("regular"),
                            maxLines = 1,
                        )
                    }
                }
            }
            else -> {
                // Slot order in this mode: expanded flag, fixture view model, week labels.
                val expanded = first as MutableState<Boolean>
                val state = second as FixtureViewModel
                val weeks = third as List<String>
                val isExpanded = expanded.value
                // Remembered per state object, so the same callback is reused across
                // recompositions; it stores whatever open state the dropdown box requests.
                val handleExpandedChange: (Boolean) -> Unit =
                    remember(expanded) { { isOpen: Boolean -> expanded.value = isOpen } }
                ExposedDropdownMenuBox(
                    expanded = isExpanded,
                    onExpandedChange = handleExpandedChange,
                ) {
                    // The field receives the same expanded state so it can close the menu itself.
                    WeekDropdownField(expanded, state, weeks)
                }
            }
        }
    }
}
