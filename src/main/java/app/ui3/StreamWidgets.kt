package app.ui3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.helper.AppHelpers
import app.helper.DimensionUtils
import com.brivotor.core.domain.cellmodel.ClickItemData
import com.brivotor.core.domain.model.Config

// The parts of the "stream" widget around its cards (see TemplateRenderer).

/** Space above the first stream card: the widget's top padding. */
@Composable
fun StreamTopPadding(padding: Config.Padding) {
    Spacer(Modifier.fillMaxWidth().height(DimensionUtils.toDp(padding.top)))
}

/** Space under the last stream card: the widget's bottom padding. */
@Composable
fun StreamBottomPadding(padding: Config.Padding) {
    Spacer(Modifier.fillMaxWidth().height(DimensionUtils.toDp(padding.bottom)))
}

/** The line between two stream cards, inset like the cards, with the cell spacer around it. */
@Composable
fun StreamDivider(config: Config) {
    val padding = config.widget.padding
    Divider(
        modifier = Modifier
            .padding(
                start = DimensionUtils.toDp(padding.left),
                end = DimensionUtils.toDp(padding.right),
                top = DimensionUtils.toDp(config.cell.spacer / 2f),
                bottom = DimensionUtils.toDp(config.cell.spacer / 2f)
            )
            .fillMaxWidth(),
        color = DimensionUtils.parseColor(config.cell.borderColor),
        thickness = DimensionUtils.dp(0.25f)
    )
}

/** A tap on a stream card: the live card opens the widget's "more" link (the live broadcast). */
class StreamClickAction(
    private val isLive: Boolean,
    private val config: Config
) : () -> Unit {
    override fun invoke() {
        if (isLive && config.widgetMore.external.isNotEmpty()) {
            AppHelpers.handleExternalLink(
                ClickItemData(title = config.widgetMore.text, external = config.widgetMore.external)
            )
        }
    }
}
