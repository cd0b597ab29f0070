/*
 * Renders Material text whose font size lives in local state, so a layout callback can change it
 * after measuring and cause recomposition at the new size. The starting size comes from sizing. A
 * shared flag connects the layout callback to the draw modifier, and an optional auto-resize mode
 * ties line height to the current font size. The text is wrapped in a themed surface.
 */
package app.ui.compose

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import helper.TextSizing

@Composable
fun StyledText(
    text: String,
    sizing: TextSizing,
    modifier: Modifier = Modifier,
    color: Color,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textStyleAlignment: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow,
    softWrap: Boolean = true,
    maxLines: Int,
    textStyle: TextStyle = LocalTextStyle.current,
    prevAutoResize: Boolean = false,
) {
    // The remember call has no key, so a later sizing value does not reset the size already held
    // here.
    val myFontSize = remember { mutableStateOf(sizing.fontSize.value) }
    // The same state object goes to both the draw modifier and the layout callback.
    val adaptiveLineHeight = remember { mutableStateOf(false) }

    // With prevAutoResize, line height is 1.25 times the current font size, so 16 sp gives 20 sp;
    // otherwise the lineHeight argument is used.
    val textContent: @Composable () -> Unit = {
        Text(
            text = text,
            modifier = modifier.drawWithContent(remember { DrawWhenReady(adaptiveLineHeight) }),
            color = color,
            fontSize = myFontSize.value.sp,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textStyleAlignment,
            lineHeight = if (prevAutoResize) myFontSize.value.sp * 1.25 else lineHeight,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            onTextLayout =
                remember(sizing) {
                    // Rebuilt when sizing changes, while myFontSize keeps its current value.
                    TextOverflowCallback(
                        sizing,
                        adaptiveLineHeight,
                        myFontSize,
                    )
                },
            style = textStyle,
        )
    }

    ThemedSurface {
        textContent()
    }
}
