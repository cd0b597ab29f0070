/*
 * Draws a tappable header image for a data item, but only when the item has both a detail image
 * and a config. The box height comes from the configured "WxH" size, and a fixed scaled fallback
 * is used when that size can't be split. A single nullable state carries the image load status
 * from the network image to the optional overlay. A play icon, the category and the
 * gradient-backed title are then stacked over the image, each shown according to the model and
 * config flags.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.di.DrawableIds
import app.style.ConfigUtils
import app.ui.compose.ConfigContainer
import app.ui.compose.ThemedSurface
import app.ui.theme.FontUtils
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.ui.modifier.onClick
import overlay.DetailImageOverlay
import com.brivotor.core.domain.model.Data

@Composable
fun DetailImageSection(data: Data) {
    // If either the detail image or the config is null, nothing is drawn.
    data.detailImage?.let { detailImageModel ->
        data.config?.let { config ->
            ConfigContainer(config = config) {
                // Splitting ignores case, so "16x9" and "16X9" both give ["16", "9"].
                val dimenList = config.image.size.split("x", ignoreCase = true)
                // split always returns at least one element, so this test only passes when a
                // separator is present. "square" gives one part and takes the fallback, while
                // "axb" passes and then makes toInt throw.
                val hasDimensions = dimenList.isNotEmpty() && dimenList.size > 1
                val dimenColumn = if (hasDimensions) AppHelpers.imageHeight(config, dimenList[0].toInt(), dimenList[1].toInt()) else DimensionUtils.scaledDp(12.5f)
                // Keyed on the model, so a new item gets a new click action and a recomposition
                // with the same item keeps the old one.
                val clickAction = remember(detailImageModel) { DetailImageClickAction(detailImageModel) }
                Box(modifier = Modifier.fillMaxWidth().height(dimenColumn).onClick(clickAction)) {
                    // Null until the network image reports a state. The overlay reads this same
                    // holder, so it reacts to load results.
                    val state = remember { mutableStateOf<Boolean?>(null) }
                    val image = detailImageModel.image
                    if (image != null) {
                        val onImageState = remember { ImageStateUpdater(state) }
                        DimensionUtils.NetworkImage(image, onStateChange = onImageState)
                    }
                    if (AppHelpers.isImageOverlayEnabled()) {
                        DetailImageOverlay(config.image, AppHelpers.overlayConfig(config), dimenColumn, state)
                    }
                    // Any non-null haberVideo marks the item as a video. A centred play icon is
                    // drawn, using the same scaled size as the fallback height.
                    if (detailImageModel.haberVideo != null) {
                        androidx.compose.foundation.Image(
                            painter = painterResource(id = DrawableIds.play),
                            contentDescription = "null",
                            modifier = Modifier.size(DimensionUtils.scaledDp(12.5f)).align(Alignment.Center),
                            contentScale = ContentScale.Crop
                        )
                    }
                    // The column sits at the bottom-left, and the category is placed above the
                    // title because it is emitted first.
                    if (config.title.isActive || config.category.isActive) {
                        Column(
                            modifier = Modifier.align(Alignment.BottomStart)
                        ) {
                            if (config.category.isActive) {
                                ThemedSurface(
                                    modifier = DimensionUtils.applyPadding(Modifier, config.category.padding)
                                ) {
                                    DetailImageCategory(config, detailImageModel)
                                }
                            }
                            if (config.title.isActive) {
                                val gradient = config.title.gradient
                                // With gradient off, the brush runs from transparent to
                                // transparent, so no shade shows behind the title even at alpha
                                // 0.75.
                                val gradientColor = if (gradient) Color.Black else Color.Transparent
                                // The user offset is added before scaling. For example, an offset
                                // of 2 and a config size of 16 scale from 18, and the line height
                                // is then derived from the result.
                                val fontSize = DimensionUtils.toSp(DimensionUtils.scaleFontSize(AppHelpers.getFontSizeOffset() + config.title.fontSize))
                                val modifier = DimensionUtils.applyPadding(
                                    Modifier
                                        .background(
                                            Brush.verticalGradient(
                                                listOf(Color.Transparent, gradientColor)
                                            ),
                                            alpha = 0.75f
                                        ),
                                    config.title.padding
                                )
                                // A null title shows as empty text, and longer titles are cut with
                                // an ellipsis after maxLines.
                                Text(
                                    text = detailImageModel.title ?: "",
                                    modifier = modifier,
                                    color = ConfigUtils.resolveColor(config, config.title.fontColorDark),
                                    fontSize = fontSize,
                                    fontFamily = FontUtils.fontFamilyOf(config.title.fontType),
                                    lineHeight = DimensionUtils.lineHeightOf(fontSize),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = config.title.maxLines
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
