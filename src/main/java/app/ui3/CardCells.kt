package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.config.ScrollBehaviour
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.helper.countedItem
import app.helper.spanItem
import app.helper.themedBackground
import app.helper.vWidth
import app.ui.theme.FontUtils
import com.brivotor.core.domain.cellmodel.CellData
import com.brivotor.core.domain.cellmodel.ClickItemData
import com.brivotor.core.domain.model.CardData
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.Data
import ui.cell.CellView
import ui.cell.NewsCell
import ui.cell.bookmarkedCell
import ui.cell.imageCell
import ui.cell.renderImageCell
import ui.cell.renderNewsCell
import ui.cell.renderWidgetCell
import ui.cell.showCell
import ui.cell.showCellReversed
import ui.cell.showCellStyleOne
import ui.cell.showCellStyleThree
import ui.cell.showCellStyleTwo
import ye.ContentSlot
import kotlin.math.absoluteValue

// The news card widgets: a page item whose template names a card layout lists its cards through
// CellContentForCardLayout, which draws each card with that layout (ui.cell).

/**
 * Adds the widget's cards to the page list: a pager for "paging" scroll behaviour, a grid of rows
 * for "vertical" widgets, otherwise one horizontally scrolling row. While the page's search text is not empty only the cards whose
 * title starts with it ("start" search type) or contains it are listed.
 */
fun CellContentForCardLayout(
    scope: LazyListScope,
    data: Data,
    searchTextState: MutableState<String>,
    modifier: Modifier = Modifier,
    cellContent: @Composable (CellData) -> Unit,
) {
    val config = data.config ?: return
    val allCards = data.cardData ?: data.news ?: return
    val query = searchTextState.value.trim()
    val cards = if (query.isEmpty()) allCards else allCards.filter { card ->
        val title = card.title.orEmpty()
        if (config.widget.searchType == "start") title.startsWith(query, ignoreCase = true)
        else title.contains(query, ignoreCase = true)
    }
    if (cards.isEmpty()) return
    val padding = config.widget.padding
    val isTitleVisible = config.widgetTitle.text.isNotEmpty() || config.widgetTitle.icon.isActive
    if (config.widget.scrollBehaviour == ScrollBehaviour.PAGING.value) {
        scope.countedItem { AgendaPager(data, { card -> cellContent(cellOf(card)) }, cards) }
    } else if (config.widget.type == "vertical") {
        scope.spanItem(false) { PaddingSpacer(padding, config) }
        if (isTitleVisible) {
            scope.spanItem(false) { AgendaTitle(config) }
        }
        CardGrid(scope, data, cards, cellContent)
        scope.spanItem(false) { PaddingSpacerLambda(padding, config) }
    } else {
        scope.countedItem {
            PlaceholderEffect(
                modifier = modifier,
                config,
                padding,
                isTitleVisible,
                config.widgetTitle.spacer,
                cards,
                cards.map { it.external ?: "" },
                { card -> cellContent(cellOf(card)) }
            )
        }
    }
}

/** The card as a cell: a card already in a cell keeps its cell, a bare card gets a default one. */
private fun cellOf(cardData: CardData): CellData = cardData as? CellData ?: CellData(cardData = cardData)

// Card layouts named by the widget template.

/** Image with the title (then description) over its foot. */
@Composable
fun CardFullImage1(cellData: CellData) = showCellStyleOne(cellData)

/** Image with the description then the title over its foot, evenly padded. */
@Composable
fun CardFullImage2(cellData: CellData) = showCellStyleTwo(cellData)

/** Image with the category badge, description and title over its foot. */
@Composable
fun CardFullImage3(cellData: CellData) = showCellStyleThree(cellData)

/** Image at the start, title and description beside it, bookmark badge at the end. */
@Composable
fun CardLeftImage1(cellData: CellData, contentSlot: ContentSlot<Any>?) {
    if (contentSlot != null) bookmarkedCell(cellData, contentSlot) else imageCell(cellData)
}

/** Image at the start, description and title beside it. */
@Composable
fun CardLeftImage2(cellData: CellData) = imageCell(cellData)

/** Title, spot and date without an image. */
@Composable
fun CardNoImage1(cellData: CellData) = CellView(cellData)

