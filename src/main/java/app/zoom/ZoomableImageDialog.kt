/*
 * Shows a full-screen image dialog for url. After 250 ms the backdrop and close icon appear, and
 * 100 ms later the zoomable image fades in. Closing clears show and pops the navigation back
 * stack. The show flag, drag offset and refs created here go into ZoomViewFactory, so the view's
 * gesture handling can close the dialog and move the image while the graphics layer reads the
 * offset.
 */
package app.zoom

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import com.brivotor.core.App
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import app.ui.theme.ThemeLocals
import app.ui.palette.ColorPalette
import app.di.DrawableIds
import app.helper.DimensionUtils
import app.ui.modifier.onClick

@SuppressLint("ClickableViewAccessibility")
@Composable
fun ZoomableImageDialog(url: String) {

    val navController = App.getInstance().navController
    val scope = rememberCoroutineScope()
    // show gates the whole dialog and showImage only the image, so the image appears after the
    // backdrop.
    val show = remember { mutableStateOf(false) }
    val showImage = remember { mutableStateOf(false) }
    val alphaState = remember { mutableFloatStateOf(0f) }

    // New Ref objects are made on each recomposition, with their elements seeded from remember;
    // AndroidView calls its factory only once, so the view keeps the refs from that call.
    val ref = Ref.FloatRef()
    ref.element = remember { 0f }
    val twoFingerRef = Ref.BooleanRef()
    twoFingerRef.element = remember { false }

    if (show.value) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeLocals.LocalAppColors.current.dialogBackground, RectangleShape)
        ) {
            AnimatedVisibility(
                showImage.value,
                modifier = Modifier.align(Alignment.Center),
                enter = fadeIn(),
                exit = ExitTransition.None
            ) {
                // remember keeps one AlphaLambda instance, so the layer block is not replaced on
                // each recomposition.
                AndroidView(
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer(remember { AlphaLambda(alphaState) }),

                    factory = ZoomViewFactory(
                        alphaState = alphaState,
                        showState = show,
                        navController = navController,
                        url = url,
                        boolRef = twoFingerRef,
                        floatRef = ref,
                        scope = scope
                    )
                )

            }
            Icon(
                painterResource(id = DrawableIds.svg_common_exit),
                contentDescription = "Kapat",
                modifier = Modifier
                    .padding(DimensionUtils.scaledDp(3.0f))
                    .size(DimensionUtils.scaledDp(7.5f))
                    .align(Alignment.TopEnd)
                    .background(ColorPalette.iconBackground, CircleShape)
                    .padding(DimensionUtils.scaledDp(1.0f))
                    .onClick {
                        // Clearing show first removes the dialog content before the back stack is
                        // popped.
                        show.value = false
                        navController.popBackStack()
                    }
            )
        }
        // This runs only while show is true, and leaving that branch cancels it.
        LaunchedEffect(Unit) {
            delay(100L)
            showImage.value = true
        }
    }
    // Keyed on Unit, this runs once each time the dialog enters composition, so after closing,
    // show stays false.
    LaunchedEffect(Unit) {
        delay(250L)
        show.value = true
    }
}
