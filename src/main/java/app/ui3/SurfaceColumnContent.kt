/*
 * Lays out one live-score section as a full-size column holding a transparent, rounded surface,
 * whose content is the score tabs composable built from all six constructor values. The class
 * keeps no state of its own: expandedState and contents are handed on as the same objects, so any
 * change made to them below is seen by whoever owns them.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import app.helper.DimensionUtils
import app.livescore.FixtureViewModel
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.LiveScore

class SurfaceColumnContent(
    val index: Int,
    val expandedState: MutableState<Boolean>,
    val config: Config,
    val liveScore: LiveScore,
    val viewModel: FixtureViewModel,
    val contents: MutableList<@Composable () -> Unit>,
) {
    @Composable
    operator fun invoke() {
        // A full-size column whose only child is a transparent surface, clipped to the cell radius
        // (config.cell.radius through radiusDp), holding the section tabs and their bodies.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The clip sits on the surface's modifier, so its children are cut to the rounded
            // corners too, and the transparent color lets whatever is behind show through.
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(DimensionUtils.radiusDp(config.cell.radius))),
                color = Color.Transparent,
                content = { ScoreTabsContent(index, expandedState, config, liveScore, viewModel, contents)() }
            )
        }
    }
}