/** Image on top, then title and spot, then category and date. */
@Composable
fun CardTopImage1(cellData: CellData) = showCell(cellData)

/** Image on top, then category and date, then title and spot. */
@Composable
fun CardTopImage2(cellData: CellData) = showCellReversed(cellData)

/** Author image at the start, name, date and spot beside it, a line below. */
@Composable
fun ColumnistLeftImage1(cellData: CellData) = renderNewsCell(cellData)

/** Author image at the start, name and widget title beside it, a line below. */
@Composable
fun ColumnistLeftImage2(cellData: CellData) = renderWidgetCell(cellData)

/** Author image at the start, name and date aligned to its top, a line below. */
@Composable
fun ColumnistLeftImage3(cellData: CellData) = renderImageCell(cellData)

/** Author image on top, then name and spot, then category and date. */
@Composable
fun ColumnistTopImage1(cellData: CellData) = showCell(cellData)

/** Author image with the name over its foot. */
@Composable
fun ColumnistFullImage1(cellData: CellData) = showCellStyleOne(cellData)

/** A podcast row; a tap plays the widget's news list as a playlist from this item. */
@Composable
fun PodcastCard(cellData: CellData, data: Data) = NewsCell(cellData, data)

/** An agenda card: news-type row with the copy-link menu, image, bookmark and share, title, spot. */
@Composable
fun AgendaCard(cardData: CardData) = NewsCell(cellOf(cardData))

/** The widget title row: its text in the widget title style on the title background. */
@Composable
fun AgendaTitle(config: Config) {
    val widgetTitle = config.widgetTitle
    val padding = config.widget.padding
    val size = DimensionUtils.toSp(DimensionUtils.fontSizeValue(widgetTitle.fontSize))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .themedBackground(widgetTitle.bgColorDark, widgetTitle.bgColorLight)
            .padding(start = DimensionUtils.scaledDp(padding.left), end = DimensionUtils.scaledDp(padding.right)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = widgetTitle.text,
            color = AppHelpers.pickThemeColor(widgetTitle.fontColorDark, widgetTitle.fontColorLight),
            fontSize = size,
            lineHeight = DimensionUtils.lineHeightOf(size),
            fontFamily = FontUtils.fontFamily(widgetTitle.fontType),
            maxLines = 1,
        )
    }
}

/** The gap between the widget title and the first card row. */
@Composable
fun CardGridHeader(config: Config, isVisible: Boolean, titleSpacer: Int, padding: Config.Padding) {
    if (isVisible && titleSpacer > 0) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(DimensionUtils.scaledDp(titleSpacer))
                .themedBackground(config.widget.bgColorDark, config.widget.bgColorLight)
        )
    }
}

/** The widget's "more" link under the cards, when it has a text; a tap opens its link. */
@Composable
fun CardGridFooter(config: Config) {
    val more = config.widgetMore
    if (more.text.isEmpty()) return
    val padding = config.widget.padding
    val size = DimensionUtils.toSp(DimensionUtils.fontSizeValue(more.fontSize))
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .themedBackground(config.widget.bgColorDark, config.widget.bgColorLight)
            .padding(
                start = DimensionUtils.scaledDp(padding.left),
                top = DimensionUtils.scaledDp(2f),
                end = DimensionUtils.scaledDp(padding.right),
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = more.text,
            modifier = Modifier
                .clip(RoundedCornerShape(DimensionUtils.scaledDp(more.radius)))
                .themedBackground(more.bgColorDark, more.bgColorLight)
                .clickable {
                    AppHelpers.handleExternalLink(ClickItemData(title = more.text, external = more.external))
                }
                .padding(horizontal = DimensionUtils.scaledDp(3f), vertical = DimensionUtils.scaledDp(1.5f)),
            color = AppHelpers.pickThemeColor(more.fontColorDark, more.fontColorLight),
            fontSize = size,
            fontFamily = FontUtils.fontFamily(more.fontType),
        )
    }
}

