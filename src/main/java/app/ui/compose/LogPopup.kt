/*
 * Shows a small icon that toggles a draggable log panel. The panel has a header with delete and
 * close icons, a list hosted by LazyListHost, and a LaunchTrackingEffect. Entries live in the
 * top-level popupLogs list. The open flag, drag offset, list state and coroutine scope are all
 * remembered at the top of LogPopup, outside the open check, so closing the panel does not reset
 * them.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import app.helper.DimensionUtils
import app.di.DrawableIds
import app.modifier.noRippleClickable

/**
 * Global snapshot list of log entries. Composables that read it recompose when any code adds or
 * removes entries, and the delete icon empties it for every reader.
 */
val popupLogs = SnapshotStateList<LogEntry>()

@Composable
fun LogPopup() {
    val context = LocalContext.current
    // Toggled by the info icon and set to false by the close icon; while false, none of the panel
    // is composed.
    val isPopupOpen = remember { mutableStateOf(false) }
    // Drag offsets in pixels. Because they are remembered outside the open check, a reopened panel
    // appears where it was last dragged.
    val offsetX = remember { mutableFloatStateOf(0f) }
    val offsetY = remember { mutableFloatStateOf(0f) }
    // One list state shared by LazyListHost and LaunchTrackingEffect. It is created here, not
    // inside the panel, so its scroll position survives closing the panel.
    val listState = rememberLazyListState()
    // This scope is tied to LogPopup's composition, so coroutines launched on it are cancelled
    // when LogPopup leaves composition, not when the panel closes.
    val coroutineScope = rememberCoroutineScope()

    // Start padding is half of screenWidthDp(1f) less 5 scaled dp, which sets the 12-scaled-dp
    // icon near the horizontal middle.
    Box(
        modifier =
            Modifier.padding(
                start = DimensionUtils.screenWidthDp(1f) / 2 - DimensionUtils.scaledDp(5f),
            ),
    ) {
        // Alt bilgi icin gorunen ikon
        Image(
            painter = painterResource(DrawableIds.svg_log_popup_info),
            contentDescription = "",
            modifier =
                Modifier
                    .size(DimensionUtils.scaledDp(12f))
                    .noRippleClickable {
                        // The same icon opens and closes the panel.
                        isPopupOpen.value = !isPopupOpen.value
                    },
        )
    }

    if (isPopupOpen.value) {
        // Modifier order matters here: padding comes before clip, and clip before background, so
        // the gray fill is inset and follows the rounded corners.
        Column(
            modifier =
                Modifier
                    .offset {
                        // The lambda form of offset reads the drag state at placement, so dragging
                        // moves the panel without recomposing it; toInt truncates toward zero.
                        IntOffset(
                            (offsetX.floatValue).toInt(),
                            (offsetY.floatValue).toInt(),
                        )
                    }.fillMaxWidth()
                    .height(DimensionUtils.scaledDp(50f))
                    .padding(horizontal = DimensionUtils.scaledDp(2f))
                    .clip(RoundedCornerShape(DimensionUtils.scaledDp(2f)))
                    .background(Color.LightGray, RectangleShape)
                    .pointerInput(Unit) {
                        // With pointerInput keyed on Unit, the gesture loop is not restarted on
                        // recomposition. Consuming each change keeps ancestors from also handling
                        // the drag.
                        detectDragGestures { change, dragAmount ->
                            change.consume()
                            // Offsets accumulate: a drag of (30, −12) starting from (0, 0) leaves
                            // the panel at (30, −12).
                            offsetX.floatValue += dragAmount.x
                            offsetY.floatValue += dragAmount.y
                        }
                    },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
            ) {
                // Header row with its icons pushed to the end.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(Color.DarkGray, RectangleShape)
                            .padding(DimensionUtils.scaledDp(2f)),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(DrawableIds.svg_icon_delete_log),
                        contentDescription = "",
                        modifier =
                            Modifier
                                .size(DimensionUtils.scaledDp(6f))
                                .noRippleClickable {
                                    // Clears the shared list, so every reader of popupLogs sees it
                                    // empty, not only this panel.
                                    popupLogs.clear()
                                },
                    )
                    Spacer(Modifier.width(DimensionUtils.scaledDp(2f)))
                    Image(
                        painter = painterResource(DrawableIds.ic_popup_close),
                        contentDescription = "",
                        modifier =
                            Modifier
                                .size(DimensionUtils.scaledDp(6f))
                                .noRippleClickable {
                                    // Unlike the info icon, this one only closes.
                                    isPopupOpen.value = false
                                },
                    )
                }
                ThemedSurface {
                    // Builds a LazyListHost object and invokes it at once, handing it the shared
                    // list state and the current context.
                    LazyListHost(
                        listState,
                        context,
                    )()
                }

                ThemedSurface {
                    // Gets the same list state as the list above, together with the
                    // LogPopup-scoped coroutine scope.
                    LaunchTrackingEffect(listState, coroutineScope)()
                }
            }
        }
    }
}
