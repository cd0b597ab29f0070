package helper

/** Fallbacks of the Gemius settings: off, no id, until the config turns it on. */
object AppDefaults {
    const val defaultIsActive: Boolean = false
    const val defaultId: String = ""
}
