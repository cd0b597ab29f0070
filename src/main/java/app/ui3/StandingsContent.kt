/*
 * Renders a league table screen: a top row holds the tournament picker and, for cup tournaments,
 * group tabs, followed by a column-header line and one row per team. All table data is read from
 * viewModel.standingsState, so the table recomposes when that state changes. Which group's rows
 * appear depends on viewModel.selectedGroupName(). The number of rows drawn is capped by
 * viewModel.visibleCount, while the full row count is written back to viewModel.standingCount.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextOverflow

import app.image.rememberUrlPainter
import app.livescore.FixtureViewModel
import app.ui.theme.AppColors
import app.ui.theme.FontUtils
import app.ui.theme.LocalAppColors
import app.helper.DimensionUtils
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.LiveScore
import com.brivotor.core.domain.model.Standings

@Composable
fun StandingsContent(
	tournaments: List<LiveScore.Tournament?>?,
	viewModel: FixtureViewModel,
	config: Config?
) {
	val appColors: AppColors = LocalAppColors.current
	val shape: Shape = RectangleShape
	Column(
		modifier = Modifier.background(appColors.background, shape),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		Row(
			modifier = Modifier.fillMaxSize(1.0f),
			horizontalArrangement = Arrangement.spacedBy(DimensionUtils.dp(3.0f)),
			verticalAlignment = Alignment.CenterVertically
		) {
			TournamentDropdown(config, viewModel, tournaments)
			val standingState: MutableState<Standings?> = viewModel.standingsState
			// A null standings value or a null tournament counts as not a cup, so no tabs appear
			// until data with a cup tournament arrives.
			val isCupTournament = standingState.value?.tournament?.isCup == true
			// Cup tournaments get a tab per named group
			if (isCupTournament) {
				val standingState2: MutableState<Standings?> = viewModel.standingsState
				val groups: List<Standings.Group?>? = standingState2.value?.groups
				// Groups without a name are dropped, so tabs list only named groups; if none
				// remain, the tab row is not shown at all.
				val nonNullGroups = groups?.filter { g -> g?.name != null }
				val nonNullNames = nonNullGroups?.map { g -> g?.name ?: "" }
				if (nonNullNames != null) {
					if (!nonNullNames.isEmpty()) {
						TournamentTabs(config, viewModel, nonNullNames)
					}
				}
			}
		}
		Column(
			modifier = Modifier.fillMaxSize(1.0f),
			verticalArrangement = Arrangement.spacedBy(DimensionUtils.dp(1.25f)),
			horizontalAlignment = Alignment.Start
		) {
			Row(
				modifier = Modifier.fillMaxSize(1.0f),
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.Top
			) {
				// The 0.8/0.2 weights match those of the team rows below, so the three header
				// labels sit above the played, average and point columns.
				Spacer(modifier = Modifier.weight(0.8f, true))
				Row(
					modifier = Modifier.weight(0.2f, true),
					horizontalArrangement = Arrangement.SpaceBetween,
					verticalAlignment = Alignment.Top
				) {
					Text(
						text = " O",
						color = appColors.text,
						fontSize = DimensionUtils.sp(DimensionUtils.dp(3.5f)),
						fontFamily = FontUtils.fontFamily("regular")
					)
					Text(
						text = "Av",
						color = appColors.text,
						fontSize = DimensionUtils.sp(DimensionUtils.dp(3.5f)),
						fontFamily = FontUtils.fontFamily("regular")
					)
					Text(
						text = " P",
						color = appColors.text,
						fontSize = DimensionUtils.sp(DimensionUtils.dp(3.5f)),
						fontFamily = FontUtils.fontFamily("regular")
					)
				}
			}
			val selectedState = viewModel.standingsState
			val standingsData = selectedState.value
			// When a group name is selected but no group matches it, selectedGroup is null and no
			// team rows are drawn.
			val selectedGroup =
				if (standingsData != null) standingsData.groups?.find { group -> group?.name == viewModel.selectedGroupName() } else null
			// Without a selected group name, the last group's standings are shown
			val allStandings: List<Standings.Group.Standing?>? = if (viewModel.selectedGroupName() == null)
				standingsData?.groups?.lastOrNull()?.standings else selectedGroup?.standings
			// The count is taken before the visibleCount cap is applied: with 20 standings and
			// visibleCount 10, standingCount becomes 20 and ten rows are drawn.
			val count = allStandings?.size ?: 0
			// This writes view-model state during composition, and the value always reflects the
			// whole group rather than the rows shown.
			viewModel.standingCount.intValue = count
			// take throws on a negative count, so visibleCount must stay at zero or above; a cap
			// larger than the list shows every row.
			val standings = allStandings?.take(viewModel.visibleCount.intValue)
			if (standings != null) {
				for ((index, standing) in standings.withIndex()) {
					Row(
						modifier = Modifier.fillMaxSize(1.0f),
						horizontalArrangement = Arrangement.SpaceBetween,
						verticalAlignment = Alignment.Top
					) {
						Row(
							modifier = Modifier.weight(0.8f, true),
							horizontalArrangement = Arrangement.spacedBy(DimensionUtils.dp(1.25f)),
							verticalAlignment = Alignment.CenterVertically
						) {
							// The rank shown is the row's position in the list plus one, not a
							// field of the standing, so the list order alone decides the ranking.
							Text(
								text = (index + 1).toString(),
								modifier = Modifier.width(DimensionUtils.dp(5.0f)),
								color = appColors.text,
								fontSize = DimensionUtils.sp(DimensionUtils.dp(3.5f)),
								fontFamily = FontUtils.fontFamily("regular")
							)
							Image(
								painter = rememberUrlPainter(standing?.teamLogo),
								contentDescription = "teamLogo",
								modifier = Modifier.size(DimensionUtils.dp(5.0f))
							)
							Spacer(modifier = Modifier.width(DimensionUtils.dp(2.0f)))
							// Long team names are cut to one line with an ellipsis so the stat
							// columns keep their width.
							Text(
								text = standing?.teamName ?: "",
								color = appColors.text,
								fontSize = DimensionUtils.sp(DimensionUtils.dp(3.5f)),
								fontFamily = FontUtils.fontFamily("regular"),
								overflow = TextOverflow.Ellipsis,
								maxLines = 1
							)
						}
						Row(
							modifier = Modifier.weight(0.2f, true),
							horizontalArrangement = Arrangement.SpaceBetween,
							verticalAlignment = Alignment.Top
						) {
							// Missing values fall back to short placeholder strings instead of
							// being left out, which keeps the three columns in place.
							Text(
								text = standing?.played?.let { DimensionUtils.formatInt(it) } ?: "´ ",
								color = appColors.text,
								fontSize = DimensionUtils.sp(DimensionUtils.dp(3.5f)),
								fontFamily = FontUtils.fontFamily("bold")
							)
							Text(
								text = standing?.average?.let { DimensionUtils.formatInt(it) } ?: "  ",
								color = appColors.text,
								fontSize = DimensionUtils.sp(DimensionUtils.dp(3.5f)),
								fontFamily = FontUtils.fontFamily("bold")
							)
							Text(
								text = standing?.point?.let { DimensionUtils.formatInt(it) } ?: "  ",
								color = appColors.text,
								fontSize = DimensionUtils.sp(DimensionUtils.dp(3.5f)),
								fontFamily = FontUtils.fontFamily("bold")
							)
						}
					}
					// A thin gap follows every team row, including the last one.
					Spacer(modifier = Modifier.height(DimensionUtils.dp(0.25f)))
				}
			}
		}
	}
}
