/*
 * Builds the score screen's tab strip and tab bodies in one pass. For each enabled section
 * (standings, live score, fixture) it draws a chip and appends the matching body to the shared
 * tabs list, so each chip's position is also its body's index. A Surface then shows the body
 * AnimatedTabContent2 picks from that list, and a ThemedSurface below it renders ScoreTabsBody.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.di.StringIds
import app.helper.DimensionUtils
import app.livescore.FixtureViewModel
import app.ui.compose.ThemedSurface
import app.ui.theme.LocalAppColors
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.LiveScore

internal class ScoreTabsContent(
    private val index: Int,
    private val visibleState: MutableState<Boolean>,
    private val config: Config,
    private val score: LiveScore,
    private val actions: FixtureViewModel,
    private val tabs: MutableList<@Composable (() -> Unit)>
) {
    @Composable
    operator fun invoke() {
        // Clearing first stops a recomposition from appending the bodies again, which would
        // duplicate tabs and shift their indexes.
        tabs.clear()
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

                // The flags are nullable, so null hides a section the same way false does.
                if (score.showStandings == true) {
                    // tabs.size before the add is this chip's index; with all three sections
                    // shown, standings gets 0, live score 1 and fixture 2.
                    ScoreComponents.TournamentChip(
                        stringResource(StringIds.standings),
                        Modifier.weight(1f),
                        tabs.size,
                        actions.tabIndex
                    )
                    // The body is added right after its chip, so its list position matches the
                    // index just passed.
                    tabs.add { StandingsContent(score.tournaments, actions, config) }
                }

                if (score.showLiveScore == true) {
                    ScoreComponents.TournamentChip(
                        stringResource(StringIds.livescore),
                        Modifier.weight(1f),
                        tabs.size,
                        actions.tabIndex
                    )
                    tabs.add(app.ui3.LiveScoreTabContent(score, actions, config))
                }
                // The fixture chip's index is 0, 1 or 2, depending on how many of the earlier
                // sections are enabled.
                if (score.showFixture == true) {

                    ScoreComponents.TournamentChip(
                        stringResource(StringIds.fixture),
                        Modifier.weight(1f),
                        tabs.size,
                        actions.tabIndex
                    )
                    tabs.add(app.ui3.FixtureTabContent(score, actions, config))

                }
            }

            // This reads the tabs list filled above, so the Row must finish adding before this
            // content composes.
            Surface(
                modifier = Modifier
                    .background(LocalAppColors.current.backgroundColor, RectangleShape)
                    .padding(DimensionUtils.paddingDp(0.04f)),
                content = { AnimatedTabContent2(actions, tabs, this)() }
            )

            // ScoreTabsBody gets visibleState and index, and it sits below the tab content.
            ThemedSurface(
                Content = app.ui3.ScoreTabsBody(
                    actions, config, visibleState, index
                )
            )
        }
    }
}