/** Column of a horizontal card widget: top padding, title, a scrolling row of cards, bottom padding. */
@Composable
fun PlaceholderEffect(
    modifier: Modifier = Modifier,
    config: Config,
    padding: Config.Padding,
    isTitleVisible: Boolean,
    titleSpacer: Int,
    cardDataList: List<CardData>,
    viewPagerImages: List<String>,
    imageType: @Composable (CardData) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .themedBackground(config.widget.bgColorDark, config.widget.bgColorLight)
    ) {
        PaddingSpacer(padding, config)
        if (isTitleVisible) {
            AgendaTitle(config)
            CardGridHeader(config, true, titleSpacer, padding)
        }
        LazyRow(
            contentPadding = PaddingValues(
                start = DimensionUtils.scaledDp(padding.left),
                end = DimensionUtils.scaledDp(padding.right),
            ),
            horizontalArrangement = Arrangement.spacedBy(DimensionUtils.scaledDp(config.cell.spacer)),
            content = CardRowScope(cardDataList, config, ArrayList(viewPagerImages), imageType),
        )
        PaddingSpacerLambda(padding, config)
    }
}

/** One card of a horizontal row: cell.ratio of the screen wide. */
@Composable
fun ScoreCard(
    card: CardData,
    config: Config,
    titles: ArrayList<String>,
    cellContent: @Composable (CellData) -> Unit,
) {
    val cellData = CellData(
        config = config,
        position = titles.indexOf(card.external ?: ""),
        externalList = titles,
        cardData = card,
    )
    Box(modifier = Modifier.width(config.cell.ratio.vWidth)) {
        cellContent(cellData)
    }
}

/** Share neighbour pages are drawn smaller than the current one. */
private const val CARD_SHRINK = 0.1f

/** Draws a pager page smaller the farther it is from the current page. */
fun cardLayer(pagerState: PagerState, position: Int): GraphicsLayerScope.() -> Unit = {
    val offset = ((pagerState.currentPage - position) + pagerState.currentPageOffsetFraction)
        .absoluteValue.coerceIn(0f, 1f)
    val scale = 1f - CARD_SHRINK * offset
    scaleX = scale
    scaleY = scale
}

/**
 * Keeps the visible gap between pages at the widget's side padding: a shrunken neighbour opens
 * half the shrink of the card width on its side, which the page spacing gives back.
 */
fun cardPlaced(
    density: Density,
    spacingState: MutableState<Dp>,
    padding: Config.Padding,
): (LayoutCoordinates) -> Unit = { coordinates ->
    val opened = with(density) { (coordinates.size.width * CARD_SHRINK / 2f).toDp() }
    spacingState.value = (DimensionUtils.scaledDp(padding.left) - opened).coerceAtLeast(0.dp)
}

/**
 * The agenda as a pager: one card a page, the neighbours peeking in at the sides. With the
 * widget's infinityLoop the pages wrap around.
 */
@Composable
fun AgendaPager(data: Data, imageType: @Composable (CardData) -> Unit, cards: List<CardData> = data.cardData.orEmpty()) {
    val config = data.config ?: return
    if (cards.isEmpty()) return
    val loop = config.widget.infinityLoop
    val pagerState = rememberPagerState(
        initialPage = if (loop) (Int.MAX_VALUE / 2).let { it - it % cards.size } else 0
    ) { if (loop) Int.MAX_VALUE else cards.size }
    val density = LocalDensity.current
    val padding = config.widget.padding
    val spacingState = remember { mutableStateOf(DimensionUtils.scaledDp(padding.left)) }
    val externals = remember(cards) { cards.map { it.external ?: "" } }
    val page = CardPagerLambda(cards, pagerState, density, padding, spacingState, config, externals, imageType)
    val isTitleVisible = config.widgetTitle.text.isNotEmpty() || config.widgetTitle.icon.isActive
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .themedBackground(config.widget.bgColorDark, config.widget.bgColorLight)
    ) {
        PaddingSpacer(padding, config)
        if (isTitleVisible) {
            AgendaTitle(config)
            CardGridHeader(config, true, config.widgetTitle.spacer, padding)
        }
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(
                start = DimensionUtils.scaledDp(padding.left),
                end = DimensionUtils.scaledDp(padding.right),
            ),
            pageSpacing = spacingState.value,
        ) { position ->
            page(this, position)
        }
        PaddingSpacerLambda(padding, config)
    }
}
