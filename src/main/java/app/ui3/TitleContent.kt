/*
 * Keeps a row scope with a title and subtitle, and when invoked draws them through TitleText in
 * that row.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class TitleContent (
    private val scope: RowScope,
    private val title: String,
    private val subtitle : String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        scope.apply {
            TitleText(this@apply, title,subtitle)
        }
    }
}
