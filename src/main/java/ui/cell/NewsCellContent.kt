/*
 * Builds a news cell inside CellContainer as a column. At the top is an optional header row with
 * the title and a three-dot icon; below it come the cell menu and a padded block holding the
 * bookmark and share buttons, title and spot. Tapping the icon sets switchToHighlighted, and
 * NewsTypeLabel, drawn over the icon, receives that same state object. Layout choices follow
 * config, which is taken from the outer data, while content comes from the cellData the container
 * passes in. Spacing falls back to scaled defaults wherever the image padding values are not
 * positive.
 */
package ui.cell

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.brivotor.core.domain.cellmodel.CellData
import com.brivotor.core.domain.model.Config

import app.ui.compose.ThemedSurface
import extensions.simpleClickable
import com.brivotor.core.R
import util.isDarkTheme
import util.paddingDp
import util.pickThemeColor
import util.scaledDp

/**
 * Haber hücresinin iç yapısı: isteğe bağlı haber tipi satırı, hücre menüsü,
 * aksiyon satırı ve altındaki kart içeriği.
 */
@Composable
fun NewsCell(data: CellData) {
    // State Definitions
    val switchToHighlighted = remember { mutableStateOf(false) }
    val tmpOffset = remember { mutableStateOf(Offset.Zero) }

    // Logic Definitions
    lateinit var config: Config

    // ---------- ---------- UI Content ---------- ----------
    CellContainer(data) { cellData ->
        config = data.config
        // config is lateinit and assigned on the previous line inside this lambda, so it may only
        // be read within the lambda; reading it before that assignment throws
        // UninitializedPropertyAccessException.
        val newsType = config.newsType

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // ----- Start News Type -----
            if (newsType.isActive()) {
                // Bottom padding drops to 0 when the image has a positive top padding. For
                // example, an image top padding of 5 gives a bottom padding of 0, while a top
                // padding of 0 gives scaledDp(2.375f).
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = scaledDp(3f),
                            top = scaledDp(2.375f),
                            end = scaledDp(3f),
                            bottom = if (config.image.padding.top > 0) 0.dp else scaledDp(2.375f)
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // ---------- News Title ----------
                    CellHeader(cellData)

                    // A weighted spacer with fill set to true takes all leftover width, which
                    // pushes the icon box to the end edge.
                    Spacer(modifier = Modifier.weight(1f, true))

                    // The Box stacks the icon and the label in the same spot, and the label is
                    // drawn last, so it appears on top.
                    Box(modifier = Modifier) {
                        // ---------- New Icon ----------
                        Image(
                            painter = painterResource(R.drawable.svg_three_dot),
                            contentDescription = "",
                            modifier = Modifier
                                .size(scaledDp(6f))
                                .pointerInput(Unit) {
                                    // This composable only ever sets the flag to true.
                                    detectTapGestures { offset ->
                                        tmpOffset.value = offset
                                        switchToHighlighted.value = true
                                    }
                                },
                            colorFilter = ColorFilter.tint(
                                pickThemeColor(newsType.fontColorDark, newsType.fontColorLight)
                            )
                        )

                        // ---------- Box over the Icon ----------
                        ThemedSurface {
                            // The label gets the shared highlight state plus the outer data, not
                            // cellData.
                            NewsTypeLabel(
                                config = config,
                                switchToHighlighted = switchToHighlighted,
                                data = data,
                                newsType = newsType
                            )
                        }
                    }
                }
            }
            // ----- End News Type -----

            // ---------- Cell Menu ----------
            CellMenu(cellData)

            // Each side uses the image padding when it is positive and a scaled default otherwise.
            // For example, a left padding of 0 gives scaledDp(4f), while 6 gives paddingDp(6). The
            // top value depends on the image's bottom padding, not its top padding.
            Column(
                modifier = Modifier.padding(
                    start = if (config.image.padding.left > 0) paddingDp(config.image.padding.left) else scaledDp(4f),
                    top = if (config.image.padding.bottom > 0) 0.dp else scaledDp(2f),
                    end = if (config.image.padding.right > 0) paddingDp(config.image.padding.right) else scaledDp(4f),
                    bottom = scaledDp(4f)
                ),
                verticalArrangement = Arrangement.spacedBy(scaledDp(2f))
            ) {
                // ----- Start Badge + Action Buttons Menu -----
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // ---------- Action Buttons ----------
                    BookmarkLabel(cellData)
                    // This spacer pushes the bookmark and share buttons to the end of the row.
                    Spacer(modifier = Modifier.weight(1f, true))

                    // The bookmark button appears only when the config flag is on, external is
                    // non-null and non-empty, and showBookmark is exactly true, so a null
                    // showBookmark hides it.
                    if (config.cell.bookmarkIsActive) {
                        val external = cellData.cardData.external
                        if (external != null) {
                            if (external.length > 0 && cellData.cardData.showBookmark == true) {
                                ThemedSurface {
                                    BookmarkButton(external)
                                }
                                // The gap is added only together with the button, so the share
                                // icon needs no leading space when the button is hidden.
                                Spacer(modifier = Modifier.width(scaledDp(2f)))
                            }
                        }
                    }

                    // The share icon picks its drawable by the current theme and, on click, shares
                    // the outer data through ShareClickHandler.
                    Image(
                        painter = painterResource(
                            if (isDarkTheme()) R.drawable.svg_share_agenda_dark else R.drawable.svg_share_agenda
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .size(scaledDp(8f))
                            .simpleClickable(ShareClickHandler(data))
                    )
                }
                // ----- End Badge + Action Buttons Menu -----

                CellTitle(cellData)

                // Horizontal widgets keep the spot area even when there is no spot text
                if (config.widget.type == "horizontal") {
                    // This writes into cardData itself, so a null or empty spot becomes " " before
                    // CellSpot reads it, and the change stays on the object across later
                    // recompositions.
                    val spot = cellData.cardData.spot
                    if (spot == null || spot.length == 0) {
                        cellData.cardData.spot = " "
                    }
                }

                CellSpot(cellData)
            }
        }
    }
}
