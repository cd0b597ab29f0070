/*
 * Lays out suggested searches as wrapping pills under an optional widget title. A tap either opens
 * the item's link or writes its query into the activity-scoped search view model. Writing
 * submittedText is what SearchOptionsUi.Content watches to copy the text into the search options'
 * query, so a pill tap starts the same flow as a search typed on the search screen.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.modifier.noRippleClickable
import app.search.AdVisibilityEffect
import app.ui.theme.FontUtils
import com.brivotor.core.MainActivity
import com.brivotor.core.domain.cellmodel.ClickItemData
import com.brivotor.core.domain.model.Data

/**
 * The "suggestedSearchList" widget: the suggested searches as pills. A pill with a link opens it;
 * the others search their value (or text) on the search screen, whose search state is shared
 * through the activity's [AdVisibilityEffect].
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SuggestedSearchList(data: Data) {
    // Without a config or with no suggestions the widget draws nothing, title included.
    val config = data.config ?: return
    val items = data.suggestedSearch
    if (items.isNullOrEmpty()) return
    // The view model is taken from MainActivity rather than from this screen, so it is the same
    // instance the search screen and SearchOptionsUi read.
    val search: AdVisibilityEffect = hiltViewModel(LocalContext.current as MainActivity)
    val padding = config.widget.padding
    Column(
        modifier = DimensionUtils.applyPadding(
                DimensionUtils.themedBackground(Modifier.fillMaxWidth(), config.widget.bgColorDark, config.widget.bgColorLight), padding
            ),
        verticalArrangement = Arrangement.spacedBy(DimensionUtils.toDp(config.widgetTitle.spacer))
    ) {
        // The title is drawn only when its text is non-empty; otherwise the pills start at the top
        // with no title gap.
        if (config.widgetTitle.text.isNotEmpty()) WidgetTitle(config)
        // FlowRow wraps pills onto new lines, with the cell spacer used both between pills and
        // between lines.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(DimensionUtils.toDp(config.cell.spacer)),
            verticalArrangement = Arrangement.spacedBy(DimensionUtils.toDp(config.cell.spacer))
        ) {
            items.forEach { item ->
                val label = item.text ?: item.value ?: return@forEach
                val shape = RoundedCornerShape(DimensionUtils.toDp(config.cell.radius))
                // The modifiers run clip, border, background, click, then padding. Because padding
                // comes last, the background and the tap area both cover the padded space around
                // the text. An inactive border still gets drawn, but with zero width.
                Text(
                    text = label,
                    modifier = Modifier
                        .clip(shape)
                        .border(
                            if (config.cell.borderIsActive) DimensionUtils.dp(0.25f) else DimensionUtils.dp(0f),
                            AppHelpers.pickThemeColor(config.cell.borderColorDark, config.cell.borderColor),
                            shape
                        )
                        .background(AppHelpers.pickThemeColor(config.cell.bgColorDark, config.cell.bgColorLight), RectangleShape)
                        .noRippleClickable {
                            // A non-empty link takes priority; the query branch runs only when
                            // there is no link.
                            val external = item.external
                            if (!external.isNullOrEmpty()) {
                                AppHelpers.handleExternalLink(ClickItemData(title = label, external = external))
                            } else {
                                // The query prefers value over the displayed label. For example,
                                // text "Cup final" with value "cup-final" searches "cup-final",
                                // while an item with only a value searches that value.
                                val query = item.value ?: label
                                search.searchText.value = query
                                // submittedText is set after searchText. SearchOptionsUi's
                                // LaunchedEffect is keyed on submittedText, so this write is what
                                // pushes the query into the search options.
                                search.submittedText.value = query
                            }
                        }
                        .padding(horizontal = DimensionUtils.dp(3f), vertical = DimensionUtils.dp(1.5f)),
                    color = AppHelpers.pickThemeColor(config.title.fontColorDark, config.title.fontColorLight),
                    fontSize = DimensionUtils.toScaledSp(config.title.fontSize),
                    fontFamily = FontUtils.fontFamily(config.title.fontType),
                    maxLines = 1
                )
            }
        }
    }
}
