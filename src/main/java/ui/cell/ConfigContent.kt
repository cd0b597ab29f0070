package ui.cell

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brivotor.core.domain.model.Config

/**
 * Wraps showConfig as a composable call with its arguments bound; changed and mask are kept, unused.
 */
internal class ConfigContent(
    private val config: Config,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val changed: Int,
    private val mask: Int
) {
    @Composable
    operator fun invoke() {
        CellContentKt.showConfig(modifier, config, enabled)
    }
}
