package app.ui.colors

import androidx.compose.ui.graphics.Color

// Exchange history chart: line and the fill under it, for the light and the dark theme.
val ChartLineColor = Color(0xFFE30613)
val LightChartGradientStart = Color(0x66E30613)
val LightChartGradientEnd = Color(0x00FFFFFF)
val DarkChartGradient = Color(0x33FF5252)
