package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import app.di.DrawableIds
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.livescore.LiveScore2ViewModel
import app.modifier.noRippleClickable
import app.ui.theme.FontUtils
import app.ui.theme.LocalAppColors
import com.brivotor.core.domain.model.Data

/**
 * The liveScore2 widget: the current matches one at a time in a row, with arrows to step through
 * them and, when the config's autoSlide is on, a step every 5 s. The matches are fetched at once
 * and then every config.widget.interval seconds while the widget is on screen.
 */
@Composable
fun LiveScoreSecondary(data: Data) {
    if (data.isActive == false) return
    val config = data.config ?: return
    val viewModel: LiveScore2ViewModel = hiltViewModel()
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val matches = viewModel.matches

    DisposableEffect(viewModel) {
        viewModel.startTimer(config.widget.interval.coerceAtLeast(1) * 1000L)
        onDispose { viewModel.screenStop() }
    }
    // Every step (arrow, auto slide) or new list scrolls to the counter and may plan the next slide.
    LaunchedEffect(viewModel.refreshCounter.intValue, matches.size) {
        AutoSlideCoroutine(listState, viewModel, config, scope)
    }

    Box(
        modifier = DimensionUtils.invoke(
            DimensionUtils.themedBackground(Modifier.fillMaxWidth(), config.widget.bgColorDark, config.widget.bgColorLight),
            config.widget.padding
        )
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Box(modifier = Modifier.noRippleClickable {
                    if (viewModel.refreshCounter.intValue > 0) viewModel.refreshCounter.intValue -= 1
                }) {
                    LeftArrowIcon(viewModel)()
                }
                LazyRow(
                    modifier = Modifier.weight(1f),
                    state = listState,
                    userScrollEnabled = false
                ) {
                    items(matches.size) { index ->
                        val match = matches[index]
                        val started = match.matchTime != "MB"
                        val time = match.scheduledDate?.takeIf { it.length >= 16 }?.substring(11, 16) ?: ""
                        ConstraintLayout(
                            modifier = Modifier
                                .fillParentMaxWidth()
                                .padding(vertical = DimensionUtils.dp(1f))
                        ) {
                            MatchScoreRow(this, {}, started, match, time)()
                        }
                    }
                }
                Box(modifier = Modifier.noRippleClickable {
                    if (viewModel.refreshCounter.intValue < matches.size - 1) viewModel.refreshCounter.intValue += 1
                }) {
                    // The right arrow is bright while there is a next match (isLoading, see
                    // AutoSlideCoroutine), as the left one is while there is a previous one.
                    Image(
                        painter = painterResource(
                            if (!AppHelpers.isDarkTheme()) DrawableIds.live_score2_right_arrow
                            else DrawableIds.live_score2_right_arrow_dark
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .size(DimensionUtils.dp(4f))
                            .alpha(if (viewModel.isLoading.value) 1f else 0.3f)
                    )
                }
            }
            // The API's "no match" message, when there is no match to show.
            val message = viewModel.message.value
            if (matches.isEmpty() && message != null) {
                Text(
                    text = message,
                    color = LocalAppColors.current.textColor,
                    fontSize = DimensionUtils.sp(DimensionUtils.dp(3.2f)),
                    fontFamily = FontUtils.fontFamily("regular"),
                    textAlign = TextAlign.Center
                )
            }
        }
        SectionBody(viewModel)
    }
}
