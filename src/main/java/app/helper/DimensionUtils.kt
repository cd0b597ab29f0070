package app.helper

import com.brivotor.core.domain.model.Config
import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize


import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.darkThemeEnabled

/**
 * Sizes. The API and the screens give sizes in "scaled" units: one unit is 1% of the screen
 * width, so layouts keep their proportions on every phone (4 units on a 360dp screen = 14.4dp).
 * Text sizes use the same units, read as sp. Fractions (fillMaxWidth, widthFraction, ...) are
 * parts of the whole screen width.
 */
object DimensionUtils {
    /** Screen width in dp. */
    val screenWidth: Float
        get() = Resources.getSystem().displayMetrics.let { it.widthPixels / it.density }

    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    /** Scaled units to dp, as a plain number. */
    fun scaled(value: Float): Float = value * screenWidth / 100f
    fun scale(value: Float): Float = scaled(value)
    fun scaledFromInt(value: Number): Float = scaled(value.toFloat())
    fun toFloat(value: Number): Float = scaled(value.toFloat())

    /** Scaled units to Dp. */
    fun scaledDp(value: Number): Dp = scaled(value.toFloat()).dp
    fun dp(value: Number): Dp = scaledDp(value)
    fun dpOf(value: Number): Dp = scaledDp(value)
    fun toDp(value: Number): Dp = scaledDp(value)
    fun toScaledDp(value: Number): Dp = scaledDp(value)
    fun px(value: Number): Dp = scaledDp(value)
    fun ratioDp(value: Number): Dp = scaledDp(value)
    fun dimenDp(value: Number): Dp = scaledDp(value)
    fun dpFromInt(value: Number): Dp = scaledDp(value)
    fun dpFromFloat(value: Number): Dp = scaledDp(value)
    fun spacingDp(value: Number): Dp = scaledDp(value)
    fun spacerDp(value: Number): Dp = scaledDp(value)
    fun spacerHeight(value: Number): Dp = scaledDp(value)
    fun scaleDp(value: Number): Dp = scaledDp(value)
    fun scaleFloat(value: Number): Dp = scaledDp(value)
    fun scaleRatio(value: Number): Dp = scaledDp(value)
    fun scaleSize(value: Number): Dp = scaledDp(value)
    fun scaledSize(value: Number): Dp = scaledDp(value)
    fun scaledValue(value: Number): Dp = scaledDp(value)
    fun scaleFontSize(value: Number): Dp = scaledDp(value)
    fun size(value: Number): Dp = scaledDp(value)
    fun radiusDp(value: Number): Dp = scaledDp(value)
    fun relativeDp(value: Number): Dp = scaledDp(value)
    fun configDimension(value: Number): Dp = scaledDp(value)
    fun widthFromRatio(value: Number): Dp = scaledDp(value)
    fun percentOfScreenWidth(value: Number): Dp = scaledDp(value)

    /** Space between grid items: [count] gaps of 2 units. */
    fun gridSpacing(count: Int): Dp = scaledDp(2f * count)

    /** A part of the screen width (0.5f = half the screen). */
    fun screenWidthDp(fraction: Number): Dp = (screenWidth * fraction.toFloat()).dp
    fun fillMaxWidth(fraction: Number): Dp = screenWidthDp(fraction)
    fun widthFraction(fraction: Number): Dp = screenWidthDp(fraction)
    fun paddingDp(fraction: Number): Dp = screenWidthDp(fraction)
    fun paddingToFloat(fraction: Number): Dp = screenWidthDp(fraction)

    /** Pixels and dp. */
    fun pxToDp(px: Number): Dp = (px.toFloat() / density).dp
    fun intDp(px: Int): Dp = pxToDp(px)
    fun dpToPx(dp: Dp): Float = dp.value * density

    /** Dp read as a text size. */
    fun toSp(value: Dp): TextUnit = value.value.sp
    fun toSp(value: Float): TextUnit = value.sp
    fun sp(value: Dp): TextUnit = toSp(value)
    fun spOf(value: Dp): TextUnit = toSp(value)
    fun dpToSp(value: Dp): TextUnit = toSp(value)
    fun toScaledSp(value: Number): TextUnit = toSp(scaledDp(value))

