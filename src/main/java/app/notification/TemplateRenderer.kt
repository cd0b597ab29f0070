/*
 * Maps each widget's template string to the Compose content that draws it inside a lazy list.
 * addTemplateItems runs while a LazyListScope is being built: it adds items itself for the card
 * layouts, album, agenda, static, stream, description and generic menu templates, and wraps every
 * other template in one countedItem that calls the composable renderTemplate. Both functions do
 * nothing when data.config is null. Several branches write back into the shared data objects: the
 * agenda branch can rewrite Config fields, and the advertorial and ads branches set a config
 * field. The stream branch also starts a scroll coroutine from list-building code.
 */
package app.notification

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.brivotor.core.domain.model.CardData
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.Data
import com.brivotor.core.domain.model.Stats
import com.brivotor.core.domain.model.Stream

import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ads.AdContent
import ads.PlayEvent

import app.config.ScrollBehaviour
import ye.ContentSlot
import app.helper.AppHelpers
import app.helper.cellRatio
import app.helper.countedItem
import app.helper.fontSizeUnit
import app.helper.hexToColor
import app.helper.scaledSize
import app.helper.spanItem
import app.style.ConfigUtils
import app.ui.news.HeadlineItem
import app.ui.cardcarousel.LastMinuteSlider
import app.ui.news.renderCarousel
import app.ui.palette.ColorPalette
import app.ui.searchbar.SearchBar
import app.ui.searchbar.SearchBarForSearchScreen
import app.ui.theme.FontUtils
import app.ui3.AdWarningEvent
import app.ui3.AgendaCard
import app.ui3.AgendaPager
import app.ui3.AgendaTitle
import app.ui3.CardFullImage1
import app.ui3.CardFullImage2
import app.ui3.CardFullImage3
import app.ui3.CardGrid
import app.ui3.CardLeftImage1
import app.ui3.CardLeftImage2
import app.ui3.CardNoImage1
import app.ui3.CardTopImage1
import app.ui3.CardTopImage2
import app.ui3.CellContentForCardLayout
import app.ui3.ColumnistFullImage1
import app.ui3.ColumnistLeftImage1
import app.ui3.ColumnistLeftImage2
import app.ui3.ColumnistLeftImage3
import app.ui3.ColumnistTopImage1
import app.ui3.DateInfo
import app.ui3.DescriptionListItem
import app.ui3.DetailAlbumItem
import app.ui3.DetailDescriptionContent
import app.ui3.DetailImageSection
import app.ui3.DetailSource
import app.ui3.ExchangePeriod
import app.ui3.ExchangeRates
import app.ui3.ExchangeWidget
import app.ui3.FullStandings
import app.ui3.GenericMenuContent
import app.ui3.InfoWidgets
import app.ui3.ListenArticle
import app.ui3.LiveScoreSecondary
import app.ui3.LiveScoreTournamentList
import app.ui3.LiveScoreWidget
import app.ui3.MenuContent
import app.ui3.MenuTabs
import app.ui3.MetaEvent
import app.ui3.PaddingSpacer
import app.ui3.PaddingSpacerLambda
import app.ui3.PlaceholderEffect
import app.ui3.PodcastCard
import app.ui3.SearchOptionsUi
import app.ui3.SettingsMenuRegistry
import app.ui3.SingleImageSection
import app.ui3.SpotSection
import app.ui3.StoriesWidget
import app.ui3.StreamBottomPadding
import app.ui3.StreamCard
import app.ui3.StreamDivider
import app.ui3.StreamTopPadding
import app.ui3.SuggestedSearchList
import app.ui3.TeamInfoWidget
import app.ui3.TeamPlayers
import app.ui3.TemplateNextMatch
import app.ui3.TitleBarContent
import app.ui3.TitledInfoColumn
import app.ui3.VideoPlayer
import app.ui3.Widget
import app.ui3.WidgetList
import app.ui3.scrollToStream
import app.ui3.selectedDateRange

/**
 * Declared lateinit at file level, so reading it before some code assigns it throws
 * UninitializedPropertyAccessException.
 */
lateinit var widgetListState: LazyListState

/**
 * A plain top-level var, not Compose state, so assigning a new colour does not by itself make
 * anything recompose. It starts as the palette's primary colour.
 */
var themeColor: Color = ColorPalette.primaryColor

