package story

import com.brivotor.core.App
import com.brivotor.core.domain.model.StoryPrefData
import app.constants.AdPlacementType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Viewed story ids per person, kept as JSON in the app's "sp_<flavor>" preferences.
 */
class StoryPrefs {

    private val prefs get() = App.instance().getSharedPreferences("sp_" + AdPlacementType.current().name, 0)

    fun readAll(): List<StoryPrefData> {
        val json = prefs.getString(KEY, null) ?: return emptyList()
        return runCatching {
            Gson().fromJson<List<StoryPrefData>>(json, object : TypeToken<List<StoryPrefData>>() {}.type)
        }.getOrNull() ?: emptyList()
    }

    /** Marks [storyId] of [personId] as viewed; it becomes the person's last id (the resume key). */
    fun save(personId: String?, storyId: String?) {
        val all = readAll().toMutableList()
        val index = all.indexOfFirst { it.personId == personId }
        val ids = (if (index >= 0) all[index].stories else emptyList()).filter { it != storyId } + storyId
        val entry = StoryPrefData(personId, ids)
        if (index >= 0) all[index] = entry else all.add(entry)
        prefs.edit().putString(KEY, Gson().toJson(all)).apply()
    }

    companion object {
        private const val KEY = "STORY_PREFS"
    }
}