    /** Font size (scaled units) as a dp number for toSp. */
    fun fontSizeValue(fontSize: Number): Float = scaled(fontSize.toFloat())

    /** Line height for a font size: 1.25 times it. */
    fun lineHeightOf(fontSize: TextUnit): TextUnit = (fontSize.value * 1.25f).sp
    fun lineHeight(fontSize: TextUnit): TextUnit = lineHeightOf(fontSize)
    fun lineHeightFor(fontSize: TextUnit): TextUnit = lineHeightOf(fontSize)
    fun toLineHeight(fontSize: TextUnit): TextUnit = lineHeightOf(fontSize)

    /** "#RRGGBB" or "#AARRGGBB" to a Color; "#RRGGBB" is opaque. */
    fun colorOf(hex: String): Color = Color("FF".plus(hex.removePrefix("#")).takeLast(8).toLong(16).toInt())
    fun parseColor(hex: String): Color = colorOf(hex)

    /** Color to "#AARRGGBB". */
    fun colorToHex(color: Color): String = String.format("#%08X", color.toArgb())

    /** The dark or the light colour, as the theme is. */
    fun themedColor(dark: String, light: String): Color = colorOf(if (darkThemeEnabled.value) dark else light)

    fun themedBackground(modifier: Modifier, dark: String, light: String): Modifier =
        modifier.background(themedColor(dark, light))

    @JvmName("themedBackgroundOf")
    fun Modifier.themedBackground(dark: String, light: String): Modifier = themedBackground(this, dark, light)
    fun Modifier.themeBackground(dark: String, light: String): Modifier = themedBackground(this, dark, light)

    /** API alignment ("left", "center", "right", "justify") to a TextAlign. */
    fun toTextAlignCode(alignType: String?): TextAlign = when (alignType?.lowercase()) {
        "center" -> TextAlign.Center
        "right", "end" -> TextAlign.End
        "justify" -> TextAlign.Justify
        else -> TextAlign.Start
    }

    fun twoDigit(value: Int): String = value.toString().padStart(2, '0')
    fun formatInt(value: Int): String = value.toString()
    fun digitCount(value: Int): Int = value.toString().trimStart('-').length
    fun safeText(text: String?): String = text.orEmpty()
    // Article blocks (articles branch): padding, HTML text and remote images.

    /** Config padding (scaled units) on [modifier]. */
    fun applyPadding(modifier: Modifier, padding: com.brivotor.core.domain.model.Config.Padding): Modifier =
        modifier.then(
            androidx.compose.ui.Modifier.padding(
                start = scaledDp(padding.left), top = scaledDp(padding.top),
                end = scaledDp(padding.right), bottom = scaledDp(padding.bottom)
            )
        )
    fun withPadding(modifier: Modifier, padding: com.brivotor.core.domain.model.Config.Padding): Modifier = applyPadding(modifier, padding)
    fun Modifier.configPadding(padding: com.brivotor.core.domain.model.Config.Padding): Modifier = applyPadding(this, padding)
    fun Modifier.composedConfigPadding(padding: com.brivotor.core.domain.model.Config.Padding): Modifier = applyPadding(this, padding)

