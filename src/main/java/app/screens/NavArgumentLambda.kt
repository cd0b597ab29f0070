package app.screens

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

// Nullable string navigation argument defaulting to an empty string.
class NavArgumentLambda(arity: Int) : Lambda<Unit>(arity), Function1<NavArgumentBuilder, Unit> {
    override fun invoke(
        p1: NavArgumentBuilder,
    ) {
        p1.nullable = true
        // The argument is nullable with an empty default, so an omitted argument reads as ""
        // rather than null.
        p1.defaultValue = ""
        p1.type = NavType.StringType
    }

    companion object {
        val INSTANCE = NavArgumentLambda(1)
    }
}
