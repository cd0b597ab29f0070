/*
 * Holds reusable composable lambdas: two empty placeholders, a bottom-aligned divider stack for a
 * left menu, a themed surface that may render the current screen, and a spacer shown on error.
 * Each lambda reads AppState when it is composed, so what it draws depends on AppState at that
 * moment. loadingContent delegates to conditionalContent.
 */
package app.di

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.helper.DimenConstants
import app.helper.DimensionUtils
import app.ui.compose.ThemedSurface
import app.ui.theme.ThemeLocals

object ComposeLambdas {

    val emptyContent: @Composable () -> Unit = {}

    val leftMenuDivider: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.align(Alignment.BottomStart)) {
                // True if at least one item has both leftMenuSocial and config set; with no items
                // it is false, so only the divider is drawn.
                val hasLeftMenuSocial = AppState.items.any { item ->
                    item.leftMenuSocial != null && item.config != null
                }
                // The divider always comes first, and the optional social bar stacks below it, at
                // the bottom of the Column.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(DimensionUtils.dp(7f))
                        .background(ThemeLocals.appColors.current.dividerColor, RectangleShape)
                )
                if (hasLeftMenuSocial) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(DimensionUtils.scaledDp(21f))
                            .background(ThemeLocals.appColors.current.socialBarColor, RectangleShape)
                    )
                }
            }
        }
    }

    val loadingContent: @Composable () -> Unit = {
        ThemedSurface {
            // conditionalContent is looked up when this lambda runs, not when the object is
            // initialized, so declaring it further down works.
            conditionalContent()
        }
    }

    val conditionalContent: @Composable () -> Unit = {
        when {
            // The current screen is drawn only while visible and not expanded; for example,
            // visible with expanded set draws nothing.
            AppState.isVisible.value && !AppState.isExpanded.value -> {
                val screenContent = AppState.currentScreen.value
                screenContent()
            }
        }
    }

    val spacerContent: @Composable () -> Unit = {
        when {
            // The spacer takes space only in the error state; otherwise this lambda emits nothing.
            AppState.isError.value -> {
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(DimenConstants.spacerHeight))
            }
        }
    }

    val emptyContentAlt: @Composable () -> Unit = {}
}
