/*
 * Turns a raw string into a typed VariableValue stored under the given key, choosing how to parse
 * it from the declared type. Every parse failure reaches the caller as ValueParseException, which
 * carries the underlying exception as its cause when there is one, so callers handle a single
 * exception type.
 */
package app.parsing

import com.google.android.gms.internal.auth.m2_2
import app.values.VariableValue
import java.net.MalformedURLException
import java.net.URL
import ui.ValueConverters

object ValueParser {

    fun parseValue(type: VariableValue.Type, key: String, value: String): VariableValue {
        return when (type) {
            VariableValue.Type.STRING -> VariableValue.StringValue(key, value)

            VariableValue.Type.INTEGER -> {
                val asLong = try {
                    // Only whole numbers within Long range parse; "12.5" or "9223372036854775808"
                    // throws.
                    value.toLong()
                } catch (e: NumberFormatException) {
                    throw ValueParseException(cause = e)
                }

                VariableValue.IntegerValue(key, asLong)
            }

            VariableValue.Type.BOOLEAN -> {
                val asBoolean = try {
                    // Only the exact strings "true" and "false" match here. Any other text must
                    // parse as an Int for m2_2.x, or it throws NumberFormatException, a subclass
                    // of IllegalArgumentException caught below.
                    value.toBooleanStrictOrNull()
                        ?: m2_2.x(value.toInt())
                } catch (e: IllegalArgumentException) {
                    throw ValueParseException(cause = e)
                }

                VariableValue.BooleanValue(key, asBoolean)
            }

            VariableValue.Type.NUMBER -> {
                val asDouble = try {
                    // Accepts exponent forms, so "1e3" gives 1000.0.
                    value.toDouble()
                } catch (e: NumberFormatException) {
                    throw ValueParseException(cause = e)
                }

                VariableValue.NumberValue(key, asDouble)
            }

            VariableValue.Type.COLOR -> {
                val asIntColor = ValueConverters.stringToColorInt(value)
                    ?: throw ValueParseException("Wrong value format for color stored value: '$value'")

                VariableValue.ColorValue(key, asIntColor)
            }

            VariableValue.Type.URL -> {
                try {
                    try {
                        // The URL is built only to check the string; the original string is what
                        // gets stored.
                        URL(value)
                    } catch (e: MalformedURLException) {
                        throw IllegalArgumentException("Invalid url $value")
                    }
                } catch (e: IllegalArgumentException) {
                    throw ValueParseException(cause = e)
                }

                VariableValue.UrlValue(key, value)
            }
        }
    }

}