    /** The plain text of an HTML fragment (tags dropped, entities decoded); null gives "". */
    fun formatText(text: String?): String =
        if (text.isNullOrEmpty()) "" else androidx.core.text.HtmlCompat.fromHtml(text, androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()

    /** The image at [url], cropped to fill its box; [onStateChange] gets true once loaded, false on an error. */
    @androidx.compose.runtime.Composable
    fun NetworkImage(url: String, onStateChange: ((Boolean) -> Unit)? = null) {
        coil.compose.AsyncImage(
            model = url,
            contentDescription = null,
            modifier = androidx.compose.ui.Modifier.fillMaxSize(),
            contentScale = androidx.compose.ui.layout.ContentScale.Crop,
            onSuccess = { onStateChange?.invoke(true) },
            onError = { onStateChange?.invoke(false) }
        )
    }

    /** The image at [url]; [onSuccess] gets the loaded drawable. */
    @androidx.compose.runtime.Composable
    fun RemoteImage(
        url: String,
        modifier: Modifier? = null,
        onSuccess: ((android.graphics.drawable.Drawable) -> Unit)? = null,
        scale: androidx.compose.ui.layout.ContentScale? = null,
    ) {
        coil.compose.AsyncImage(
            model = url,
            contentDescription = null,
            modifier = modifier ?: androidx.compose.ui.Modifier.fillMaxSize(),
            contentScale = scale ?: androidx.compose.ui.layout.ContentScale.Crop,
            onSuccess = { state -> onSuccess?.invoke(state.result.drawable) }
        )
    }

    /**
     * The image at [url] drawn with [imageModifier] inside a box laid out with [modifier];
     * [placeholder] is drawn while it loads (none when null), [onLoaded] gets the loaded drawable.
     */
    @androidx.compose.runtime.Composable
    fun loadImage(
        url: String,
        modifier: Modifier,
        imageModifier: Modifier,
        placeholder: androidx.compose.ui.graphics.painter.Painter?,
        onLoaded: ((android.graphics.drawable.Drawable) -> Unit)?,
    ) {
        androidx.compose.foundation.layout.Box(modifier) {
            coil.compose.AsyncImage(
                model = url,
                contentDescription = null,
                modifier = imageModifier,
                placeholder = placeholder,
                contentScale = androidx.compose.ui.layout.ContentScale.Crop,
                onSuccess = { state -> onLoaded?.invoke(state.result.drawable) }
            )
        }
    }

    // Exchange and info-bar widgets: a config padding (scaled units), cell backgrounds, scaled
    // sizes as extensions, a remote icon.
    fun padding(modifier: Modifier, padding: Config.Padding): Modifier = modifier.padding(
        start = scaledDp(padding.left), top = scaledDp(padding.top),
        end = scaledDp(padding.right), bottom = scaledDp(padding.bottom)
    )
    fun colorBackground(modifier: Modifier, dark: String, light: String): Modifier = themedBackground(modifier, dark, light)
    fun gradientBackground(modifier: Modifier, dark: String, light: String): Modifier = themedBackground(modifier, dark, light)
    fun Float.toScaledDp(): Dp = scaledDp(this)
    fun Dp.toScaledSp(): TextUnit = toSp(this)
    @Composable
    fun rememberIconPainter(url: String): Painter = rememberAsyncImagePainter(url)

    // Network images of the widgets (menus branch).
    /** The image at [url], fitted into [modifier]'s bounds. */
    @androidx.compose.runtime.Composable
    fun RemoteImage(url: String, modifier: Modifier = Modifier) {
        coil.compose.AsyncImage(model = url, contentDescription = null, modifier = modifier)
    }

    /** A widget's background image: fills the parent and is cropped to it. */
    @androidx.compose.runtime.Composable
    fun BackgroundImage(url: String?) {
        coil.compose.AsyncImage(
            model = url,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = androidx.compose.ui.layout.ContentScale.Crop
        )
    }

    /** The image's config padding (scaled units) on a modifier. */
    fun imagePadding(modifier: Modifier, padding: com.brivotor.core.domain.model.Config.Padding): Modifier =
        modifier.padding(
            start = scaledDp(padding.left), top = scaledDp(padding.top),
            end = scaledDp(padding.right), bottom = scaledDp(padding.bottom),
        )

    // A page's bar and background settings in the all-config list.
    fun findNavBarConfig(link: String?, items: List<com.brivotor.core.domain.model.AllConfigItem>) =
        ConfigLookup.findNavBarConfig(link, items)
    fun findLayoutConfig(link: String?, items: List<com.brivotor.core.domain.model.AllConfigItem>) =
        ConfigLookup.findLayoutConfig(link, items)
    fun navBarConfigOf(link: String?, items: List<com.brivotor.core.domain.model.AllConfigItem>) =
        ConfigLookup.findNavBarConfig(link, items)
    fun layoutConfigOf(link: String?, items: List<com.brivotor.core.domain.model.AllConfigItem>) =
        ConfigLookup.findLayoutConfig(link, items)

    // Live-score widgets: a config padding applied to a modifier.
    operator fun invoke(modifier: Modifier, padding: Config.Padding): Modifier =
        modifier.padding(padding.toPaddingValues())
}
