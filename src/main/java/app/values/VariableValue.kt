package app.values

/** A named variable's value of one [Type], as ValueParser reads it from text. */
sealed class VariableValue(val key: String) {
    enum class Type { STRING, INTEGER, BOOLEAN, NUMBER, COLOR, URL }

    class StringValue(key: String, val value: String) : VariableValue(key)
    class IntegerValue(key: String, val value: Long) : VariableValue(key)
    class BooleanValue(key: String, val value: Boolean) : VariableValue(key)
    class NumberValue(key: String, val value: Double) : VariableValue(key)
    /** An ARGB colour. */
    class ColorValue(key: String, val value: Int) : VariableValue(key)
    class UrlValue(key: String, val value: String) : VariableValue(key)
}
