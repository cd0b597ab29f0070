/*
 * Renders a "today on TV" widget from a Data model and its Config. Widget draws nothing when the
 * data is inactive or has no config. Otherwise it draws a title, a 1dp separator and a
 * ProgramList. ProgramList flattens the TodayOnTvData groups into one LazyColumn, each group
 * giving a header followed by one ProgramCell per program. Over that list it lays a top-edge
 * gradient, whose height is held in a float state handed to ScrollFadeEffectLambda, and a scroll
 * bar. Sizes pass through DimensionUtils, and colours come from dark/light config pairs resolved
 * by AppHelpers.themeColor.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import app.ui.compose.ScrollFadeEffectLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.Data
import com.brivotor.core.domain.model.TodayOnTv
import com.brivotor.core.domain.model.TodayOnTvData
import app.ui.compose.ConfigScrollBar
import app.ui.compose.ThemedSurface
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.ui.theme.FontUtils
import app.ui.theme.ThemeLocals
import units.TextUnits

/**
 * Lays out home logo, home name, a thin divider, away name and away logo in one fixed-width row,
 * with the tournament name under it when present. The home name is aligned End and the away name
 * Start, so both sit against the divider, and each marquees without end once it exceeds its 23.5
 * scaled-unit width cap.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProgramItem(program: TodayOnTv) {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Teams row
        Row(
            modifier = Modifier.width(DimensionUtils.dp(65f)).height(DimensionUtils.dp(5f)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(DimensionUtils.dp(2.5f), Alignment.CenterHorizontally)
        ) {
            // The logo box is always composed at its fixed size, so a missing homeTeam, logo or
            // big URL leaves an empty square rather than removing the slot.
            Box(modifier = Modifier.size(DimensionUtils.dp(5f)), contentAlignment = Alignment.TopStart) {
                program.homeTeam
                    ?.logo
                    ?.big
                    ?.let { url ->
                        DimensionUtils.RemoteImage(url)
                    }
            }
            // A null team name still composes an empty Text, so the row keeps the same number of
            // children and spacing gaps.
            Text(
                text = program.homeTeam?.name ?: "",
                color = ThemeLocals.LocalAppColors.current.programText,
                fontSize = DimensionUtils.sp(DimensionUtils.dp(3.2f)),
                modifier = Modifier.widthIn(max = DimensionUtils.dp(23.5f)).basicMarquee(iterations = Int.MAX_VALUE),
                fontFamily = FontUtils.fontFamily("regular"),
                textAlign = TextAlign.End,
                maxLines = 1
            )
            // fillMaxHeight makes the divider span the row's fixed 5-unit height.
            Divider(
                modifier = Modifier.width(DimensionUtils.dp(0.25f)).fillMaxHeight(),
                color = ThemeLocals.LocalAppColors.current.programDivider
            )
            Text(
                text = program.awayTeam?.name ?: "",
                color = ThemeLocals.LocalAppColors.current.programText,
                fontSize = DimensionUtils.sp(DimensionUtils.dp(3.2f)),
                modifier = Modifier.widthIn(max = DimensionUtils.dp(23.5f)).basicMarquee(iterations = Int.MAX_VALUE),
                fontFamily = FontUtils.fontFamily("regular"),
                textAlign = TextAlign.Start,
                maxLines = 1
            )
            Box(modifier = Modifier.size(DimensionUtils.dp(5f)), contentAlignment = Alignment.TopStart) {
                program.awayTeam?.logo?.big?.let { url ->
                    DimensionUtils.RemoteImage(url)
                }
            }
        }
        // Tournament name
        if (program.tournamentName != null) {
            // The null check above lets tournamentName be passed as a non-null String; when it is
            // null the column holds only the team row.
            Text(
                text = program.tournamentName,
                color = ThemeLocals.LocalAppColors.current.programText,
                fontSize = DimensionUtils.sp(DimensionUtils.dp(3.2f)),
                modifier = Modifier.width(DimensionUtils.dp(60f)),
                lineHeight = TextUnits.lineHeight(3.2f),
                fontFamily = FontUtils.fontFamily("regular"),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Fixed-width column showing the bold kick-off time, or "-" when time is null, above the channel
 * icon.
 */
