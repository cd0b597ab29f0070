package app.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * One class serves two callbacks, chosen by kind: 0 takes a semantics receiver and sets nothing,
 * any other kind configures a navigation argument.
 */
class NavigationLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (p1 as SemanticsPropertyReceiver)
            }
            else -> {
                (p1 as NavArgumentBuilder).apply {
                    a.b = true
                    a("Bildirimi görmek ister misiniz?")
                    b(NavType.k)
                }
            }
        }
    }

    companion object {
        val SEMANTICS_INSTANCE = NavigationLambda(0)
        val NAV_ARG_INSTANCE = NavigationLambda(1)
    }
}
