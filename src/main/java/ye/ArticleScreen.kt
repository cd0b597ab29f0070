/*
 * Composes an article list screen and its helpers. ArticleListContent picks one of two layouts: an
 * ad row filling the screen, or the regular list with a sticky header host, the list body and a
 * pull-to-refresh indicator stacked in a Box. Only the regular path ties ContentSlotEffect to the
 * view model and shows a loading header. TrackScreenState binds a screen observer to the current
 * lifecycle owner.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package ye

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import app.ui.theme.themeColor
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import app.di.AppState
import com.brivotor.core.R
import ads.AdRowContent
import ads.ArticleListLoadingHeader
import app.ui.compose.LinkType
import app.ui.compose.ThemedSurface
import sh.StickyHeaderHost
import uh.ContentSlotEffect
import app.helper.pxToDp

@Composable
fun TrackScreenState(event: CaptionsListEvent) {
    // Both values are read through state holders, so the observer sees the latest event and owner
    // without restarting; only a new lifecycle owner disposes and rebuilds the effect.
    val state1 = rememberUpdatedState(event)
    val state2 = rememberUpdatedState(LocalLifecycleOwner.current)
    DisposableEffect(state2.value) { TrackScreenObserver(state2, state1) }
}

@Composable
fun ArticleListContent(viewModel: ContentSlot<*>, linkType: LinkType?, isAdRow: Boolean = false, lazyListState: LazyListState, adItemContent: @Composable (maxWidth: Int) -> Unit) {
    val scope = rememberCoroutineScope()
    if (isAdRow == false) {
        // Keyed on the view model, so the effect is disposed and rerun only when a different view
        // model is passed.
        DisposableEffect(viewModel) { ContentSlotEffect(viewModel, scope) }
        ThemedSurface { ArticleListLoadingHeader(viewModel, lazyListState) }
    }
    if (isAdRow) {
        ThemedSurface(modifier = Modifier.fillMaxSize(), color = themeColor) {
            AdRowContent(viewModel, adItemContent)
        }
    } else {
        val pullRefreshState = rememberPullRefreshState(viewModel.isRefreshing, { ArticleRefresh(lazyListState, scope, viewModel) })
        // Despite its name this is whether pull-to-refresh is enabled; when false the Box gets no
        // pullRefresh modifier, so a pull cannot start a refresh.
        val refreshing = viewModel.isPullRefreshEnabled.value
        // Children stack in order, so the indicator drawn last sits above header and body; its
        // colour turns "#1A2B3C" into opaque "FF1A2B3C", while "#801A2B3C" keeps its own alpha
        // because takeLast(8) drops the added "FF".
        Box(if (refreshing) Modifier.pullRefresh(pullRefreshState) else Modifier) {
            ThemedSurface(modifier = Modifier.fillMaxSize(), color = themeColor) {
                StickyHeaderHost(viewModel, adItemContent)
            }
            ThemedSurface { ArticleListBody(viewModel, linkType, scope, lazyListState) }
            // The indicator takes its content colour from the theme colour string ("#RRGGBB" → opaque ARGB)
            PullRefreshIndicator(refreshing = viewModel.isRefreshing, state = pullRefreshState, modifier = Modifier.align(Alignment.TopCenter), backgroundColor = Color.White, contentColor = Color(("FF" + AppState.query.value.removePrefix("#")).takeLast(8).toLong(16).toInt()), scale = false)
        }
    }
}

@Composable
fun LoadingAnimation(loading: Boolean, isMobile: Boolean) {
    // The loader sits bottom-centre and loops forever until loading turns false and the Box leaves
    // composition.
    if (loading) {
        Box(Modifier.fillMaxSize().padding(bottom = 12.5f.pxToDp().dp), contentAlignment = Alignment.BottomCenter) {
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))
            LottieAnimation(composition, Modifier.size(25f.pxToDp().dp), isPlaying = loading, restartOnPlay = false, iterations = LottieConstants.IterateForever)
        }
    }
}
