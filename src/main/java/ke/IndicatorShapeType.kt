package ke

/** Shapes of a carousel's page indicator, as config.indicator.type names them. */
enum class IndicatorShapeType(private val value: String) {
    CIRCLE("circle"),
    LINE("line");

    fun typeName(): String = value
}