@Composable
fun TimeAndChannel(program: TodayOnTv) {
    Column(
        modifier = Modifier.width(DimensionUtils.dp(21.5f)).wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = program.time ?: "-",
            color = ThemeLocals.LocalAppColors.current.timeText,
            fontSize = DimensionUtils.sp(DimensionUtils.dp(3.4f)),
            fontFamily = FontUtils.fontFamily("bold"),
            textAlign = TextAlign.Center
        )
        // aspectRatio(1f, true) matches the height constraint first, so the 7-unit height gives a
        // square icon; tvChannel serves as the accessibility description.
        Image(
            painter = AppHelpers.painter(program.tVIcon),
            contentDescription = program.tvChannel,
            modifier = Modifier.wrapContentWidth().height(DimensionUtils.dp(7f)).aspectRatio(1f, true),
            alignment = Alignment.Center
        )
    }
}

/**
 * Builds the scrollable program list for all groups, capped in height, with the fade overlay and
 * an optional scroll bar drawn on top.
 */
@Composable
fun ProgramList(
    programs: List<TodayOnTvData>,
    config: Config
) {
    val listState = rememberLazyListState()
    // items counts one header per group, and totalPrograms counts program rows, with a null
    // programs list adding 0. For example, groups of 3 and 4 programs give items = 2 and
    // totalPrograms = 7.
    val items = programs.size
    val totalPrograms = programs.sumOf { it.programs?.size ?: 0 }
    // The fade over the list's top edge grows with the scroll, up to 6 scaled dp.
    val fadeHeight = DimensionUtils.dpToPx(DimensionUtils.dp(6f))
    // remember keeps the fade height across recompositions; it starts at 0, so no fade shows
    // before the effect updates it.
    val fadeOffset = remember { mutableFloatStateOf(0f) }
    // ScrollFadeEffectLambda returns a composable lambda that is invoked at once, so it runs
    // within this composition with the list state and fade state.
    ScrollFadeEffectLambda(fadeHeight, listState, fadeOffset, config)()
    // Children of this Box draw in declaration order, so the fade and the scroll bar sit above the
    // list, which scrolls inside the 91.25-unit height cap.
    Box(
        Modifier.heightIn(max = DimensionUtils.dp(91.25f)),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth().background(
                AppHelpers.themeColor(config.widgetTitle.bgColorDark, config.widgetTitle.bgColorLight),
                RectangleShape
            ),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each group adds a header item and then its programs; no keys are given, so items are
            // identified by position.
            programs.forEach { list ->
                item {
                    TodayOnTvTitle(list, config)
                }
                list.programs?.let { progItems ->
                    items(progItems) { program ->
                        ProgramCell(config, program)
                    }
                }
            }
        }
        // The gradient starts from the list's own background colour, so content fades out under
        // the top edge instead of under a visible band.
        val fadeColor = AppHelpers.themeColor(config.widgetTitle.bgColorDark, config.widgetTitle.bgColorLight)
        // The overlay's height is converted from pixels to dp with the current density; at offset
        // 0 it takes no space.
        Box(
            Modifier.fillMaxWidth()
                .height(with(LocalDensity.current) { fadeOffset.floatValue.toDp() })
                .background(Brush.verticalGradient(listOf(fadeColor, Color.Transparent)))
        )
        // Scroll bar only once the list holds more than five programs
        if (totalPrograms > 5) {
            // The threshold counts programs only, not headers, so one group of five programs shows
            // no bar while six do.
            ThemedSurface(
                modifier = Modifier.align(Alignment.TopEnd)
            ) {
                    // The bar receives every LazyColumn item, headers included; the example above
                    // gives 7 + 2 = 9.
                    val total = totalPrograms + items
                    ConfigScrollBar(config, listState, total)
            }
        }
    }
}

