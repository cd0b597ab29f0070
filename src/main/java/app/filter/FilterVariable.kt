package app.filter

/**
 * Filter variable
 */
class FilterVariable(
    val filter: StringFilter,
    val variableName: String,
    val labelId: String
)
