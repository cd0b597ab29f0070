/*
 * Reads a string stored under a fixed key from shared preferences scoped to the current ad
 * placement and stores it into the shared resultRef. It then toggles the bookmark for prefKey and
 * inverts flagState. It is a zero-argument function object, so it can be passed anywhere a () ->
 * Unit callback is expected.
 */
package ui.cell

import androidx.compose.runtime.MutableState
import com.brivotor.core.App
import app.helper.AppHelpers
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import app.constants.AdPlacementType

class BookmarkLoader(
    val resultRef: Ref.ObjectRef<String>,
    val flagState: MutableState<Boolean>,
    val prefKey: String,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val app = App.instance
        // The preferences file name is "sp_" plus the current placement's name, so each placement
        // reads its own file; mode 0 is Context.MODE_PRIVATE.
        val prefs = app.getSharedPreferences("sp_" + AdPlacementType.current().name, 0)
        // Typed preference read; only the String branch applies here.
        val type: KClass<*> = String::class
        val bookmarks: String =
            when (type) {
                // With type fixed to String::class, this is the branch that runs; an absent key
                // yields "".
                String::class -> prefs.getString("BOOKMARK_AGENDA_NEW", "") as String
                Int::class -> prefs.getInt("BOOKMARK_AGENDA_NEW", -1) as String
                Boolean::class -> prefs.getBoolean("BOOKMARK_AGENDA_NEW", false) as String
                Float::class -> prefs.getFloat("BOOKMARK_AGENDA_NEW", -1.0f) as String
                Long::class -> prefs.getLong("BOOKMARK_AGENDA_NEW", -1L) as String
                else -> throw UnsupportedOperationException("Not yet implemented")
            }
        resultRef.element = bookmarks
        // toggleBookmark receives the flag as it was before the flip. For example, false is
        // passed, and only afterwards does the state become true.
        val isBookmarked = flagState.value
        AppHelpers.toggleBookmark(prefKey, isBookmarked)
        flagState.value = !flagState.value
    }
}
