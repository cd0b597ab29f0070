/*
 * Places the sticky ad spacer, inside a themed surface, as one lazy list item.
 */
package ye

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.compose.ThemedSurface

@Composable
fun LazyItemScope.AdItemContent(viewModel: ContentSlot<*>, maxWidth: Int) {
    ThemedSurface {
        StickyAdSpacer(viewModel, maxWidth)
    }
}
