package app.matching

/**
 * Decides whether a string matches (PredicateFilter's test).
 */
fun interface StringMatcher {
    fun matches(input: String): Boolean
}
