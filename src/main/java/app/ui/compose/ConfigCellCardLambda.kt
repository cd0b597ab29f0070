/*
 * Stores the arguments for ConfigCellCard and calls it when invoked, so a stored object can stand
 * in for a composable lambda that draws the card.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brivotor.core.domain.model.Config

class ConfigCellCardLambda(
    private val modifier: Modifier,
    private val config: Config,
    private val hasBorder: Boolean,
    private val content: @Composable () -> Unit,
    private val extra: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        ConfigCellCard(
            modifier = modifier,
            config = config,
            hasBorder = hasBorder,
            content = content,
            extra = extra,
        )
    }
}
