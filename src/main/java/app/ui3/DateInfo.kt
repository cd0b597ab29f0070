/*
 * Renders an entry's creation and last-modified dates in two layouts, both styled from the date
 * section of the entry's config. DateLine shows one row with a single date, chosen by the modified
 * flag, optionally preceded by a label. DateColumn stacks a labelled row for each date string that
 * is present. Both return without composing anything when the data lacks detail dates or config,
 * and both wrap their content in ConfigContainer with that same config.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.di.StringIds
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.ui.compose.ConfigContainer
import app.ui.theme.FontUtils
import com.brivotor.core.domain.model.Data

object DateInfo {

@Composable
fun DateLine(data: Data) {
    // Either missing value ends the composable early, so nothing is emitted, not even the
    // ConfigContainer.
    val detailDate = data.detailDate ?: return
    val cfg = data.config ?: return

    // The size is the configured date font size plus the offset from AppHelpers, converted to dp
    // and then to sp; DateColumn computes it the same way.
    val fontSizeSp = DimensionUtils.toSp(DimensionUtils.toDp(cfg.date.fontSize + AppHelpers.getFontSizeOffset()))
    // A null modified flag counts as not modified, so the created date and the added-date label
    // are shown.
    val isModified = detailDate.isModified ?: false
    // Missing date strings become empty text here rather than removing the Text.
    val modifiedStr = detailDate.modifiedDateStr ?: ""
    val publishedStr = detailDate.createdDateStr ?: ""
    val showPrefix = cfg.date.isPrefixActive
    // Line height is a quarter larger than the font size; for example, 16sp gives 20sp.
    val safeLineHeight = fontSizeSp * 1.25

    ConfigContainer(config = cfg) {
        Row(
                modifier = Modifier
                        .fillMaxWidth(1f)
                ,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
        ) {
            // The label is switched per config; when it is off, only the date string is shown.
            if (showPrefix) {
                Text(
                        text = stringResource(
                                when (isModified) {
                                    true -> StringIds.last_update
                                    false -> StringIds.added_date
                                }
                        ),
                        fontSize = fontSizeSp,
                        color = AppHelpers.pickThemeColor(
                                cfg.date.fontColorDark,
                                cfg.date.fontColorLight
                        ),
                        fontFamily = FontUtils.getFontFamily(cfg.date.fontType),
                        lineHeight = safeLineHeight
                )
            }

            Text(
                    textAlign = TextAlign.Justify,
                    text = when (isModified) {
                        true -> modifiedStr
                        false -> publishedStr
                    },
                    fontSize = fontSizeSp,
                    color = AppHelpers.pickThemeColor(
                            cfg.date.fontColorDark,
                            cfg.date.fontColorLight
                    ),
                    fontFamily = FontUtils.getFontFamily(cfg.date.fontType),
                    lineHeight = safeLineHeight
            )
        }
    }
}

@Composable
fun DateColumn(data: Data) {
    // Same guard as DateLine: missing dates or config render nothing.
    val detailDate = data.detailDate ?: return
    val cfg = data.config ?: return

    val fontSizeSp =
        DimensionUtils.toSp(DimensionUtils.toDp(cfg.date.fontSize + AppHelpers.getFontSizeOffset()))
    val modifiedStr = detailDate.modifiedDateStr ?: ""
    val publishedStr = detailDate.createdDateStr ?: ""

    ConfigContainer(config = cfg) {
        // Unlike DateLine, both dates can appear together, each in its own row 1dp apart, and the
        // modified flag is not consulted.
        Column(
                verticalArrangement = Arrangement.spacedBy(
                        DimensionUtils.dp(1f)
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A row is emitted only for a non-empty string, so a null or empty created date drops
            // the entry-date row; if both strings are empty the column has no children.
            if (publishedStr.isNotEmpty()) {
                Row(
                        modifier = Modifier
                                .fillMaxWidth(1f)
                        ,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                ) {

                    Text(
                            text = stringResource(StringIds.entry_date),
                            fontSize = fontSizeSp,
                            color = AppHelpers.pickThemeColor(
                                    cfg.date.fontColorDark,
                                    cfg.date.fontColorLight
                            ),
                            fontFamily = FontUtils.getFontFamily(cfg.date.fontType),
                            lineHeight = DimensionUtils.lineHeight(fontSizeSp)
                    )
                    Text(
                            text = publishedStr,
                            fontSize = fontSizeSp,
                            color = AppHelpers.pickThemeColor(
                                    cfg.date.fontColorDark,
                                    cfg.date.fontColorLight
                            ),
                            fontFamily = FontUtils.getFontFamily(cfg.date.fontType),
                            lineHeight = DimensionUtils.lineHeight(fontSizeSp)
                    )
                }
            }
            // The modified row is placed after the creation row, so it is listed below it.
            if (modifiedStr.isNotEmpty()) {
                Row(
                        modifier = Modifier
                                .fillMaxWidth(1f)
                        ,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                ) {

                    Text(
                            text = stringResource(StringIds.last_update),
                            fontSize = fontSizeSp,
                            color = AppHelpers.pickThemeColor(
                                    cfg.date.fontColorDark,
                                    cfg.date.fontColorLight
                            ),
                            fontFamily = FontUtils.getFontFamily(cfg.date.fontType),
                            lineHeight = DimensionUtils.lineHeight(fontSizeSp)
                    )
                    Text(
                            text = modifiedStr,
                            fontSize = fontSizeSp,
                            color = AppHelpers.pickThemeColor(
                                    cfg.date.fontColorDark,
                                    cfg.date.fontColorLight
                            ),
                            fontFamily = FontUtils.getFontFamily(cfg.date.fontType),
                            lineHeight = DimensionUtils.lineHeight(fontSizeSp)
                    )
                }
            }
        }
    }
}
}
