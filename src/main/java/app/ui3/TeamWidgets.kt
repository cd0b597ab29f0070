/*
 * Draws two team widgets: team info from the page's own data, and the squad list fetched through
 * LiveScoreViewModel. Both hide when isActive is false, and both draw nothing without a config.
 * TeamInfoWidget shows the logo and name, then fact lines that drop out when empty, then result
 * pills. TeamPlayers loads the squad for the resolved team id, draws the title and one
 * TeamPlayerItem per player, and lays the loading state over them with CellBackground.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.helper.LoadState
import app.image.rememberUrlPainter
import app.livescore.LiveScoreViewModel
import app.ui.compose.CellBackground
import app.ui.theme.FontUtils
import com.brivotor.core.R
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.Data

/**
 * The teamInfo widget: the team's logo, name and league, then its facts (foundation year,
 * manager, president, venue) and its recent results, in the config's title and date styles.
 */
@Composable
fun TeamInfoWidget(data: Data) {
    // Only an explicit false hides the widget; a null isActive counts as active.
    if (data.isActive == false) return
    val config = data.config ?: return
    val info = data.teamInfo ?: return
    // The title colour is reused for the team name and, at 10% alpha, for the background of the
    // result pills.
    val titleColor = AppHelpers.pickThemeColor(config.title.fontColorDark, config.title.fontColorLight)
    Column(
        modifier = DimensionUtils.invoke(
            DimensionUtils.themedBackground(Modifier.fillMaxWidth(), config.widget.bgColorDark, config.widget.bgColorLight),
            config.widget.padding
        ),
        verticalArrangement = Arrangement.spacedBy(DimensionUtils.dp(1.25f))
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(DimensionUtils.dp(3f)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Uses the largest logo available, trying big, then medium, then small.
            Image(
                painter = rememberUrlPainter(info.logo?.big ?: info.logo?.medium ?: info.logo?.small),
                contentDescription = "teamLogo",
                modifier = Modifier.size(DimensionUtils.dp(15f))
            )
            Column {
                Text(
                    text = info.teamName ?: "",
                    color = titleColor,
                    fontSize = DimensionUtils.sp(DimensionUtils.dp(config.title.fontSize)),
                    fontFamily = FontUtils.fontFamily(config.title.fontType),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // The league line, when present, appears under the name in the date style rather
                // than the title style.
                info.league?.let { TeamInfoText(it, config) }
            }
        }
        // Each fact goes through TeamInfoRow, which leaves out a null or empty value, so missing
        // facts leave no gap.
        TeamInfoRow(stringResource(R.string.team_info_foundation), info.foundationYear, config)
        TeamInfoRow(stringResource(R.string.team_info_manager), info.managerName, config)
        TeamInfoRow(stringResource(R.string.team_info_director), info.directorName, config)
        TeamInfoRow(stringResource(R.string.team_info_venue), info.venueName, config)
        // A null performance list counts as empty, and then the whole results row, including its
        // label, is left out.
        val performance = info.performance.orEmpty()
        if (performance.isNotEmpty()) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(DimensionUtils.dp(1.25f)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TeamInfoText(stringResource(R.string.team_info_performance), config)
                for (result in performance) {
                    // RoundedCornerShape(25) rounds each corner by 25 percent of the pill's size.
                    Box(
                        modifier = Modifier
                            .background(titleColor.copy(alpha = 0.1f), RoundedCornerShape(25))
                            .padding(horizontal = DimensionUtils.dp(1.25f)),
                        contentAlignment = Alignment.Center
                    ) {
                        TeamInfoText(result, config)
                    }
                }
            }
        }
    }
}

/** One fact line ("label: value"); a missing value draws no line. */
@Composable
private fun TeamInfoRow(label: String, value: String?, config: Config) {
    // Null and empty values are both dropped, so a fact is never shown with an empty value after
    // the colon.
    if (value.isNullOrEmpty()) return
    TeamInfoText("$label: $value", config)
}

/**
 * Writes secondary text in the config's date style; league, facts and results all use it.
 */
@Composable
private fun TeamInfoText(text: String, config: Config) {
    Text(
        text = text,
        color = AppHelpers.pickThemeColor(config.date.fontColorDark, config.date.fontColorLight),
        fontSize = DimensionUtils.sp(DimensionUtils.dp(config.date.fontSize)),
        fontFamily = FontUtils.fontFamily(config.date.fontType)
    )
}

/**
 * The fullTeamPlayers widget: the squad of the page's team (liveScore.teamId, else the team info's
 * team), fetched from the API, under the list's title.
 */
@Composable
fun TeamPlayers(data: Data) {
    // Only an explicit false hides the widget; a null isActive counts as active.
    if (data.isActive == false) return
    val config = data.config ?: return
    // The live-score team id wins over the team info's id; with neither, nothing is drawn and
    // nothing is fetched.
    val teamId = data.liveScore?.teamId ?: data.teamInfo?.teamId ?: return
    val viewModel: LiveScoreViewModel = hiltViewModel()
    // Keyed on the view model and team id, so the players load once per team rather than on every
    // recomposition.
    LaunchedEffect(viewModel, teamId) { viewModel.loadTeamPlayers(teamId) }
    // Reading the state value here makes the widget recompose when the players arrive. Until then
    // it is null, and the title and list are left out.
    val widget = viewModel.teamPlayers.value
    Box(
        modifier = DimensionUtils.invoke(
            DimensionUtils.themedBackground(Modifier.fillMaxWidth(), config.widget.bgColorDark, config.widget.bgColorLight),
            config.widget.padding
        )
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(DimensionUtils.dp(1.25f))) {
            widget?.title?.let { title ->
                Text(
                    text = title,
                    color = AppHelpers.pickThemeColor(config.title.fontColorDark, config.title.fontColorLight),
                    fontSize = DimensionUtils.sp(DimensionUtils.dp(config.title.fontSize)),
                    fontFamily = FontUtils.fontFamily(config.title.fontType)
                )
            }
            widget?.players?.forEach { player -> TeamPlayerItem(player, config) }
        }
        // CellBackground is drawn after the column in the same Box, so it sits on top of the list.
        // It gets true only while loadState is Loading.
        CellBackground(viewModel.loadState.value == LoadState.Loading)
    }
}
