/*
 * Renders one week of a fixture list from the view model. It picks the fixture block for the
 * current week and group and writes its match count back into the view model during composition.
 * It then draws a header row with the tournament dropdown, optional group tabs and the filter
 * menu. Below that it lists the matches grouped by calendar day, with a day heading above each
 * group and one MatchRowContent row per match. The view model's week, group, selected index and
 * fixture state decide what appears.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.livescore.FixtureViewModel
import app.helper.dpToSp
import app.helper.scaledDp
import app.ui.theme.FontUtils
import app.ui.theme.LocalAppColors
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.LiveScore
import java.text.SimpleDateFormat
import java.util.Calendar

internal class FixtureListLambda(
    private val config: Config,
    private val viewModel: FixtureViewModel,
    private val tournaments: List<LiveScore.Tournament>,
) {
    @Composable
    operator fun invoke() {
        // A single Calendar, in the default time zone and locale, is reused to build every day
        // heading below.
        val calendar = Calendar.getInstance()
        // Takes the first block whose week equals viewModel.week(); a block with a null group
        // matches any selected group because of the ?: true branch.
        val data = viewModel.fixture.value?.fixture?.firstOrNull {
            it?.week == viewModel.week() && (it?.group?.let { g -> g == viewModel.group() }
                ?: true)
        }
        val matches = data?.matches
        // This is written on every composition; it is 0 when no block matches or the block has no
        // matches.
        viewModel.matchCount.intValue = matches?.size ?: 0
        Column(
            modifier = Modifier
                .background(LocalAppColors.current.background, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TournamentDropdown(
                    config = config,
                    viewModel = viewModel,
                    tournaments = tournaments
                )
                // Group tabs appear only for cup tournaments when the chosen block has a group;
                // the tab list takes every block with a non-null group, in fixture order, keeping
                // duplicates.
                if (viewModel.fixture.value?.tournament?.isCup == true && data?.group != null) TournamentTabs(
                    config = config,
                    viewModel = viewModel,
                    groups = viewModel.fixture.value?.fixture?.filter { it?.group != null }
                        ?.map { it?.group ?: "" }?.toList() ?: emptyList()
                )
                FilterMenu(
                    viewModel = viewModel,
                    config = config
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(top = scaledDp(2.5f)),
                verticalArrangement = Arrangement.spacedBy(1.25.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The first selectedIndex matches are skipped, and the rest are grouped by the
                // yyyy-MM-dd prefix of scheduledDate; groupBy keeps first-seen order. A
                // scheduledDate shorter than 10 characters throws here, and a null one gives a
                // null key and an empty heading.
                matches?.drop(viewModel.selectedIndex.intValue)?.groupBy {
                    it?.scheduledDate?.substring(0, 10)
                }?.forEach { entry ->
                    Text(
                        text = entry.key?.let {
                            val sdf = SimpleDateFormat("yyyy-MM-dd")
                            // If the key does not parse, the heading is built from the fixed
                            // fallback date instead.
                            val date = try {
                                sdf.parse(it)
                            } catch (e: Exception) {
                                sdf.parse("2022-02-02")
                            }
                            date?.let { d ->
                                calendar.time = d
                                // Example: day 15 with MONTH 2 and DAY_OF_WEEK 6 gives the heading
                                // "15 Mart Cuma".
                                val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
                                // Calendar.MONTH is zero-based, so 0 is January and 11 is
                                // December.
                                val monthName = when (calendar[Calendar.MONTH]) {
                                    0 -> "Ocak"
                                    1 -> "Şubat"
                                    2 -> "Mart"
                                    3 -> "Nisan"
                                    4 -> "Mayıs"
                                    5 -> "Haziran"
                                    6 -> "Temmuz"
                                    7 -> "Ağustos"
                                    8 -> "Eylül"
                                    9 -> "Ekim"
                                    10 -> "Kasım"
                                    11 -> "Aralık"
                                    else -> ""
                                }
                                // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
                                val dayName = when (calendar[Calendar.DAY_OF_WEEK]) {
                                    1 -> "Pazar"
                                    2 -> "Pazartesi"
                                    3 -> "Salı"
                                    4 -> "Çarşamba"
                                    5 -> "Perşembe"
                                    6 -> "Cuma"
                                    7 -> "Cumartesi"
                                    else -> ""
                                }

                                "$dayOfMonth $monthName $dayName"
                            } ?: ""
                        } ?: "",
                        fontSize = dpToSp(scaledDp(3.4f)),
                        color = LocalAppColors.current.secondaryText,
                        fontFamily = FontUtils.fontFamily("regular"),
                        textAlign = TextAlign.Start
                    )
                    entry.value.forEach {
                        // Every match whose matchTime is anything other than "MB" counts as live,
                        // and that includes a null match.
                        val live = it?.matchTime != "MB"
                        val time =
                            try {
                                // This takes characters 11 to 15, the HH:mm part after the date
                                // and separator; a shorter string throws and is caught, giving an
                                // empty string.
                                val hour = it?.scheduledDate?.substring(11, 16)
                                hour
                            } catch (ex: java.lang.Exception) {
                                ""
                            }
                        // A null match returns early from the ConstraintLayout lambda, so it draws
                        // no row; otherwise MatchRowContent gets the layout scope, 0 and the live
                        // flag, and its result is invoked.
                        ConstraintLayout { MatchRowContent(this, 0, live, it ?: return@ConstraintLayout)() }
                        Spacer(modifier = Modifier.height(scaledDp(0.5f)))
                    }
                }
            }
        }
    }
}
