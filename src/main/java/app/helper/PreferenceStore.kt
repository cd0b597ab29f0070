/*
 * Gives access to one SharedPreferences file, named "sp_" plus the name of
 * AdPlacementType.current(), and writes single typed values into it. Every accessor reopens the
 * file through get(). Every save path ends in the Editor overload, which applies exactly one
 * change.
 */
package app.helper

import android.content.SharedPreferences
import app.constants.AdPlacementType
import com.brivotor.core.App

/** The app's SharedPreferences file "sp_<flavor>", and typed writes into it. */
object PreferenceStore {
    /**
     * Mode 0 is Context.MODE_PRIVATE. The name is rebuilt on each call, so a different current()
     * value opens a different file.
     */
    fun get(): SharedPreferences =
        App.instance().getSharedPreferences("sp_" + AdPlacementType.current().name, 0)

    fun getPreferences(): SharedPreferences = get()
    fun preferences(): SharedPreferences = get()
    fun prefs(): SharedPreferences = get()

    fun editor(): SharedPreferences.Editor = get().edit()

    /**
     * Each call opens a fresh editor, so one save never batches with another.
     */
    fun save(key: String, value: Any?, preferences: SharedPreferences) = save(key, value, preferences.edit())

    fun save(key: String, value: Any?, editor: SharedPreferences.Editor) {
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            // A null value deletes the key rather than storing anything.
            null -> editor.remove(key)
            else -> throw IllegalArgumentException("Unsupported preference type: ${value::class}")
        }
        // apply() updates the in-memory copy at once and writes to disk in the background. An
        // unsupported type throws before this line, so that editor's changes are never applied.
        editor.apply()
    }

    fun put(key: String, value: Any?, preferences: SharedPreferences) = save(key, value, preferences)
    fun putString(key: String, value: String, preferences: SharedPreferences) = save(key, value, preferences)
    fun putInt(key: String, value: Int, preferences: SharedPreferences) = save(key, value, preferences)
}
