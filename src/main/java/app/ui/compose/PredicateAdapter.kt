/*
 * Adapts a Kotlin boolean function into a Java Predicate over nullable values.
 */
package app.ui.compose

import java.util.function.Predicate

class PredicateAdapter(
    private val kinds: (Any?) -> Boolean,
) : Predicate<Any?> {
    override fun test(t: Any?): Boolean = kinds(t)
}
