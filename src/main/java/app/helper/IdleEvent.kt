package app.helper

import android.content.Context
import android.content.SharedPreferences
import app.constants.AdPlacementType

/** The preference store as an injected instance: the same "sp_<flavor>" file as PreferenceStore. */
class IdleEvent(val context: Context) {
    fun get(): SharedPreferences = context.getSharedPreferences("sp_" + AdPlacementType.current().name, 0)
}
