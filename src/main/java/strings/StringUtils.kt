package strings

/** String helpers in the commons-lang manner. */
object StringUtils {
    /** The part of [str] before the last [separator]; all of [str] when the separator is absent or empty. */
    fun substringBeforeLast(str: String, separator: String): String {
        if (str.isEmpty() || separator.isEmpty()) return str
        val pos = str.lastIndexOf(separator)
        return if (pos == -1) str else str.substring(0, pos)
    }
}
