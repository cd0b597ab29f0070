/*
 * Draws a slider track as a 5dp-tall bar filled with the theme's sliderTrack color, with fully
 * rounded ends.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import app.helper.DimensionUtils
import app.ui.theme.AppColors

class SliderBackground(
        val theme: AppColors
) {
    @Composable
    operator fun invoke(p1: SliderState) {
        // The clip comes before the background, so the rectangular fill is cut to the rounded
        // shape; 50 percent corners turn the short bar into a pill.
        Box(
                modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .height(DimensionUtils.dp(5f))
                        .background(theme.sliderTrack, RectangleShape)
        )
    }
}
