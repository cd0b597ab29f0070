package app.helper

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

// Top-level forms of DimensionUtils (scaled unit = 1% of the screen width).

/** Article body base size, in scaled units, before the font-size setting's offset. */
fun baseFontSize(): Int = 4

fun scaledDp(value: Float): Dp = DimensionUtils.scaledDp(value)
fun Number.scaledDp(): Dp = DimensionUtils.scaledDp(this)
val Float.sdp: Dp get() = DimensionUtils.scaledDp(this)
val Float.scaledDp: Dp get() = DimensionUtils.scaledDp(this)
fun Number.scaled(): Dp = DimensionUtils.scaledDp(this)
fun Number.asDp(): Dp = DimensionUtils.scaledDp(this)
fun Number.adaptiveDp(): Dp = DimensionUtils.scaledDp(this)
fun Number.radiusDp(): Dp = DimensionUtils.scaledDp(this)
fun Number.getDP(): Dp = DimensionUtils.scaledDp(this)
fun intToScaledDp(value: Int): Dp = DimensionUtils.scaledDp(value)
fun toDp(value: Number): Dp = DimensionUtils.scaledDp(value)
fun dp(value: Number): Dp = DimensionUtils.scaledDp(value)
fun dpOf(value: Number): Dp = DimensionUtils.scaledDp(value)
fun sizeDp(value: Number): Dp = DimensionUtils.scaledDp(value)
fun configDp(value: Number): Dp = DimensionUtils.scaledDp(value)
fun ratioDp(value: Number): Dp = DimensionUtils.scaledDp(value)
fun scaledSize(value: Number): Dp = DimensionUtils.scaledDp(value)

/** A part of the screen width: 1f.screenWidthDp() is the whole width. */
fun Number.screenWidthDp(): Dp = DimensionUtils.screenWidthDp(this)
val Number.vWidth: Dp get() = DimensionUtils.screenWidthDp(this)

/** Pixels to dp, as a number. */
fun Float.pxToDp(): Float = DimensionUtils.pxToDp(this).value

fun dpToSp(value: Dp): TextUnit = DimensionUtils.toSp(value)
fun sp(value: Dp): TextUnit = DimensionUtils.toSp(value)
fun fontSizeUnit(value: Dp): TextUnit = DimensionUtils.toSp(value)
fun Dp.toTextUnit(): TextUnit = DimensionUtils.toSp(this)
fun Dp.toSp(): TextUnit = DimensionUtils.toSp(this)
fun Dp.toTextSize(): TextUnit = DimensionUtils.toSp(this)
fun Number.toSp(): Dp = DimensionUtils.scaledDp(this)

fun lineHeightFor(fontSize: TextUnit): TextUnit = DimensionUtils.lineHeightOf(fontSize)
fun TextUnit.toLineHeight(): TextUnit = DimensionUtils.lineHeightOf(this)

fun hexToColor(hex: String): Color = DimensionUtils.colorOf(hex)
fun themedColor(dark: String, light: String): Color = DimensionUtils.themedColor(dark, light)
fun colorOf(dark: String, light: String): Color = DimensionUtils.themedColor(dark, light)

fun Modifier.themedBackground(dark: String, light: String): Modifier = DimensionUtils.themedBackground(this, dark, light)
fun Modifier.themeBackground(dark: String, light: String): Modifier = DimensionUtils.themedBackground(this, dark, light)
fun Modifier.backgroundFor(dark: String, light: String): Modifier = DimensionUtils.themedBackground(this, dark, light)
fun Modifier.background(dark: String, light: String): Modifier = DimensionUtils.themedBackground(this, dark, light)

fun textAlignOf(alignType: String?): TextAlign = DimensionUtils.toTextAlignCode(alignType)
fun String?.textAlign(): TextAlign = DimensionUtils.toTextAlignCode(this)

// Live-score widgets' forms: config padding, themed background, config font size and colour.
fun Modifier.Padding(padding: com.brivotor.core.domain.model.Config.Padding): Modifier =
    DimensionUtils.invoke(this, padding)

fun Modifier.gradientBackgroundModifier(dark: String, light: String): Modifier =
    DimensionUtils.themedBackground(this, dark, light)

fun Number.toFontSize(): Dp = DimensionUtils.scaledDp(this)

fun Dp.getSP(): TextUnit = DimensionUtils.toSp(this)

/** A title colour of this config: [hex] in the dark theme, the title's light colour in the light one. */
fun com.brivotor.core.domain.model.Config.getColor(hex: String): Color =
    if (hex == title.fontColorDark) AppHelpers.pickThemeColor(hex, title.fontColorLight) else DimensionUtils.colorOf(hex)
