package ui.cell

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.helper.PreferenceStore
import com.brivotor.core.App
import com.brivotor.core.R
import com.brivotor.core.domain.cellmodel.CellData
import com.brivotor.core.domain.model.Config
import extensions.simpleClickable
import kotlin.jvm.internal.Ref
import util.isDarkTheme
import util.scaledDp

// Parts of the agenda news cell (NewsCell in NewsCellContent.kt).

/** The copy-link menu of the news-type row, open while [switchToHighlighted] is true. */
@Composable
fun NewsTypeLabel(
    config: Config,
    switchToHighlighted: MutableState<Boolean>,
    data: CellData,
    newsType: Config.NewsType,
) {
    val configRef = Ref.ObjectRef<Config>()
    configRef.element = config
    CellMenu(configRef, switchToHighlighted, data, newsType)
}

/** The agenda cell's image, between the news-type row and the text. */
@Composable
fun CellMenu(cellData: CellData) {
    CellImage(cellData = cellData)
}

/** The category badge at the start of the agenda cell's action row. */
@Composable
fun BookmarkLabel(cellData: CellData) {
    CellBadge(cellData)
}

/** Bookmark toggle of a card: filled while [external] is among the saved bookmarks. */
@Composable
fun BookmarkButton(external: String) {
    val stored = remember { Ref.ObjectRef<String>().apply { element = "" } }
    val isBookmarked = remember(external) {
        mutableStateOf(
            PreferenceStore.prefs().getString("BOOKMARK_AGENDA_NEW", "").orEmpty().contains("\"$external\",")
        )
    }
    val dark = isDarkTheme()
    val icon = when {
        isBookmarked.value && dark -> R.drawable.svg_bookmark_agenda_selected_dark
        isBookmarked.value -> R.drawable.svg_bookmark_agenda_selected
        dark -> R.drawable.svg_bookmark_agenda_dark
        else -> R.drawable.svg_bookmark_agenda
    }
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier
            .size(scaledDp(8f))
            .simpleClickable(BookmarkLoader(stored, isBookmarked, external)),
    )
}

/** The copy-link menu item's action: puts the card's url on the clipboard and closes the menu. */
fun MenuDismiss(data: CellData, expanded: MutableState<Boolean>) {
    val clipboard = App.instance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(data.cardData.title ?: "", data.cardData.url ?: ""))
    expanded.value = false
}
