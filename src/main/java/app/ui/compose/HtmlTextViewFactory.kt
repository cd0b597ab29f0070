/*
 * Builds a TextView that shows HTML with tappable links, a given color, a size offset and a font
 * picked by name, as a (Context) -> TextView function.
 */
package app.ui.compose

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.ResourceFont
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import app.helper.AppHelpers
import app.ui.theme.FontUtils
import com.brivotor.core.App

class HtmlTextViewFactory(
    private val color: Color,
    private val fontName: String,
    private val htmlText: String,
    private val sizeOffset: Float
) : Function1<Context, TextView> {
    override fun invoke(ctx: Context): TextView {
        return TextView(ctx).apply {
            // Link spans parsed from the HTML only react to taps with this movement method set.
            movementMethod = LinkMovementMethod.getInstance()
            setTextColor(color.toArgb())
            // Text size is the app-wide offset plus this view's offset, in sp; for example, 2 + 14
            // gives 16.
            textSize = (AppHelpers.getFontSizeOffset() + sizeOffset).toFloat()
            typeface = ResourcesCompat.getFont(
                App.instance(),
                (run {
                    val lowerFont = fontName.lowercase()
                    // The first match wins, so semibold is tested before bold; "BoldItalic" gives
                    // bold, and names that match nothing get regular. The chosen font must be a
                    // ResourceFont to supply resId.
                    when {
                        lowerFont.contains("light") -> FontUtils.light
                        lowerFont.contains("regular") -> FontUtils.regular
                        lowerFont.contains("medium") -> FontUtils.medium
                        lowerFont.contains("semibold") -> FontUtils.semiBold
                        lowerFont.contains("bold") -> FontUtils.bold
                        lowerFont.contains("black") -> FontUtils.black
                        lowerFont.contains("italic") -> FontUtils.italic
                        else -> FontUtils.regular
                    }
                } as ResourceFont).resId
            )
            text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Lines are 1.2 times the font's normal spacing, with no extra gap added.
            setLineSpacing(0f, 1.2f)
        }
    }
}
