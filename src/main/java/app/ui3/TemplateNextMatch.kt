/*
 * Draws a next-match widget from widget config and a match id taken from Data. TemplateNextMatch
 * gets a FixtureViewModel keyed by that id and loads the match on the IO dispatcher. Once the view
 * model's nextMatch state is set, it shows a formatted date line, a divider and a fixed-ratio
 * constraint layout filled by MatchTeamsContent. MatchScore draws a small badge with either the
 * score or the kick-off time. Every colour is picked from a dark/light pair in the config.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.brivotor.core.domain.model.Data
import com.brivotor.core.domain.model.NextMatchModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.livescore.FixtureViewModel
import app.helper.AppHelpers
import app.helper.LoadState
import app.helper.Padding
import app.helper.backgroundFor
import app.helper.dp
import app.helper.gradientBackgroundModifier
import app.helper.sp
import app.ui.theme.ThemeLocals
import app.ui.theme.fontFamily
import app.ui.palette.ColorPalette
import app.ui.compose.CellBackground
import app.ui.compose.ThemedSurface
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@Composable
fun TemplateNextMatch(data: Data) {
    // A null config or a null next-match id returns before anything is drawn and before the
    // LaunchedEffect below is registered, so no load starts either.
    val config = data.config ?: return
    val matchUniqId = data.nextMatch?.matchId ?: return

    // One view model per match, so two next-match widgets on a page keep their own match.
    val fixtureViewModel: FixtureViewModel = hiltViewModel(key = "nextMatch:$matchUniqId")

    // The outer surface takes its gradient and padding from the widget section of the config,
    // while the inner Box uses the cell section's colours and corner radius.
    var modifier: Modifier = Modifier.fillMaxWidth()
    modifier = modifier.gradientBackgroundModifier(config.widget.bgColorDark, config.widget.bgColorLight)
    var padding = config.widget.padding

    ThemedSurface(
        modifier = modifier.Padding(padding)
    ) {
        Box(
            modifier = Modifier.backgroundFor(config.cell.bgColorDark, config.cell.bgColorLight)
                .clip(RoundedCornerShape(dp(config.cell.radius)))
        )
        {
            // Match content appears only after loadNextMatch has filled nextMatch; until then the
            // Box holds only the CellBackground.
            fixtureViewModel.nextMatch.value?.let { nextMatch ->
                val model = nextMatch

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    var cal = Calendar.getInstance()
                    var dateStr =""

                    val scheduledDate = model.scheduledDate
                    if (scheduledDate != null) {
                        // The first ten characters are read as a yyyy-MM-dd date and parsed just
                        // below; the time part is handled separately in MatchScore.
                        val dateText = scheduledDate.substring(0,10)
                        var simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                        var date: Date?

                        try {
                            // A parse failure sets date to null, so dateStr stays empty and the
                            // date Text renders blank.
                            date = simpleDateFormat.parse(dateText)
                        } catch (e: Exception) {
                            // Leave the date unset when the schedule can't be parsed
                            date = null
                        }

                        if(null != date){

                            cal!!.setTime(date)
                            val day = cal!!.get(Calendar.DAY_OF_MONTH)
                            // Calendar.MONTH is zero-based, so adding one gives 1 to 12; day 5
                            // with month index 2 becomes "5.3." before the year, with no leading
                            // zeros.
                            val month = cal!!.get(Calendar.MONTH) + 1
                            val year = cal!!.get(Calendar.YEAR)
                            val antDay = cal!!.get(Calendar.DAY_OF_WEEK)

                            var str = day.toString() + "." + month.toString() + "." + year.toString()
                            var antStr = ""
                            // DAY_OF_WEEK selects the weekday name appended after the numeric
                            // date, giving a string such as "5.3.<year> Cuma".
                            when (antDay) {
                                Calendar.SUNDAY -> antStr = "Pazar"
                                Calendar.MONDAY ->  antStr = "Pazartesi"
                                Calendar.TUESDAY ->   antStr = "Salı"
                                Calendar.WEDNESDAY ->  antStr = "Çarşamba"
                                Calendar.THURSDAY ->   antStr = "Perşembe"
                                Calendar.FRIDAY ->   antStr = "Cuma"
                                Calendar.SATURDAY ->  antStr = "Cumartesi"
                            }
                            dateStr =   str  + " "+ antStr + ""

                        }
                    }

                    Text(
                        text = dateStr,
                        modifier = Modifier.fillMaxWidth().padding(
                            vertical = dp(3f)
                        ),
                        color = AppHelpers.pickThemeColor(config.date.fontColorDark, config.date.fontColorLight),
                        fontSize = sp(dp(config.date.fontSize)),
                        fontFamily = fontFamily(config.date.fontType),
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(ColorPalette.divider)
                    )

                    // The height is derived from the full width at the given ratio, so the teams
                    // row scales with the widget's width.
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(8.522727f)
                    ) {
                        // MatchTeamsContent receives this ConstraintLayout scope, an empty
                        // callback, the loaded match and the config, and the composable it returns
                        // is invoked immediately.
                        MatchTeamsContent(this, {}, nextMatch, config)()
                    }
                }
            }
            // CellBackground is passed whether loadState is Loading; because it comes after the
            // content inside the Box, it is drawn on top of it.
            CellBackground(fixtureViewModel.loadState.value == LoadState.Loading)
        }
    }

    // Keyed on matchUniqId, so the load runs when this enters composition and again whenever
    // matchUniqId changes.
    LaunchedEffect(matchUniqId) {
        // The load runs on Dispatchers.IO as a child of the effect's scope, so it is cancelled
        // when the widget leaves composition or the id changes.
        launch(Dispatchers.IO) {
            fixtureViewModel.loadNextMatch(matchUniqId)
        }
    }
}

@Composable
fun MatchScore(match: NextMatchModel.Match){
    // Only a matchTime of exactly "MB" counts as not started; any other value, null included,
    // shows the score instead of the time.
    var finished = match.matchTime != "MB"
    var time = ""
    try{
        // Characters 11 to 16 are the HH:mm part of a "yyyy-MM-ddTHH:mm..." style string; a null
        // date gives an empty time, and a string that is too short throws and is caught below.
        time   = match.scheduledDate?.substring(11,16) ?: ""
    }
    catch(e:Exception){
        time = ""
    }


    Box(modifier = Modifier
        .size(dp(11f))
        .background(if(finished) ColorPalette.startedMatchBackground else ThemeLocals.LocalAppColors.current.textPrimary, RoundedCornerShape(25))
        , contentAlignment = Alignment.Center) {

                    // Null scores become empty text, so a home score of 2 with no away score shows
                    // "2-".
                    Text ( text= if(finished) "${match.homeScore ?: ""}-${match.awayScore ?: ""}" else time,
                    modifier= Modifier.padding(bottom = dp(0.5f)),
                           color= if(finished) ColorPalette.startedMatchText else ThemeLocals.LocalAppColors.current.textSecondary,
                           fontSize = sp(dp(3.2f)),
                           fontFamily = fontFamily("regular"),
                           textAlign = TextAlign.Center,
                    )
        }
}
