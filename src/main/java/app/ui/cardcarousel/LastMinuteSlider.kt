/*
 * Renders a horizontal widget row from a Data object: a tappable "more" label that passes its text
 * and external value to AppHelpers.handleExternalLink, followed by the cards. When the widget
 * config's isMarquee is true, the cards sit in a LazyRow repeated a hundred times with arrow and
 * dash separators, and an infinite animation drives small scroll steps that return to the first
 * item at the end. Otherwise a CarouselState built from the card count and interval goes to
 * PagerSection, which renders one cell per page index. Both paths wrap each card in CellData
 * carrying the config, its index and the list of every card's external value.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.ui.cardcarousel

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import app.helper.AppHelpers
import app.helper.applyPadding
import app.helper.scaled
import app.helper.scaledDp
import app.helper.themedBackground
import app.helper.toTextUnit
import app.pager.CarouselState
import app.pager.PagerSection
import app.ui.cell.CellContent
import app.ui.compose.DefaultRippleTheme
import app.ui.compose.ThemedSurface
import app.modifier.noRippleClickable
import app.ui.theme.FontUtils
import com.brivotor.core.domain.cellmodel.CellData
import com.brivotor.core.domain.cellmodel.ClickItemData
import com.brivotor.core.domain.model.Data

/**
 * "Last minute" widget slider.
 * - Shows a "more" button from config.widgetMore
 * - Shows the cards either as an auto-scrolling marquee or as pages with PagerSection
 */
@Composable
fun LastMinuteSlider(data: Data) {
    // Nothing is drawn when the card data is null or empty, or when there is no config, so later
    // code can index items without further checks.
    val items = data.cardData ?: return
    if (items.isEmpty()) return
    val cfg = data.config ?: return

    // The config interval is multiplied by 1000 for intervalMs, so an interval of 3 gives 3000.
    val state = CarouselState(
        pageCount = items.size,
        intervalMs = cfg.widget.interval * 1000L,
        infiniteLoop = cfg.widget.infinityLoop
    )
    // Null external values become empty strings, so the list keeps exactly one entry per card and
    // lines up with each cell's position.
    val downloadListExternal = items.map { it.external ?: "" }

    // Order matters here: the widget colours are applied before the padding and the cell colours
    // after it.
    val widgetModifier = Modifier
        .themedBackground(cfg.widget.bgColorDark, cfg.widget.bgColorLight)
        .applyPadding(cfg.widget.padding)
        .fillMaxWidth()
        .themedBackground(cfg.cell.bgColorDark, cfg.cell.bgColorLight)
    // Layout: "more" button + content
    Row(
        modifier = widgetModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // "More" button from config.widgetMore
        CompositionLocalProvider(LocalRippleTheme provides DefaultRippleTheme) {
            // Fixed scaled padding around a clipped, rounded, themed box; the click handler is
            // attached after the clip.
            Box(
                Modifier
                    .padding(start = 2f.scaledDp(), top = 2.375f.scaledDp(), end = 2f.scaledDp(), bottom = 2.375f.scaledDp())
                    .clip(RoundedCornerShape(cfg.widgetMore.radius.scaled()))
                    .themedBackground(cfg.widgetMore.bgColorDark, cfg.widgetMore.bgColorLight)
                    .noRippleClickable {
                        // Builds a ClickItemData from the more button's own text and external
                        // value only, not from any card.
                        AppHelpers.handleExternalLink(
                            ClickItemData(
                                title = cfg.widgetMore.text,
                                external = cfg.widgetMore.external
                            )
                        )
                    },
                contentAlignment = Alignment.Center
            ) {
                // The label stays on one line and is cut with an ellipsis when too long.
                Text(
                    text = cfg.widgetMore.text,
                    modifier = Modifier
                        .padding(1.1f.scaledDp())
                        .align(Alignment.Center),
                    color = AppHelpers.themedColor(
                        cfg.widgetMore.fontColorDark,
                        cfg.widgetMore.fontColorLight
                    ),
                    fontSize = cfg.widgetMore.fontSize.scaled().toTextUnit(),
                    fontFamily = FontUtils.fontFamilyOf(cfg.widgetMore.fontType),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // Only an explicit true selects marquee; false or null fall through to the paged carousel.
        if (cfg.widget.isMarquee == true) {
            // Marquee mode: LazyRow repeating the cards 100 times
            val listState = rememberLazyListState()
            LazyRow(
                state = listState,
                horizontalArrangement = Arrangement.spacedBy(1f.scaledDp()),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With 3 cards, 100 rounds give 300 cells, and a separator pair before every cell
                // but the very first adds 299 arrows and 299 dashes, 898 items in all.
                for (round in 0 until 100) {
                    items.forEachIndexed { index, item ->
                        if (round != 0 || index != 0) {
                            item { DownArrow() }
                            item { DashLine() }
                        }
                        val cellData = CellData(cardData = item).apply {
                            config = cfg
                            // The position restarts at 0 in each round, so repeated copies share
                            // the indices 0 to n-1.
                            position = index
                            externalList = downloadListExternal
                        }
                        item {
                            CellContent(cellData)
                        }
                    }
                }
            }

            // Autoscroll: scrolls a step on every animation tick, back to the first item at the end
            ThemedSurface {
                // Pixels per scroll step: an interval of 5 gives 2. It is remembered without keys,
                // so it is not recomputed when the config changes.
                val velocity = remember { 10f / cfg.widget.interval }
                val infiniteTransition = rememberInfiniteTransition(label = "")
                // Runs from 0 to 100 over 1,000,000 ms after a 1000 ms delay; its steady per-frame
                // change is what produces the ticks below.
                val value by infiniteTransition.animateFloat(
                    initialValue = 0f,
                    targetValue = 100f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(1000000, 1000, LinearEasing),
                        repeatMode = RepeatMode.Restart
                    ),
                    label = ""
                )

                ThemedSurface {
                    // One effect takes each new value in turn (not one effect per tick), and an
                    // unfinished scroll is not stacked with another.
                    LaunchedEffect(listState) {
                        // snapshotFlow emits each time the animated value changes, and every
                        // emission tries one scroll step.
                        snapshotFlow { value }.collect {
                            if (listState.canScrollForward) {
                                // A step is skipped while an earlier scroll is still running.
                                if (listState.isScrollInProgress.not()) listState.animateScrollBy(velocity)
                            } else {
                                // At the end of the list it animates back to the first item, and
                                // the cycle starts again.
                                listState.animateScrollToItem(0)
                            }
                        }
                    }
                }
            }
        } else {
            // Paged carousel
            PagerSection(
                params = state,
                config = cfg
            ) { idx ->
                val item = items[idx]
                // In paged mode, idx comes from PagerSection and is used directly as an index into
                // items.
                CellContent(
                    CellData(cardData = item).apply {
                        config = cfg
                        position = idx
                        externalList = downloadListExternal
                    }
                )
            }
        }
    }
}
