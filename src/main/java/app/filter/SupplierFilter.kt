package app.filter

import app.dbsettings.PasswordVerifyAction

/**
 * Accepts empty input when allowed, otherwise defers to a supplier.
 */
class SupplierFilter(
    allowEmpty: Boolean,
    fallback: PasswordVerifyAction
) : StringFilter(allowEmpty) {
    val fallback: () -> Boolean = { fallback() as Boolean }

    override fun matches(input: String): Boolean {
        // The input text is never inspected beyond emptiness. The supplier alone decides non-empty
        // cases.
        return (allowEmpty && input.isEmpty()) || fallback()
    }
}
