package app.helper

import android.content.Context
import android.content.SharedPreferences

/** The preference store as an injected instance (see PreferenceStore for the shared one). */
class IdleEvent(val context: Context) {
    fun get(): SharedPreferences = PreferenceStore.get()
}
