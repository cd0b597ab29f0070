/*
 * Captures a modifier, a Config and an enabled flag and, when invoked from a composable context,
 * forwards them in that order to CellContentKt.showConfig; changed and defaults are not passed on.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brivotor.core.domain.model.Config
import ui.cell.CellContentKt

class ConfigComposableLambda(
    private val changed: Int,
    private val defaults: Int,
    private val modifier: Modifier,
    private val config: Config,
    private val enabled: Boolean,
) {
    /**
     * The cell background (CellContentKt.showConfig) with the captured arguments.
     */
    @Composable
    operator fun invoke() {
        CellContentKt.showConfig(
            modifier,
            config,
            enabled,
        )
    }
}
