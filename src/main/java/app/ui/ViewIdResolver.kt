package app.ui

/** Turns a view id name into its id (RadioListBuilder's other kind). */
fun interface ViewIdResolver {
    fun resolveId(name: String): Int
}
