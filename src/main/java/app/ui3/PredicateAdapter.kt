/*
 * Wraps ItemMatchPredicate as a Java Predicate, casting each item to ItemWithName before calling
 * it.
 */
package app.ui3

import java.util.function.Predicate

class PredicateAdapter(private val function: ItemMatchPredicate) : Predicate<Any?> {

    override fun test(item: Any?): Boolean {
        return function.invoke(item as ItemWithName) as Boolean
    }
}
