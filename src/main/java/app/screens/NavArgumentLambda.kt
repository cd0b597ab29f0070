/*
 * Configures a NavArgumentBuilder in place when invoked with it; nothing is returned, so the
 * builder's fields are the only effect.
 */
package app.screens

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

// Nullable string navigation argument defaulting to an empty string.
class NavArgumentLambda(arity: Int) : Lambda<Unit>(arity), Function1<NavArgumentBuilder, Unit> {
    override fun invoke(
        builder: NavArgumentBuilder,
    ) {
        builder.nullable = true
        builder.defaultValue = ""
        builder.type = NavType.StringType
    }

    companion object {
        /**
         * Shared instance; arity 1 matches the single builder parameter that invoke takes.
         */
        val INSTANCE = NavArgumentLambda(1)
    }
}
