/*
 * Lays out the generic menu widget as one column: an optional widget title, the menu's own title,
 * a horizontally scrolling row of pills, and a link row for each other entry. Colours, fonts,
 * spacing and pill shape all come from config, with dark or light values chosen by the theme.
 * Every tap goes to AppHelpers.handleExternalLink with the entry's title and link.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.modifier.noRippleClickable
import app.ui.theme.FontUtils
import com.brivotor.core.domain.cellmodel.ClickItemData
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.GenericMenu
import com.brivotor.core.domain.model.Menu

/**
 * The "genericMenu" widget: the optional widget title, the menu of [menuData] as a row of pills
 * (the current one in the selected colours), then every other entry as a link row. A tap opens
 * the entry's link.
 */
@Composable
fun GenericMenuContent(
    config: Config,
    padding: Config.Padding,
    menu: List<Menu>,
    isTitleTextVisible: Boolean,
    otherItems: List<GenericMenu>,
    titleSpacer: Int,
    menuData: GenericMenu
) {
    // The background is applied before the padding, so it fills the padded area too.
    // config.cell.spacer separates every child, including the title, the pill row and each link
    // row.
    Column(
        modifier = DimensionUtils.themedBackground(Modifier.fillMaxWidth(), config.widget.bgColorDark, config.widget.bgColorLight)
            .padding(
                start = DimensionUtils.toDp(padding.left),
                top = DimensionUtils.toDp(padding.top),
                end = DimensionUtils.toDp(padding.right),
                bottom = DimensionUtils.toDp(padding.bottom)
            ),
        verticalArrangement = Arrangement.spacedBy(DimensionUtils.toDp(config.cell.spacer))
    ) {
        if (isTitleTextVisible) {
            WidgetTitle(config)
            // This spacer adds to the column's own gap, and only when titleSpacer is positive.
            if (titleSpacer > 0) Spacer(Modifier.height(DimensionUtils.toDp(titleSpacer)))
        }
        // Shown only when menuData.title is non-null; an empty string still adds an empty Text and
        // its gap.
        menuData.title?.let { label ->
            Text(
                text = label,
                color = AppHelpers.pickThemeColor(config.title.fontColorDark, config.title.fontColorLight),
                fontSize = DimensionUtils.toScaledSp(config.title.fontSize),
                fontFamily = FontUtils.fontFamily(config.title.fontType)
            )
        }
        // The row scrolls horizontally, so any number of pills stays on one line at full size
        // instead of being squeezed.
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(DimensionUtils.toDp(config.cell.spacer)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // isCurrent decides for each entry whether its pill gets the selected colours.
            menu.forEach { item ->
                GenericMenuPill(config, item.title, item.external, item.isCurrent)
            }
        }
        // Each other entry is a full-width, single-line row; its link is passed on as is, even
        // when null.
        otherItems.forEach { item ->
            Text(
                text = item.title ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .noRippleClickable {
                        AppHelpers.handleExternalLink(ClickItemData(title = item.title ?: "", external = item.external))
                    }
                    .padding(vertical = DimensionUtils.dp(1.5f)),
                color = AppHelpers.pickThemeColor(config.cell.fontColorDark, config.cell.fontColorLight),
                fontSize = DimensionUtils.toScaledSp(config.title.fontSize),
                fontFamily = FontUtils.fontFamily(config.title.fontType),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Composable
private fun GenericMenuPill(config: Config, title: String, external: String, selected: Boolean) {
    // Each colour is chosen by state: the selected set uses the normal cell and title colours, and
    // the deselected set uses their Deselect variants.
    val background = if (selected) AppHelpers.pickThemeColor(config.cell.bgColorDark, config.cell.bgColorLight)
    else AppHelpers.pickThemeColor(config.cell.bgColorDarkDeselect, config.cell.bgColorLightDeselect)
    val border = if (selected) AppHelpers.pickThemeColor(config.cell.borderColorDark, config.cell.borderColor)
    else AppHelpers.pickThemeColor(config.cell.borderColorDarkDeselect, config.cell.borderColorDeselect)
    val textColor = if (selected) AppHelpers.pickThemeColor(config.title.fontColorDark, config.title.fontColorLight)
    else AppHelpers.pickThemeColor(config.title.fontColorDarkDeselect, config.title.fontColorLightDeselect)
    // The corner radius from config.cell.radius shapes the clip, the border and the tap area
    // alike.
    val shape = RoundedCornerShape(DimensionUtils.toDp(config.cell.radius))
    // Modifier order matters here. Clip comes first and rounds the border and the rectangle
    // background. Clickable comes before padding, so the padding is part of the tap area. An
    // inactive border is given zero width rather than being left out of the chain.
    Text(
        text = title,
        modifier = Modifier
            .clip(shape)
            .border(if (config.cell.borderIsActive) DimensionUtils.dp(0.25f) else DimensionUtils.dp(0f), border, shape)
            .background(background, RectangleShape)
            .noRippleClickable { AppHelpers.handleExternalLink(ClickItemData(title = title, external = external)) }
            .padding(horizontal = DimensionUtils.dp(3f), vertical = DimensionUtils.dp(1.5f)),
        color = textColor,
        fontSize = DimensionUtils.toScaledSp(config.title.fontSize),
        fontFamily = FontUtils.fontFamily(config.title.fontType),
        maxLines = 1
    )
}
