package app.di

import android.graphics.Rect
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.helper.PreferenceStore
import com.brivotor.core.domain.model.LeftMenuModel
import com.brivotor.core.domain.model.Stats

object AppState {
/**
 * These are vars shared by the whole process. Plain vars like these are not observed by
 * Compose.
 */
var stats: Stats? = null
var isReady = false
var selectedIndex: Int? = null
var selectedPosition = 0
var pendingValue: String? = null
var launcher: ActivityResultLauncher<String>? = null

/**
 * mutableStateOf values trigger recomposition in composables that read them.
 */
val textState = mutableStateOf("")
/**
 * Reads and writes go through snapshot state. lastText is a plain String and is not observed.
 */
var currentText: String by mutableStateOf("")
var lastText = ""
val stateList = SnapshotStateList<Any>()

val loadingState = mutableStateOf(false)
val visibleState = mutableStateOf(true)
val expandedState = mutableStateOf(false)
/**
 * Defaults to an empty composable that draws nothing.
 */
val contentState: MutableState<@Composable () -> Unit> = mutableStateOf<@Composable () -> Unit>({})
val selectedState = mutableStateOf(false)
var content: @Composable () -> Unit = {}
val enabledState = mutableStateOf(true)
val checkedState = mutableStateOf(false)
val openState = mutableStateOf(false)
private val rect = Rect()
val activeState = mutableStateOf(false)

/** The left menu models of the menu link, stored by the splash chain; the drawer recomposes on a change. */
var items: List<LeftMenuModel> by mutableStateOf(emptyList())
/** Set when the start chain has finished and the main screens are shown. */
var loaded = false
val isError = mutableStateOf(false)
val isVisible = mutableStateOf(false)
val isExpanded = mutableStateOf(false)
val showBottomSheet = mutableStateOf(false)
val bottomInsetVisible = mutableStateOf(false)
val currentScreen: MutableState<@Composable () -> Unit> = mutableStateOf<@Composable () -> Unit>({})
val query = mutableStateOf("")
var interstitialCounter = 0
/** The debug dialog's developer-mode switch (SETTINGS_DEV_MODE_IS_ACTIVE): the log popup shows while it is on. */
val devMode: MutableState<Boolean> by lazy {
    mutableStateOf(PreferenceStore.get().getBoolean("SETTINGS_DEV_MODE_IS_ACTIVE", false))
}
/** The route of the destination shown, as its screen set it. */
var label: String? = null
var lastRoute: String? = null
/** Snapshot state, so what reads it (the podcast player's reset) follows the route. */
private var shownRoute by mutableStateOf("")

/** Each screen sets its route name when it is shown. */
fun setSearchQuery(route: String) { shownRoute = route }
fun setScreenName(name: String) { shownRoute = name }
fun getSearchQuery(): String = shownRoute
fun currentRoute(): String = shownRoute
}
