package app.util

/** Small string helpers. */
object StringUtils {
    /** [text] ending with [suffix]: unchanged when it already does (any case), else with it added. */
    fun ensureSuffix(text: String, suffix: String): String =
        if (text.endsWith(suffix, ignoreCase = true)) text else text + suffix
}
