/*
 * Draws a vertical gap whose height comes from config.cell.spacer through DimensionUtils.spacerDp,
 * the value MenuContent also uses for its row spacing.
 */
package app.ui3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.helper.DimensionUtils
import com.brivotor.core.domain.model.Config

// Spacer sized from the config's cell spacer value.
class SpacerLambda(private val config: Config) {
    @Composable
    operator fun invoke() {
        Spacer(modifier = Modifier.height(DimensionUtils.spacerDp(config.cell.spacer)))
    }
}