/**
 * This is an extension on LazyListScope, so it adds list items instead of drawing, and must be
 * called inside a lazy list's content block. The default searchTextState and lazyListState are new
 * objects created on every call and are not remembered, so a caller that omits them gets a fresh
 * empty search state each time the list content is rebuilt. pagerPage2State is read in two places:
 * the stream auto-scroll check and, through renderTemplate, the ads pager choice.
 */
fun LazyListScope.addTemplateItems(
    data: Data,
    coroutineScope: CoroutineScope,
    detailPagerState: PagerState,
    pagerPage2State: PagerState?,
    eventsState: Stats?,
    pagerPage: Int,
    boxId: Int = 0,
    modifier: Modifier = Modifier,
    contentSlot: ContentSlot<Any>? = null,
    searchTextState: MutableState<String> = mutableStateOf(""),
    lazyListState: LazyListState = LazyListState(),
) {
    // A null config adds no items. All card-style templates share CellContentForCardLayout and
    // differ only in the card composable. cardLeftImage1 also receives contentSlot, and podcast
    // also receives the whole data. Unmatched names fall to the else branch at the end.
    data.config?.let { config ->
        when (config.widget.template) {
            "cardFullImage1" -> CellContentForCardLayout(
                this,
                data,
                searchTextState,
                modifier
            ) { cardData -> CardFullImage1(cardData) }
            "detailAlbum" -> {
                // The description font size, type and colour are read once, outside the item
                // lambdas, so every album item captures the same values.
                val widgetFontSize = config.description.fontSize
                val widgetFontType = config.description.fontType
                val defaultColor = AppHelpers.themedColor(
                    config.description.fontColorDark,
                    config.description.fontColorLight
                )

                // Adds one item per album media, in list order, with its index. A null detailAlbum
                // or a null albumMedias list adds nothing.
                data.detailAlbum?.let { detailAlbum ->
                    detailAlbum.albumMedias?.forEachIndexed { mediaIndex, albumMedia ->
                        countedItem {
                            DetailAlbumItem(
                                albumMedia = albumMedia,
                                index = mediaIndex,
                                contentSlot = contentSlot,
                                config = config,
                                detailAlbum = detailAlbum,
                                defaultColor = defaultColor,
                                widgetFontSize = widgetFontSize,
                                widgetFontType = widgetFontType,
                                events = eventsState,
                                pagerViewPage = pagerPage,
                                pagerViewState = detailPagerState
                            )
                        }
                    }
                }
            }

            "cardFullImage2" -> CellContentForCardLayout(
                this,
                data,
                searchTextState,
                modifier
            ) { cardData -> CardFullImage2(cardData) }
            "cardFullImage3" -> CellContentForCardLayout(
                this,
                data,
                searchTextState,
                modifier
            ) { cardData -> CardFullImage3(cardData) }
            "agenda" -> {

                // One card lambda is shared by the paging, grid and placeholder paths, so all
                // three draw AgendaCard.
                val imageType: @Composable (CardData) -> Unit = { cardData -> AgendaCard(cardData) }

                val cardDataList = data.cardData
                // A null or empty card list adds nothing for the agenda, not even its padding or
                // title.
                if (!cardDataList.isNullOrEmpty()) {
                    config.let { widgetConfig ->
                        when (widgetConfig.widget.scrollBehaviour) {
                            // scrollBehaviour is compared with the enum's value string. In paging
                            // mode the whole pager is one item, and the widget type is ignored.
                            ScrollBehaviour.PAGING.value -> {
                                countedItem {
                                    AgendaPager(data, imageType)
                                }
                            }
                            else -> {
                                // The empty case was excluded above, so this runs for exactly one
                                // card. It writes into the shared data.config, so the change
                                // outlives this call and any other reader of that Config sees it.
                                // For example, a horizontal agenda with one card is switched to a
                                // one-column vertical grid with ratio 1.
                                if (cardDataList.size <= 1) {
                                    widgetConfig.cell.ratio = 1F
                                    widgetConfig.widget.type = "vertical"
                                    widgetConfig.widget.columnCount = 1
                                }
                                // Builds one string per card, using an empty string when external
                                // is missing, so the list lines up index by index with
                                // cardDataList. Only the placeholder branch uses it.
                                val viewPagerImages = cardDataList.map {
                                    it.external ?: ""
                                }
                                val padding = widgetConfig.widget.padding
                                val titleSpacer = widgetConfig.widgetTitle.spacer
                                // The title counts as visible when it has text or its icon is
                                // active, even if the other is absent.
                                val isTitleTextVisible =
                                    (widgetConfig.widgetTitle.text.isNotEmpty() || widgetConfig.widgetTitle.icon.isActive)
                                // A vertical layout becomes separate items: top padding, optional
                                // title, grid cells and bottom padding, in that order. Every other
                                // type is handed whole to PlaceholderEffect inside one item.
                                when (widgetConfig.widget.type) {
                                    "vertical" -> {
                                        spanItem(false) {
                                            PaddingSpacer(
                                                padding,
                                                widgetConfig
                                            )
                                        }
                                        if (isTitleTextVisible) {
                                            spanItem(false) {
                                                AgendaTitle(widgetConfig)
                                            }
                                        }
                                        // CardGrid receives this LazyListScope, so it adds its own
                                        // cell items between the title and the bottom padding.
                                        CardGrid(this, data, cardDataList) { cardData ->
                                            imageType(cardData)
                                        }
                                        spanItem(false) {
                                            PaddingSpacerLambda(
                                                padding,
                                                widgetConfig
                                            )
                                        }
                                    }
                                    else -> {
                                        // The titleSpacer and viewPagerImages values are passed
                                        // only on this path. The vertical path above does not use
                                        // them.
                                        countedItem {
                                            PlaceholderEffect(
                                                modifier = modifier,
                                                widgetConfig,
                                                padding,
                                                isTitleTextVisible,
                                                titleSpacer,
                                                cardDataList,
                                                viewPagerImages,
                                                imageType
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            "static" -> {
                // The static page is built only when data.privacy is present. The stats call below
                // runs during list building, outside any item, so it repeats whenever this list
                // content is rebuilt.
                data.privacy?.let { privacy ->

                    AppHelpers.trackStatsEvent(eventsState, 0)
                    // The title colour comes from ConfigUtils.resolveColor and receives only the
                    // dark colour. The description colour below is chosen by themedColor from both
                    // the dark and light values.
                    val titleFontColor = ConfigUtils.resolveColor(
                        config,
                        config.title.fontColorDark
                    )

                    val fontSize = config.title.fontSize
                    val fontType = config.title.fontType
                    val defaultColor = AppHelpers.themedColor(
                        config.description.fontColorDark,
                        config.description.fontColorLight
                    )

                    val fontSizeDescription = config.description.fontSize
                    val fontTypeDescription = config.description.fontType

                    // The title bar is added through spanItem(true) and the body through
                    // spanItem(false). They become two separate items in that order.
                    spanItem(true) {
                        TitleBarContent(
                            fontSize,
                            titleFontColor,
                            config,
                            privacy,
                            fontType
                        )
                    }

                    spanItem(false) {
                        TitledInfoColumn(
                            fontSizeDescription,
                            defaultColor,
                            config,
                            privacy,
                            fontTypeDescription
                        )
                    }
                }
            }
            "stream" -> {
                // Every stream-card style value is computed once here and shared by all cards.
                val streamConfig = data.config ?: Config()
                val padding = streamConfig.widget.padding
                val ratio = cellRatio(streamConfig.cell.ratio)
                val borderColor = hexToColor(streamConfig.cell.borderColor)
                val fontFamily = FontUtils.fontFamily(streamConfig.title.fontType)
                // The configured title size passes through scaledSize first, and the result is
                // then converted by fontSizeUnit.
                val titleFontSize = fontSizeUnit(scaledSize(streamConfig.title.fontSize))

                // The exact index is searched for only when the selected range starts before the
                // first stream and ends after the last one. Otherwise the range's start decides
                // between -1 and -2. All comparisons are on strings. A null start time becomes the
                // text "null" through toString.
                data.streams?.let { streams ->
                    // Index of the stream airing now; -1 or -2 when the current time is outside the listed streams
                    val currentStreamIndex =
                        if (selectedDateRange.startDate < streams.firstOrNull()?.startTime.toString() &&
                            selectedDateRange.endDate > streams.lastOrNull()?.startTime.toString()
                        ) {
                            // The calendar uses a fixed named time zone, not the device's own, so
                            // "now" is the same wherever the app runs.
                            val calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Istanbul"))
                            // Builds "now" in year-month-dayThour:minute:second form. Every part
                            // below the year is zero-padded to two digits so that string order
                            // matches time order. Without padding, "9" would sort after "10".
                            val now = buildString {
                                append(calendar.get(Calendar.YEAR))
                                append("-")
                                // Calendar.MONTH counts from 0 for January, so 1 is added to get
                                // the usual month number.
                                append((calendar.get(Calendar.MONTH) + 1).toString().padStart(2, '0'))
                                append("-")
                                append(calendar.get(Calendar.DAY_OF_MONTH).toString().padStart(2, '0'))
                                append("T")
                                append(calendar.get(Calendar.HOUR_OF_DAY).toString().padStart(2, '0'))
                                append(":")
                                append(calendar.get(Calendar.MINUTE).toString().padStart(2, '0'))
                                append(":")
                                append(calendar.get(Calendar.SECOND).toString().padStart(2, '0'))
                            }
                            // A placeholder stream carrying "now" is merged with the real streams
                            // and sorted. Its position in the result marks where the current time
                            // falls.
                            val nowStream = Stream(null, null, null, null, null, null, now, null, null)
                            val allStreams = ArrayList<Stream?>()
                            allStreams.addAll(streams)
                            allStreams.add(nowStream)
                            // sortedBy is stable, and Kotlin sorts null keys first. Streams with
                            // no start time therefore come first, and a real stream starting at
                            // exactly "now" stays ahead of the marker, because the marker was
                            // added last.
                            val sortedStreams = allStreams.sortedBy { it?.startTime }.toMutableList()
                            // The marker's position in the sorted list is read back here.
                            val nowIndex = sortedStreams.indexOfLast { it == nowStream }
                            // When the marker is not first, the stream just before it is the
                            // latest one that started at or before now. For example, with starts
                            // 08:00, 10:00 and 12:00 and now 11:00, the sorted list is [08:00,
                            // 10:00, now, 12:00], so nowIndex is 2 and the result is 1. That
                            // equals the index in streams only when streams is already in
                            // start-time order.
                            if (nowIndex > 0) {
                                nowIndex - 1
                            } else if (streams[0]?.startTime.toString() > now) {
                                -2
                            } else {
                                -1
                            }
                        } else if (selectedDateRange.startDate > streams.firstOrNull()?.startTime.toString()) {
                            -1
                        } else {
                            -2
                        }

                    // Items are added as top padding, then each card with a divider before every
                    // card except the first, then bottom padding. For n streams that is 2n+1
                    // items, so 3 streams give 7.
                    countedItem {
                        StreamTopPadding(padding)
                    }
                    streams.forEachIndexed { index, stream ->
                        val isCurrent = index == currentStreamIndex
                        if (index != 0) {
                            countedItem {
                                StreamDivider(streamConfig)
                            }
                        }
                        countedItem {
                            // Each card gets both its own isCurrent flag and the current index, so
                            // it can style itself relative to the airing stream.
                            StreamCard(
                                padding,
                                ratio,
                                isCurrent,
                                index,
                                currentStreamIndex,
                                streamConfig,
                                borderColor,
                                stream,
                                fontFamily,
                                titleFontSize
                            )
                        }
                    }
                    countedItem {
                        StreamBottomPadding(padding)
                    }
                    // Scrolls only when a current stream exists, a second pager exists, and this
                    // list's page is that pager's current page. Because the launch happens during
                    // list building, it is started again every time the content is rebuilt while
                    // these conditions hold.
                    if (currentStreamIndex >= 0 && pagerPage2State != null && pagerPage == pagerPage2State.currentPage) {
                        coroutineScope.launch {
                            // boxId is passed along with the index, so the scroll targets this
                            // widget's stream list.
                            scrollToStream(currentStreamIndex, boxId)
                        }
                    }
                }
            }
            "columnistLeftImage1" -> CellContentForCardLayout(
                this,
                data,
                searchTextState,
                modifier
            ) { cardData -> ColumnistLeftImage1(cardData) }
            "columnistLeftImage2" -> CellContentForCardLayout(
                this,
                data,
                searchTextState,
                modifier
            ) { cardData -> ColumnistLeftImage2(cardData) }
            "columnistLeftImage3" -> CellContentForCardLayout(
                this,
                data,
                searchTextState,
                modifier
            ) { cardData -> ColumnistLeftImage3(cardData) }
            "detailDescription" -> {
                // The description style is read once and shared by both description paths below.
                val widgetFontSize = config.description.fontSize
                val widgetFontType = config.description.fontType
                val defaultColor = AppHelpers.themedColor(
                    config.description.fontColorDark,
                    config.description.fontColorLight
                )

                // A null detailDescription adds nothing.
                data.detailDescription?.let { detailDescription ->
                    val descriptionList = detailDescription.descriptionList
                    // A non-empty descriptionList gives one item per entry. Otherwise the whole
                    // detailDescription is drawn by DetailDescriptionContent as a single item.
                    if (!descriptionList.isNullOrEmpty()) {
                        descriptionList.forEachIndexed { index, description ->
                            countedItem {
                                DescriptionListItem(
                                    description,
                                    index,
                                    boxId,
                                    contentSlot,
                                    config,
                                    defaultColor,
                                    widgetFontSize,
                                    widgetFontType,
                                    eventsState,
                                    pagerPage,
                                    detailPagerState
                                )
                            }
                        }
                    } else {
                        countedItem {
                            DetailDescriptionContent(
                                detailDescription,
                                pagerPage,
                                boxId,
                                contentSlot,
                                config,
                                widgetFontSize,
                                widgetFontType,
                                detailPagerState
                            )
                        }
                    }
                }
            }
            "podcast" -> CellContentForCardLayout(
                this,
                data,
                searchTextState,
                modifier
            ) { cardData -> PodcastCard(cardData, data) }
            "columnistTopImage1" -> CellContentForCardLayout(
                this,
                data,
                searchTextState,
                modifier
            ) { cardData -> ColumnistTopImage1(cardData) }
            "columnistFullImage1" -> CellContentForCardLayout(
                this,
                data,
                searchTextState,
                modifier
            ) { cardData -> ColumnistFullImage1(cardData) }
            "cardNoImage1" -> CellContentForCardLayout(
                this,
                data,
                searchTextState,
                modifier
            ) { cardData -> CardNoImage1(cardData) }
            "cardLeftImage1" -> CellContentForCardLayout(
                this,
                data,
                searchTextState,
                modifier
            ) { cardData -> CardLeftImage1(cardData, contentSlot) }
            "cardLeftImage2" -> CellContentForCardLayout(
                this,
                data,
                searchTextState,
                modifier
            ) { cardData -> CardLeftImage2(cardData) }
            "cardTopImage1" -> CellContentForCardLayout(
                this,
                data,
                searchTextState,
                modifier
            ) { cardData -> CardTopImage1(cardData) }
            "cardTopImage2" -> CellContentForCardLayout(
                this,
                data,
                searchTextState,
                modifier
            ) { cardData -> CardTopImage2(cardData) }
            "genericMenu" -> {
                // The first entry that has a menu supplies the menu, and every entry without a
                // menu becomes one of otherItems. Nothing is added unless both groups are
                // non-empty. For example, [A with menu, B, C] gives A's menu and [B, C]. Any later
                // entry that also has a menu belongs to neither group.
                val menuData = data.genericMenu?.firstOrNull { it.menu != null }
                val menu = menuData?.menu
                val otherItems = data.genericMenu?.filter { it.menu == null }
                if (!menu.isNullOrEmpty() && !otherItems.isNullOrEmpty()) {
                    val padding = config.widget.padding
                    val titleSpacer = config.widgetTitle.spacer
                    // Same visibility rule as the agenda title: text or an active icon.
                    val isTitleTextVisible =
                        (config.widgetTitle.text.isNotEmpty() || config.widgetTitle.icon.isActive)
                    countedItem {
                        GenericMenuContent(
                            config,
                            padding,
                            menu,
                            isTitleTextVisible,
                            otherItems,
                            titleSpacer,
                            menuData
                        )
                    }
                }
            }

            else -> {
                // Every other template becomes exactly one item. pagerPage2State is forwarded as
                // pager2ViewState2, and renderTemplate decides what to draw.
                countedItem {
                    renderTemplate(
                        data,
                        detailPagerState,
                        pagerPage2State,
                        pagerPage,
                        boxId,
                        contentSlot,
                        searchTextState,
                        eventsState,
                        lazyListState
                    )
                }
            }
        }
    }
}

/**
 * This renders a single widget by template name and draws nothing for a null config or an unknown
 * template. [boxId] is the widget's place in the page list.
 */
@Composable
fun renderTemplate(
    data: Data,
    detailPagerState: PagerState,
    pager2ViewState2: PagerState?,
    pagerViewPage: Int,
    boxId: Int,
    contentSlot: ContentSlot<Any>?,
    searchTextState: MutableState<String>?,
    events: Stats?,
    lazyListState: LazyListState?
) {
    // The config and template are read again here, so the function also works when called directly
    // rather than through addTemplateItems.
    data.config?.let {
        when (it.widget.template) {
            "detailDate" -> DateInfo.DateLine(data = data)
            "detailImage" -> DetailImageSection(data)
            "detailSpot" -> SpotSection.SpotContent(data)
            "detailSource" -> DetailSource(data)
            "searchScreenSearchBar" -> SearchBarForSearchScreen(data = data)
            "nextMatch" -> TemplateNextMatch(data = data)
            "latestNews" -> LastMinuteSlider(data = data)
            "headlines" -> renderCarousel(data) { item -> HeadlineItem(item) }
            "advertorial" -> {
                // The widget's config is copied onto the advertorial object itself, which changes
                // the shared data. When advertorial is null, the assignment is skipped, but the
                // null is still passed to PlayEvent.Advertorial.
                val advertorial = data.advertorial
                advertorial?.config = data.config
                PlayEvent.Advertorial(
                    advertorial,
                    false,
                    boxId,
                    lazyListState
                )
            }
            "jwPlayer" -> VideoPlayer(
                data = data,
                pagerViewPage = pagerViewPage,
                events = events,
                detailPagerState
            )
            "menuTabsDate" -> MenuContent(
                data = data, pagerViewState = pager2ViewState2,
            )
            "menuTabs" -> MenuTabs(
                data,
                pagerViewState2 = pager2ViewState2
            )
            "searchBar" -> {
                // SearchBar receives the caller's searchTextState. Here it may be null, because
                // this function's parameter is nullable.
                SearchBar(
                    data = data, searchTextState
                )
            }
            "astrology" -> AdWarningEvent.Content(data = data)
            "detailDate2" -> DateInfo.DateColumn(data)
            "detailTitle" -> MetaEvent.Title(data)
            "singleImage" -> SingleImageSection(data)
            "teamInfo" -> TeamInfoWidget(data)

            "fullFixture" -> LiveScoreTournamentList.Content(data = data)
            "liveScore" -> LiveScoreWidget(data = data, boxId = boxId)
            "liveScore2" -> LiveScoreSecondary(data = data)
            "suggestedSearchList" -> SuggestedSearchList(data)
            "searchOptions" -> SearchOptionsUi.Content(
                data = data,
                contentSlot = contentSlot
            )
            "exchange" -> ExchangeRates(data = data)
            "story" -> StoriesWidget.Content(data = data)
            "todayOnTv" -> Widget(data = data)
            "listenArticle" -> ListenArticle(data, pagerViewPage, detailPagerState)
            "webView" -> SettingsMenuRegistry.WebContent(
                data = data
            )

            "ads" -> {
                // Follows the same pattern as the advertorial: the ad unit gets the widget config
                // before it is drawn, and a null unit is still passed on.
                val adUnit = data.adUnit
                adUnit?.config = data.config
                // The second pager is used only when it exists and has at least one page. A second
                // pager with pageCount 0 falls back to detailPagerState. Visibility defaults to
                // true when there is no contentSlot.
                AdContent(
                    adUnit,
                    if (pager2ViewState2 != null && pager2ViewState2.pageCount != 0) pager2ViewState2 else detailPagerState,
                    contentSlot?.isVisible ?: true, pagerViewPage, boxId, lazyListState, contentSlot
                )
            }

            "infoBar" -> WidgetList(data)
            "infoBarV2" -> InfoWidgets.DataWidget(data)

            "exchangePeriod" -> ExchangePeriod(data)
            "exchangeGraphics" -> ExchangeWidget.WidgetContent(data)
            "fullStandings" -> FullStandings(data)
            "fullTeamPlayers" -> TeamPlayers(data)

            else -> {
            }
        }
    }
}
