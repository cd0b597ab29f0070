package ui.cell

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntSize
import app.ui.compose.CellBackground
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.ui.palette.ColorPalette
import app.ui.theme.FontUtils
import coil.compose.AsyncImage
import com.brivotor.core.domain.cellmodel.CellData
import com.brivotor.core.domain.cellmodel.ClickItemData
import com.brivotor.core.domain.model.Config

// The cell building blocks the layouts in this package are made of. Sizes are in scaled units
// (DimensionUtils), colours are the config's dark/light hex pairs.

/** A config padding in scaled units as a padding modifier. */
internal fun Modifier.cellPadding(padding: Config.Padding): Modifier = padding(
    start = DimensionUtils.scaledDp(padding.left),
    top = DimensionUtils.scaledDp(padding.top),
    end = DimensionUtils.scaledDp(padding.right),
    bottom = DimensionUtils.scaledDp(padding.bottom),
)

/** One text of a cell in the given config style; nothing is drawn for a null or empty text. */
@Composable
internal fun CellStyledText(
    text: String?,
    fontColorDark: String,
    fontColorLight: String,
    fontSize: Float,
    fontType: String,
    padding: Config.Padding,
    modifier: Modifier? = null,
    maxLines: Int = Int.MAX_VALUE,
    align: String = "left",
) {
    if (text.isNullOrEmpty()) return
    val size = DimensionUtils.toSp(DimensionUtils.fontSizeValue(fontSize))
    Text(
        text = text,
        modifier = (modifier ?: Modifier).cellPadding(padding),
        color = AppHelpers.pickThemeColor(fontColorDark, fontColorLight),
        fontSize = size,
        lineHeight = DimensionUtils.lineHeightOf(size),
        fontFamily = FontUtils.fontFamily(fontType),
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        textAlign = DimensionUtils.toTextAlignCode(align),
    )
}

/**
 * The clickable card of a cell: the config's cell background, border, corner radius and shadow
 * around [content]. A tap opens the card's link (ClickAction). Without content it is the cell's
 * news-type label: the category name in the config's newsType style.
 */
@Composable
fun CellHeader(
    cellData: CellData,
    clickItemData: ClickItemData? = null,
    content: (@Composable (CellData) -> Unit)? = null,
) {
    val config = cellData.config
    if (content == null) {
        val newsType = config.newsType
        CellStyledText(
            text = cellData.cardData.categoryName,
            fontColorDark = newsType.fontColorDark,
            fontColorLight = newsType.fontColorLight,
            fontSize = newsType.fontSize,
            fontType = newsType.fontType,
            padding = Config.Padding(),
            maxLines = 1,
            align = newsType.align,
        )
        return
    }
    val cell = config.cell
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = ClickAction(clickItemData, cellData, config)),
        shape = RoundedCornerShape(DimensionUtils.scaledDp(cell.radius)),
        color = AppHelpers.pickThemeColor(cell.bgColorDark, cell.bgColorLight),
        border = if (cell.borderIsActive) BorderStroke(
            DimensionUtils.scaledDp(0.25f),
            AppHelpers.pickThemeColor(cell.borderColorDark, cell.borderColor)
        ) else null,
        elevation = DimensionUtils.scaledDp(cell.shadowRate),
    ) {
        Box(modifier = Modifier.cellPadding(cell.itemPadding)) {
            content(cellData)
        }
    }
}

/** The clickable card of a cell (CellHeader with content). */
@Composable
fun CellContainer(data: CellData, content: @Composable (CellData) -> Unit) {
    CellHeader(cellData = data, clickItemData = null, content = content)
}

/** Clickable cell containers, with or without an explicit click item. */
object ViewPlayEvent {
    @Composable
    fun CellContainer(data: CellData, content: @Composable (CellData) -> Unit) {
        CellHeader(cellData = data, clickItemData = null, content = content)
    }

    @Composable
    fun ClickableCell(
        cellData: CellData,
        clickItemData: ClickItemData? = null,
        content: @Composable (CellData) -> Unit,
    ) {
        CellHeader(cellData = cellData, clickItemData = clickItemData, content = content)
    }
}

/** Width and height parts of the config's image size ("16x9"); 16x9 when it does not parse. */
private fun imageAspect(size: String): Float {
    val parts = size.lowercase().split("x")
    val w = parts.getOrNull(0)?.trim()?.toFloatOrNull()
    val h = parts.getOrNull(1)?.trim()?.toFloatOrNull()
    return if (w != null && h != null && w > 0f && h > 0f) w / h else 16f / 9f
}

/**
 * The card's image, as wide as the config gives it (calculateRemainingWidth) inside the image
 * padding. With heightEnabled its height follows the config's image size ratio; without it the
 * picture keeps its own height.
 */
