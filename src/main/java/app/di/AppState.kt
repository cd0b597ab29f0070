package app.di

import android.graphics.Rect
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.brivotor.core.domain.model.Stats

/**
 * These are top-level vars shared by the whole process. Plain vars like these are not observed by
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
