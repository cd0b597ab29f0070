/*
 * Base for filters deciding whether an input string passes, with an empty-input flag.
 */
package app.filter

/**
 * String filter
 */
abstract class StringFilter(val allowEmpty: Boolean) {
    abstract fun matches(input: String): Boolean
}
