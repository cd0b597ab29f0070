package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.helper.DimensionUtils
import app.helper.LoadState
import app.helper.themedBackground
import app.livescore.ExchangeViewModel2
import app.ui.compose.CellBackground
import app.ui.compose.ThemedSurface
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.Data
import com.brivotor.core.domain.model.InfoBar

/** The exchange-rate grid (template "exchange"). */
@Composable
fun ExchangeRates(data: Data) = LiveScoreWidget.WidgetContent(data)

object LiveScoreWidget {
    @Composable
     fun WidgetContent(data: Data) {
        // When data.config is null the widget draws nothing at all, not even the surface or its
        // border.
        data.config?.let { config ->

            val borderColor: Color = DimensionUtils.colorOf(config.cell.borderColor).let {
                // Turning the border off affects two places: the colour becomes transparent here
                // and the stroke width becomes zero below.
                if (config.cell.borderIsActive) {
                    it
                } else {
                    Color.Transparent
                }
            }

            val elevation = DimensionUtils.scaledDp(config.cell.shadowRate)

            val cornerRadius = RoundedCornerShape(DimensionUtils.scaledDp(config.cell.radius))

            // This 0.25-unit width is used only when borderIsActive is true.
            val borderWidth = DimensionUtils.dp(0.25f)

            val border = BorderStroke(
                if (config.cell.borderIsActive) borderWidth else Dp(0f),
                borderColor
            )
            // The height is a fixed fraction (0.6) from DimensionUtils.scaledDp, so the grid fits
            // into it and does not size the card.
            Surface(
                modifier = DimensionUtils.padding(
                    DimensionUtils.colorBackground(
                        Modifier,
                        config.widget.bgColorDark,
                        config.widget.bgColorLight
                    ),
                    config.widget.padding
                )
                    .fillMaxWidth()
                    .height(DimensionUtils.widthFraction(0.6f)),
                border = border,
                shape = cornerRadius,
                elevation = elevation,
            ) {
                // hiltViewModel returns the same instance on every recomposition as long as the
                // ViewModelStoreOwner stays the same.
                val viewModel: ExchangeViewModel2 = hiltViewModel()

                // config'den refresh interval ve api path'i al
                viewModel.refreshIntervalMs = (config.widget.interval.toLong()) * 1000L
                // Both assignments run again on every recomposition. The interval is given in
                // seconds, so 30 becomes 30000 ms.
                viewModel.setApiPath(config.widget.timerApiPath)

                val lifecycleOwner = LocalLifecycleOwner.current
                ThemedSurface() {
                    app.ui3.LifecycleEffectContent(lifecycleOwner, viewModel)()
                }
                Box(modifier = Modifier
                    .fillMaxSize()
                    .themedBackground(dark = config.cell.bgColorDark, light = config.cell.bgColorLight))
                {
                    // CellBackground is drawn after the grid in the same Box, so it sits on top of
                    // it. Its isLoading flag is true only while uiState is exactly Loading.
                    CityGrid(viewModel.visibleExchanges, config = config)
                    CellBackground(viewModel.uiState.value == LoadState.Loading, config = config)
                }
            }
        }
    }

    @Composable
    fun CityGrid(visibleList: List<InfoBar.Exchange>, config: Config) {
        // remember keeps this spacing value across recompositions of CityGrid.
        val gridHorizontalSpace = remember { DimensionUtils.dp(2.5f) }
        // The grid has exactly two columns. The horizontal gap between items is passed on to
        // CityGridItems.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.themedBackground(dark = config.widget.bgColorDark, light = config.widget.bgColorLight),
            verticalArrangement = Arrangement.SpaceBetween,
            ) {
            CityGridItems(visibleList, config, gridHorizontalSpace)
        }
    }
}
