package app.filters

import app.model.FilterEntry

/** A rule whose condition is checked against one entry (PasswordVerifyAction's other kind). */
class FilterRule(val condition: Condition) {
    fun interface Condition {
        fun check(entry: FilterEntry): Any
    }
}