/**
 * Only an explicit isActive == false hides the widget, so a null isActive still renders. A null
 * config also renders nothing. Padding values are config pixels converted through
 * DimensionUtils.px.
 */
@Composable
fun Widget(data: Data) {
    if (data.isActive == false) return
    data.config?.let { config ->
        Column(
            modifier = DimensionUtils.themedBackground(
                Modifier.fillMaxWidth().wrapContentHeight(),
                config.widget.bgColorDark,
                config.widget.bgColorLight
            ).padding(
                top = DimensionUtils.px(config.widget.padding.top),
                bottom = DimensionUtils.px(config.widget.padding.bottom),
                start = DimensionUtils.px(config.widget.padding.left),
                end = DimensionUtils.px(config.widget.padding.right)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            WidgetTitle(config)
            // A 1dp line in the cell border colour separates the title from the list.
            Spacer(
                Modifier.fillMaxWidth().height(1.dp)
                    .background(DimensionUtils.parseColor(config.cell.borderColor), RectangleShape)
            )
            // With a null todayOnTv the widget shows only the title and the separator.
            data.todayOnTv?.let { tvList ->
                ProgramList(tvList, config)
            }
        }
    }
}

/**
 * Centered title text whose size, font, colours and line height all come from config.widgetTitle;
 * the box is capped at 20.24 units with 4 units of vertical padding.
 */
@Composable
fun WidgetTitle(config: Config) {
    Box(
        modifier = Modifier.fillMaxWidth().heightIn(max = DimensionUtils.dp(20.24f))
            .background(
                AppHelpers.themeColor(config.widgetTitle.bgColorDark, config.widgetTitle.bgColorLight),
                RectangleShape
            ).padding(
                top = DimensionUtils.dp(4f), bottom = DimensionUtils.dp(4f)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The line height is derived from the same converted font size, so both change together
        // when config.widgetTitle.fontSize changes.
        Text(
            text = config.widgetTitle.text,
            color = AppHelpers.themeColor(config.widgetTitle.fontColorDark, config.widgetTitle.fontColorLight),
            fontSize = DimensionUtils.sp(DimensionUtils.px(config.widgetTitle.fontSize)),
            fontFamily = FontUtils.fontFamily(config.widgetTitle.fontType),
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            lineHeight = DimensionUtils.lineHeightOf(DimensionUtils.sp(DimensionUtils.px(config.widgetTitle.fontSize))),
        )
    }
}

/**
 * One program card whose width comes from config.cell.ratio and whose height is fixed at 18 units.
 * Clip comes first in the modifier chain, so the rectangular border and background that follow are
 * cut to the rounded radius. Padding comes last, insetting only the content while border and
 * background cover the whole cell. An inactive border gets width 0 and draws nothing.
 */
@Composable
fun ProgramCell(config: Config, program: TodayOnTv) {
    Row(
        modifier = Modifier
            .width(DimensionUtils.widthFromRatio(config.cell.ratio))
            .height(DimensionUtils.dp(18f))
            .clip(RoundedCornerShape(DimensionUtils.px(config.cell.radius)))
            .border(
                BorderStroke(
                    if (!config.cell.borderIsActive) 0.dp else DimensionUtils.dp(0.25f),
                    DimensionUtils.parseColor(config.cell.borderColor)
                ),
                RectangleShape
            )
            .background(
                AppHelpers.themeColor(config.cell.bgColorDark, config.cell.bgColorLight),
                RectangleShape
            )
            .padding(
                horizontal = DimensionUtils.dp(3f),
                vertical = DimensionUtils.dp(2f)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // The time and channel column sits left of the teams block, with 2dp between them.
        TimeAndChannel(program)
        ProgramItem(program)
    }
}
