/*
 * Overload of navArgument that takes the builder first and the name second, and forwards both to
 * the name-first overload.
 */
package androidx.navigation

fun navArgument(
    builder: NavArgumentBuilder.() -> Unit,
    name: String
): NamedNavArgument {
    return navArgument(name, builder)
}
