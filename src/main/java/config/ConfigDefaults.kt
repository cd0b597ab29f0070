package config

/** Fallbacks of the Firebase settings: off until the config turns it on. */
object ConfigDefaults {
    const val defaultActive: Boolean = false
}
