/*
 * Renders one pager page's ad slot as an AppLovin MAX native ad, a Google Ad Manager banner or a
 * MAX banner, chosen by the unit's format. SDK callbacks write local state: whether an ad loaded,
 * the slot height and the native ad. The AndroidView update block reads that state to attach
 * native content. The view model is told to hide the slot on load failure, on leaving the page, on
 * a banner being hidden and on a close tap. A disposable effect releases the SDK objects when the
 * slot leaves composition.
 */
package ads

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.brivotor.core.domain.model.AdFormat
import com.brivotor.core.domain.model.AdUnit
import app.di.AppState
import app.di.DrawableIds
import app.helper.AppFlags
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.ui.compose.ThemedSurface
import app.ui.theme.LocalAppColors
import app.modifier.noRippleClickable
import ye.ContentSlot
import kotlin.jvm.internal.Ref

@Composable
fun <T> showAd(
    adUnit: AdUnit,
    viewModel: ContentSlot<T>,
    index: Int,
    detailPagerState: PagerState
) {
    // A unit with no format renders nothing.
    if (adUnit.type == null) return
    // A null url gives a null id, and a url without an Android id gives an empty one. Both stop at
    // the next check, as does ads being switched off.
    val adId = adUnit.url?.let { it.android ?: "" }
    if (adId.isNullOrEmpty() || !AppHelpers.isAdsActive()) return
    // The bottom padding is the scaled 14.9 only while the bottom inset is visible, and the scaled
    // zero otherwise.
    val lottieMargin =
        if (AppState.bottomInsetVisible.value) DimensionUtils.scale(14.9f).dp else DimensionUtils.scale(0f).dp
    // Only an SDK load callback sets this to true. It drives the background colour, the close icon
    // and the native attach in the update block.
    val visible = remember { mutableStateOf(false) }
    // Starts at the unit's height, or 50 when none is given, so a null height reserves 50.dp. A
    // MAX banner load later overwrites it.
    val adHeightPx = remember { mutableStateOf((adUnit.height ?: 50).toFloat().dp) }
    // Holds the native view from the last load until the update block moves it into the frame.
    val nativeAdView = remember { mutableStateOf<MaxNativeAdView?>(null) }
    // Each composition creates a fresh holder, seeded with the remembered null
    val nativeAdLoader = Ref.ObjectRef<MaxNativeAdLoader?>()
    nativeAdLoader.element = remember { null }
    val maxAdView = Ref.ObjectRef<MaxAdView?>()
    maxAdView.element = remember { null }
    val gamAdView = Ref.ObjectRef<AdManagerAdView?>()
    gamAdView.element = remember { null }
    // The current native ad, kept so that the next load or the disposer can destroy it through the
    // loader.
    val adModel = remember { mutableStateOf<MaxAd?>(null) }

    ThemedSurface {
        // Hides the slot each time the pager settles on a page other than this slot's index. This
        // effect never sets visibility back to true.
        LaunchedEffect(detailPagerState) {
            snapshotFlow { detailPagerState.currentPage }
                .collect { page ->
                    if (page != index) {
                        visible.value = false
                        viewModel.setAdVisible(false)
                    }
                }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = lottieMargin),
        contentAlignment = Alignment.Center
    ) {
        val colors = LocalAppColors.current
        // The background stays transparent until an ad loads, so an empty slot keeps its height
        // but shows no colour.
        val animatedBackgroundColor =
            if (!visible.value) Color.Transparent else colors.adBackground

        ThemedSurface(
            modifier = Modifier
                .fillMaxWidth()
                .height(adHeightPx.value)
                .background(animatedBackgroundColor, RectangleShape)
        ) {
            // Keyed on Unit, the effect is set up once, so the disposer keeps the holders and
            // states it received on that first run.
            DisposableEffect(Unit) {
                AdDisposeEffect(visible, viewModel, gamAdView, maxAdView, adModel, nativeAdLoader)
            }

            // The factory runs once to build the SDK view for the format, and loading starts right
            // away.
            AndroidView(
                factory = { context ->
                    when (adUnit.type) {
                        AdFormat.NATIVE_DISPLAY -> {
                            // A native load has no view of its own here, so an empty FrameLayout
                            // is returned and the update block fills it later.
                            val nativeLoader = MaxNativeAdLoader(adId, context)
                            nativeLoader.setNativeAdListener(object : MaxNativeAdListener() {
                                override fun onNativeAdLoaded(
                                    loadedView: MaxNativeAdView?,
                                    ad: MaxAd
                                ) {
                                    // The previous native ad is destroyed before it is replaced,
                                    // so a reload doesn't keep the old one alive. On the first
                                    // load there is nothing to destroy.
                                    adModel.value?.let { nativeAdLoader.element?.destroy(it) }
                                    visible.value = true
                                    adModel.value = ad
                                    nativeAdView.value = loadedView
                                }

                                override fun onNativeAdLoadFailed(
                                    adUnitId: String,
                                    error: MaxError
                                ) {
                                    visible.value = false
                                    viewModel.setAdVisible(false)
                                }
                            })
                            nativeAdLoader.element = nativeLoader
                            nativeLoader.loadAd()
                            FrameLayout(context)
                        }

                        AdFormat.GAM -> {
                            AdManagerAdView(context).apply {
                                // The size comes from the unit, with a 320 by 50 fallback for a
                                // missing width or height.
                                setAdSizes(
                                    AdSize(
                                        adUnit.width ?: 320,
                                        adUnit.height ?: 50
                                    )
                                )
                                adUnitId = adId
                                adListener = object : AdListener() {
                                    override fun onAdFailedToLoad(error: LoadAdError) {
                                        visible.value = false
                                        viewModel.setAdVisible(false)
                                    }

                                    // A GAM load marks the slot visible only locally. The view
                                    // model isn't told, and the height stays at the unit's value.
                                    override fun onAdLoaded() {
                                        super.onAdLoaded()
                                        visible.value = true
                                    }
                                }
                                gamAdView.element = this
                                loadAd(AdManagerAdRequest.Builder().build())
                            }
                        }

                        else -> {
                            MaxAdView(adId, context).apply {
                                setListener(object : MaxAdViewAdListener {
                                    override fun onAdLoaded(ad: MaxAd) {
                                        visible.value = true
                                        // The reserved height is replaced by the served ad's
                                        // height as dp. For example, an ad 90 high grows the slot
                                        // from 50.dp to 90.dp.
                                        adHeightPx.value = ad.size.height.toFloat().dp
                                    }

                                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                                        visible.value = false
                                        viewModel.setAdVisible(false)
                                    }

                                    override fun onAdHidden(ad: MaxAd) {
                                        visible.value = false
                                        viewModel.setAdVisible(false)
                                    }

                                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                                    }

                                    override fun onAdDisplayed(ad: MaxAd) {
                                    }

                                    override fun onAdClicked(ad: MaxAd) {
                                    }

                                    override fun onAdExpanded(ad: MaxAd) {
                                    }

                                    override fun onAdCollapsed(ad: MaxAd) {
                                    }
                                })
                                maxAdView.element = this
                                loadAd()
                            }
                        }
                    }
                },
                update = { view ->
                    if (visible.value && adUnit.type == AdFormat.NATIVE_DISPLAY) {
                        val nativeBinding = nativeAdView.value
                        nativeBinding?.let {
                            (view as? FrameLayout)?.apply {
                                // Attaches only when the frame is empty or holds a view of another
                                // class, so recomposing with the same native view class doesn't
                                // re-add it. The view is first detached from any old parent,
                                // because Android refuses to add a view that already has one.
                                if (childCount == 0 || getChildAt(0)::class.java != nativeBinding::class.java) {
                                    (nativeBinding.parent as? ViewGroup)?.removeView(nativeBinding)
                                    removeAllViews()
                                    addView(it)
                                    // In this file, this native attach is the only place that
                                    // reports the slot visible to the view model.
                                    viewModel.setAdVisible(true)
                                }
                            }
                        }
                    }
                }
            )
        }
        ThemedSurface(modifier = Modifier.align(Alignment.TopEnd)) {
            // The close icon shows only over a loaded ad, while the flag is on and the app isn't
            // expanded. Its artwork follows the dark theme.
            if (visible.value && AppFlags.enabled && !AppState.isExpanded.value) {
                val iconRes = if (!AppHelpers.isDarkTheme())
                    DrawableIds.svg_sticky_exit_light
                else DrawableIds.svg_sticky_exit_dark
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(DimensionUtils.scale(1f).dp)
                        .size(DimensionUtils.scale(4.5f).dp)
                        .clip(CircleShape)
                        .noRippleClickable {
                            // A tap only tells the view model to hide the slot; the local visible
                            // state is left as it is.
                            viewModel.setAdVisible(false)
                        }
                )
            }
        }
    }
}
