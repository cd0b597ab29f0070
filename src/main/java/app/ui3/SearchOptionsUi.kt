/*
 * Draws a centred row of search option chips from a Data object's config and its searchOptions
 * list, then adds a header, a footer and a coroutine effect below it. All of these share one
 * SearchOptionsViewModel. The chips, header, footer and effect read and change its state. The
 * filter chip's colours and badge follow the count in filterActive. SearchOptionCell draws each
 * single chip as a rounded, bordered box with a label and a tinted icon. It falls back to the
 * config's deselect colours for any colour not passed in.
 */
package app.ui3

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.style.ConfigUtils
import app.di.DrawableIds
import app.di.StringIds
import app.helper.composeId
import app.helper.configDp
import app.helper.dpToSp
import app.helper.AppHelpers.logDebug
import app.helper.AppHelpers.pickThemeColor
import app.helper.ratioDp
import app.helper.scaledDp
import app.helper.themedBackground
import ye.ContentSlot
import app.ui.compose.ThemedSurface
import app.modifier.clickAction
import app.ui.theme.ThemeLocals
import app.ui.theme.fontFamily as appFontFamily
import app.viewmodel.SearchOptionsFooter
import app.viewmodel.SearchOptionsHeader
import app.viewmodel.SearchOptionsViewModel
import com.brivotor.core.MainActivity
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.Data

/**
 * Renders nothing at all when data.config is null. Otherwise it emits three ThemedSurface blocks
 * in order: the chip row, the header and footer pair, and the effect host.
 */
