/*
 * Composable callable object that renders TimerInfoBar with the info bar it was built with.
 */
package app.ui3

import androidx.compose.runtime.Composable
import com.brivotor.core.domain.model.InfoBar

class InfoBarContent(
    private val infoBar: InfoBar,
    private val changedFlags: Int,
) {
    @Composable
    operator fun invoke(): Unit {
        TimerInfoBar(infoBar)
    }
}
