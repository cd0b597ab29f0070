/*
 * Accepts an empty string when empties are allowed and otherwise defers to the wrapped matcher.
 */
package app.filter

import app.matching.StringMatcher

/**
 * Predicate-based filter
 */
class PredicateFilter(
    val matcher: StringMatcher,
    allowEmpty: Boolean
) : StringFilter(allowEmpty) {
    override fun matches(input: String): Boolean {
        return (allowEmpty && input.isEmpty()) || matcher.matches(input)
    }
}