@Composable
fun CellImage(cellData: CellData, heightEnabled: Boolean = true) {
    val config = cellData.config
    val width = AppHelpers.calculateRemainingWidth(config).dp
    val sized = if (heightEnabled) {
        Modifier.size(width, width / imageAspect(config.image.size))
    } else {
        Modifier.width(width)
    }
    // Pixel size of the loaded picture, for the image-size overlay.
    val loadedSize = remember { mutableStateOf(IntSize.Zero) }
    Box {
        AsyncImage(
            model = cellData.cardData.image,
            contentDescription = cellData.cardData.title,
            modifier = Modifier.cellPadding(config.image.padding).then(sized),
            contentScale = if (heightEnabled) ContentScale.Crop else ContentScale.FillWidth,
            onSuccess = { state ->
                val drawable = state.result.drawable
                loadedSize.value = IntSize(drawable.intrinsicWidth, drawable.intrinsicHeight)
            },
        )
        ImagePaddingBox(
            this, config.image, config.image.padding.left.toFloat(), config.image.padding.top.toFloat(), loadedSize, 0
        ).invoke()
    }
}

/** The line under a cell's row, inset by the image's side padding. */
@Composable
fun CellImage(modifier: Modifier, config: Config) {
    Box(
        modifier = modifier
            .padding(
                start = DimensionUtils.scaledDp(config.image.padding.left),
                end = DimensionUtils.scaledDp(config.image.padding.right),
            )
            .height(DimensionUtils.scaledDp(0.25f))
            .background(ColorPalette.dividerColor)
    )
}

@Composable
fun cellImage(data: CellData) {
    CellImage(cellData = data)
}

/**
 * The title, when the config shows titles, the card has one and, with checkShowTitle, the card's
 * showTitle is not false.
 */
@Composable
fun CellTitle(cellData: CellData, modifier: Modifier? = null) {
    val title = cellData.config.title
    val show = title.isActive &&
        !cellData.cardData.title.isNullOrEmpty() &&
        (!title.checkShowTitle || (cellData.cardData.showTitle ?: true))
    if (!show) return
    CellStyledText(
        text = cellData.cardData.title,
        fontColorDark = title.fontColorDark,
        fontColorLight = title.fontColorLight,
        fontSize = title.fontSize,
        fontType = title.fontType,
        padding = title.padding,
        modifier = modifier,
        maxLines = title.maxLines,
        align = title.align,
    )
}

@Composable
fun cellTitle(cellData: CellData) {
    CellTitle(cellData, null)
}

/** The card's description in the config's description style. */
@Composable
fun CellDescription(cellData: CellData) {
    cellText(cellData, null)
}

@Composable
fun cellText(cellData: CellData, modifier: Modifier?) {
    val description = cellData.config.description
    if (!description.isActive) return
    CellStyledText(
        text = cellData.cardData.description,
        fontColorDark = description.fontColorDark,
        fontColorLight = description.fontColorLight,
        fontSize = description.fontSize,
        fontType = description.fontType,
        padding = description.padding,
        modifier = modifier,
    )
}

/** The card's spot (summary) in the config's spot style. */
@Composable
fun CellSpot(cellData: CellData) {
    val spot = cellData.config.spot
    if (!spot.isActive) return
    CellStyledText(
        text = cellData.cardData.spot,
        fontColorDark = spot.fontColorDark,
        fontColorLight = spot.fontColorLight,
        fontSize = spot.fontSize,
        fontType = spot.fontType,
        padding = spot.padding,
    )
}

/** The card's date in the config's date style. */
@Composable
fun CellDate(cellData: CellData) {
    val date = cellData.config.date
    CellStyledText(
        text = cellData.cardData.date,
        fontColorDark = date.fontColorDark,
        fontColorLight = date.fontColorLight,
        fontSize = date.fontSize,
        fontType = date.fontType,
        padding = date.padding,
        maxLines = 1,
        align = date.align,
    )
}

/** Spot and date under a title. */
@Composable
fun CellDetails(cellData: CellData, modifier: Modifier? = null) {
    Column(
        modifier = modifier ?: Modifier,
        verticalArrangement = Arrangement.spacedBy(DimensionUtils.scaledDp(1f)),
    ) {
        CellSpot(cellData)
        CellDate(cellData)
    }
}

/** The category label when the config shows categories, on the sub-text background. */
@Composable
fun CellBadge(cellData: CellData) {
    val config = cellData.config
    if (!config.category.isActive) return
    val name = cellData.cardData.categoryName
    if (name.isNullOrEmpty()) return
    val subText = config.subText
    Box(
        modifier = Modifier
            .cellPadding(config.category.padding)
            .background(AppHelpers.pickThemeColor(subText.bgColorDark, subText.bgColorLight))
    ) {
        CellStyledText(
            text = name,
            fontColorDark = subText.fontColorDark,
            fontColorLight = subText.fontColorLight,
            fontSize = subText.fontSize,
            fontType = subText.fontType,
            padding = subText.padding,
            maxLines = 1,
        )
    }
}

