package ui.cell

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.brivotor.core.domain.model.Config

/**
 * Wraps showConfig as a lambda. The stored changed and mask come first in the call, unlike the
 * constructor order.
 */
internal class ConfigContent(
    private val config: Config,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val changed: Int,
    private val mask: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        CellContentKt.showConfig(changed, mask, composer, modifier, config, enabled)
    }
}
