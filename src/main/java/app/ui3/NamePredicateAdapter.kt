package app.ui3

import java.util.function.Predicate

/** FallbackItemMatchPredicate as a java.util.function.Predicate (for removeIf). */
class NamePredicateAdapter(private val function: FallbackItemMatchPredicate) : Predicate<Any?> {
    override fun test(item: Any?): Boolean = function.invoke(item as NamedItem)
}