/** The image at the start of a row cell. */
@Composable
fun CellTopRow(cellData: CellData) {
    CellImage(cellData = cellData)
}

/** The title in the middle of a row cell. */
@Composable
fun CellMiddle(cellData: CellData) {
    CellTitle(cellData, null)
}

/** The spot at the foot of a row cell. */
@Composable
fun CellFooter(cellData: CellData, modifier: Modifier?) {
    Box(modifier = modifier ?: Modifier) {
        CellSpot(cellData)
    }
}

/** The widget title text shown beside a row cell, in the widget title style. */
@Composable
fun CellWidgetTitle(config: Config, text: String, id: String?) {
    val widgetTitle = config.widgetTitle
    CellStyledText(
        text = text,
        fontColorDark = widgetTitle.fontColorDark,
        fontColorLight = widgetTitle.fontColorLight,
        fontSize = widgetTitle.fontSize,
        fontType = widgetTitle.fontType,
        padding = Config.Padding(),
        maxLines = 1,
    )
}

/** A drawable icon at the start of a cell, inside the image padding, tinted like the title. */
@Composable
fun CellIcon(config: Config, drawableId: Int) {
    Image(
        painter = painterResource(drawableId),
        contentDescription = null,
        modifier = Modifier
            .cellPadding(config.image.padding)
            .size(DimensionUtils.scaledDp(10f)),
        colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(
            AppHelpers.pickThemeColor(config.title.fontColorDark, config.title.fontColorLight)
        ),
    )
}

/** The header, body and menu parts of a top-image cell (showCell), and its overlays. */
object CellContentKt {
    /** The cell background with the loading spinner while [enabled]. */
    @Composable
    fun showConfig(modifier: Modifier, config: Config, enabled: Boolean) {
        CellBackground(isLoading = enabled, modifier = modifier, config = config)
    }

    /**
     * With the image-size setting on (development panel), the loaded picture's pixel size over
     * the image's top start corner, inside the image padding [padX]/[padY] (scaled units); short
     * form on side images.
     */
    @Composable
    fun showImage(scope: BoxScope, image: Config.Image, padX: Float, padY: Float, sizeState: MutableState<IntSize>) {
        if (!AppHelpers.isImageSizeActive()) return
        with(scope) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = DimensionUtils.scaledDp(padX), top = DimensionUtils.scaledDp(padY))
                    .background(Color.Black.copy(alpha = 0.5f))
            ) {
                LoadSizeLabel(compact = image.weight < 1f, sizeState = sizeState)
            }
        }
    }

    /** The image on top. */
    @Composable
    fun showHeader(cellData: CellData) {
        CellImage(cellData = cellData)
    }

    /** Title and spot. */
    @Composable
    fun showBody(cellData: CellData) {
        Column(verticalArrangement = Arrangement.spacedBy(DimensionUtils.scaledDp(1f))) {
            CellTitle(cellData, null)
            CellSpot(cellData)
        }
    }

    /** The category badge and the date in one row. */
    @Composable
    fun showMenu(cellData: CellData, modifier: Modifier?) {
        Row(
            modifier = (modifier ?: Modifier).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CellBadge(cellData)
            CellDate(cellData)
        }
    }
}

/**
 * A title-only cell (tickers, tabs): the title in the title style, in the deselect colours when
 * [selected] is false. [onSize] gets the drawn text's height in pixels.
 */
@Composable
fun CellContent(cellData: CellData, selected: Boolean? = null, onSize: ((Int) -> Unit)? = null) {
    val title = cellData.config.title
    val deselected = selected == false
    CellContainer(cellData) {
        CellStyledText(
            text = cellData.cardData.title,
            fontColorDark = if (deselected) title.fontColorDarkDeselect else title.fontColorDark,
            fontColorLight = if (deselected) title.fontColorLightDeselect else title.fontColorLight,
            fontSize = title.fontSize,
            fontType = title.fontType,
            padding = title.padding,
            modifier = Modifier.onSizeChanged { onSize?.invoke(it.height) },
            maxLines = title.maxLines,
            align = title.align,
        )
    }
}

/** A bar in the indicator's selected colour beside (vertical) or under a cell's text. */
@Composable
fun CellBadge(modifier: Modifier, config: Config, isVertical: Boolean) {
    val indicator = config.indicator
    val color = AppHelpers.pickThemeColor(indicator.selectedColorDark.ifEmpty { indicator.selectedColor }, indicator.selectedColor)
    val thickness = DimensionUtils.scaledDp(1f)
    Box(
        modifier = (if (isVertical) modifier.width(thickness) else modifier.height(thickness))
            .background(color)
    )
}
