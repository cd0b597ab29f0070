/*
 * Holds top-level composable lambdas: a tab indicator that follows the selected tab, an empty
 * placeholder and an image thumb for material3 sliders.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.di.DrawableIds
import app.helper.DimensionUtils
import app.ui.theme.LocalAppColors as localColors

/**
 * Reads the selectedTabIndex state, which must be a valid index into tabPositions. Multiplying by
 * 1.0f keeps the default indicator height.
 */
val tabIndicator: @Composable (List<TabPosition>) -> Unit = { tabPositions ->
    TabRowDefaults.Indicator(
        modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex.intValue]),
        height = TabRowDefaults.IndicatorHeight * 1.0f,
        color = localColors.current.tabIndicatorColor
    )
}

/**
 * Draws nothing, for slots that need some content.
 */
val placeholder: @Composable () -> Unit = {
}

/**
 * Ignores the slider state, so the thumb looks the same at every value.
 */
val sliderThumb: @Composable (SliderState) -> Unit = {
    Image(painterResource(DrawableIds.svg_exchange_graphics_thumb), 
        contentDescription = "direction",
        modifier = Modifier.size(DimensionUtils.dp(5f)).padding(DimensionUtils.dp(0.3f))
    )
}