@Composable
fun <T> SearchOptionsBar(
    data: Data,
    slot: ContentSlot<T>
) {
    // The host must be a MainActivity, or this cast throws. The activity is then passed as the
    // owner, so every composable that asks for this view model from the same activity gets the
    // same instance.
    val context = LocalContext.current as MainActivity
    // The debug log runs on every composition, not just when the view model is created.
    val so = hiltViewModel<SearchOptionsViewModel>(context).also {
        logDebug("SSVM - SearchOptions $it")
    }
    data.config?.let { config ->
        ThemedSurface(
            modifier = Modifier.then(composeId(Modifier, config.widget.padding)).width(
                ratioDp(config.cell.ratio)
            )
        ) {
            // The row fills the surface width, which is set from the cell ratio. It centres its
            // chips and spaces them by the configured spacer.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .themedBackground(config.cell.bgColorDark, config.cell.bgColorLight)
                    .padding(vertical = scaledDp(3f)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(
                    configDp(config.cell.spacer),
                    Alignment.CenterHorizontally
                )
            ) {
                // Chips follow list order. A null entry, an option whose isActive is false or
                // null, an option with no config, or a template other than the two below produces
                // no chip.
                data.searchOptions?.forEach { option ->
                    if (option != null && option.isActive == true) {
                        option.config?.let { config2 ->
                            when (config2.widget.template) {
                                "searchSort" -> {
                                    // No colours are passed here, so the sort chip always uses the
                                    // deselect colours. A tap calls setTrue on the shared view
                                    // model.
                                    SearchOptionCell(
                                        config = config2,
                                        text = stringResource(StringIds.search_sorting),
                                        width = scaledDp(23f),
                                        iconRes = DrawableIds.svg_search_sorting_arrow,
                                        onClick = { so.setTrue() }
                                    )
                                }

                                "searchFilter" -> {
                                    // The Box stacks the badge on top of the filter chip, and its
                                    // TopEnd alignment anchors the badge.
                                    Box(contentAlignment = Alignment.Center) {
                                        // Any positive count marks the chip as selected. For
                                        // example, a count of 2 picks the selected colours, while
                                        // 0 picks the deselect colours.
                                        val filterFlag = so.filterActive.intValue > 0
                                        // animateColorAsState fades the background between the
                                        // selected and deselect colours instead of switching at
                                        // once when the count crosses zero.
                                        val bc by animateColorAsState(
                                            targetValue = if (filterFlag)
                                                pickThemeColor(
                                                    config2.cell.bgColorDark,
                                                    config2.cell.bgColorLight
                                                )
                                            else pickThemeColor(
                                                config2.cell.bgColorDarkDeselect,
                                                config2.cell.bgColorLightDeselect
                                            ),
                                            label = "Filtreleme buton arkaplan rengi"
                                        )
                                        // The border colour follows the same rule and animation as
                                        // the background, using the plain border colours when
                                        // selected and the deselect ones when not.
                                        val bco by animateColorAsState(
                                            targetValue = if (so.filterActive.intValue > 0) pickThemeColor(
                                                config2.cell.borderColorDark,
                                                config2.cell.borderColor
                                            ) else
                                                pickThemeColor(
                                                    config2.cell.borderColorDarkDeselect,
                                                    config2.cell.borderColorDeselect
                                                ),
                                            label = "Filtreleme border rengi"
                                        )
                                        // The title colour is not animated, so it changes at once.
                                        // When selected, it comes from ConfigUtils.resolveColor
                                        // with the dark font colour, not from pickThemeColor.
                                        val tc = if (so.filterActive.intValue > 0) ConfigUtils.resolveColor(
                                            config2,
                                            config2.title.fontColorDark
                                        ) else
                                            pickThemeColor(
                                                config2.title.fontColorDarkDeselect,
                                                config2.title.fontColorLightDeselect
                                            )

                                        // The three colours computed above override
                                        // SearchOptionCell's deselect fallbacks. A tap calls
                                        // showFlag.
                                        SearchOptionCell(
                                            config = config2,
                                            text = stringResource(StringIds.search_filter),
                                            width = scaledDp(28f),
                                            backgroundColor = bc,
                                            borderColor = bco,
                                            titleColor = tc,
                                            iconRes = DrawableIds.svg_search_filter_funnel,
                                            onClick = { so.showFlag() }
                                        )
                                        // The badge shows only while the count is positive. It is
                                        // nudged slightly left and down from the chip's top-right
                                        // corner.
                                        if (so.filterActive.intValue > 0)
                                            Box(
                                                modifier = Modifier
                                                    .align(Alignment.TopEnd)
                                                    .offset(
                                                        x = scaledDp(-1.5f),
                                                        y = scaledDp(0.5f)
                                                    )
                                            ) {
                                                // FilterBadge gets the whole view model and draws
                                                // the badge content with the theme's badgeColor as
                                                // the container.
                                                Badge(
                                                    containerColor = ThemeLocals.appColors.current.badgeColor,
                                                    content = {
                                                        FilterBadge(so)
                                                    }
                                                )
                                            }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The header and footer sit one after the other at full width, both bound to the same view
        // model as the chips.
        ThemedSurface(modifier = Modifier.fillMaxWidth()) {
            SearchOptionsHeader(viewModel = so)
            SearchOptionsFooter(viewModel = so)
        }
        ThemedSurface {
            // Subscribes to query & results
            LaunchedEffect(so.query.value, so.results.value) {
                // LaunchedEffect restarts whenever the query or the results value changes. It
                // cancels any call still running and starts SearchOptionsEffect again with the
                // same slot.
                SearchOptionsEffect(
                    so = so,
                    slot = slot
                )
            }
        }
    }
}

/**
 * Draws one chip. Any colour passed as null is replaced by the config's deselect colour for the
 * current theme, so callers only pass the colours they want to override.
 */
@Composable
fun SearchOptionCell(
    config: Config,
    text: String,
    width: Dp,
    backgroundColor: Color? = null,
    borderColor: Color? = null,
    titleColor: Color? = null,
    iconRes: Int,
    onClick: () -> Unit
) {

    // When the border is inactive, its width is zero, so no border is drawn but the modifier chain
    // stays the same.
    val borderSize = if (config.cell.borderIsActive) scaledDp(0.25f) else scaledDp(0f)
    val backgroundColor2 =
        backgroundColor ?: pickThemeColor(
            config.cell.bgColorDarkDeselect,
            config.cell.bgColorLightDeselect
        )
    val borderColor2 = borderColor ?: pickThemeColor(
        config.cell.borderColorDarkDeselect,
        config.cell.borderColorDeselect
    )
    val titleColor2 = titleColor ?: pickThemeColor(
        config.title.fontColorDarkDeselect,
        config.title.fontColorLightDeselect
    )

    // The chip is at least the given width and grows for longer text. The clip comes before the
    // background, so the background is cut to the rounded corners even though it is drawn with
    // RectangleShape. The border uses the same radius, and the padding is applied inside the
    // background.
    Box(
        modifier = Modifier
            .widthIn(min = width)
            .clip(RoundedCornerShape(configDp(config.cell.radius)))
            .border(
                border = BorderStroke(borderSize, borderColor2),
                shape = RoundedCornerShape(configDp(config.cell.radius))
            )
            .clickAction { onClick() }
            .background(backgroundColor2, shape = RectangleShape)
            .padding(horizontal = scaledDp(3f), vertical = scaledDp(1.5f)),
        contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(scaledDp(3.5f))
        ) {
            // The label is forced to one line. Its size is the config font size, read as dp and
            // converted to sp. The line height is fixed.
            Text(
                text = text,
                color = titleColor2,
                fontSize = dpToSp(configDp(config.title.fontSize)),
                fontFamily = appFontFamily("regular"),
                textAlign = TextAlign.Center,
                lineHeight = 4.5f.sp,
                maxLines = 1
            )

            // The icon is tinted with the same colour as the label, so the two always match. Its
            // content description is empty.
            Image(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier.size(scaledDp(4f)),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(titleColor2)
            )
        }
    }
}
