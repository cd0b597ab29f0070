/*
 * Composes an ad slot in Jetpack Compose and builds the Google Ad Manager and AppLovin MAX views
 * and loaders it can host. AdContent shows the ad view only while three gates are open: ads are
 * active, placeholderLoaded is true (set by a pager page match or a lifecycle resume), and
 * isAdVisible is true (set through AdSlotComposable and cleared on pause). The view factory calls
 * createAdManagerView when the unit has no AppLovin type, and createMaxBannerView otherwise. Both
 * receive placeholderVisible as their isLoaded state; their listeners set it true on a successful
 * load, which hides the placeholder text. createMaxNativeLoader and NativeAdListener follow the
 * same load-state contract for native ads.
 */
package ads

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.brivotor.core.App
import com.brivotor.core.domain.model.AdUnit
import com.brivotor.core.domain.model.Config
import callback.OnVisibleCallback
import app.ui.theme.themeColor as AdBackground
import common.AdTypeConstants
import app.constants.AdPlacementType as AppVariant
import app.ui.compose.ThemedSurface
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.di.StringIds
import app.ui.theme.FontUtils
import app.ui.theme.LocalAppColors
import kotlin.math.abs

/**
 * Ad slot. Shows a placeholder until the ad reports itself as loaded and
 * only shows the ad while ads are active and the slot is both loaded and visible.
 *
 * @param adUnit  Ad definition from the config bundle.
 */
@Composable
fun <T> AdContent(
    adUnit: AdUnit?,
    pagerState: PagerState,
    isHidden: Boolean,
    width: Int,
    height: Int = 0,
    lazyListState: LazyListState? = LazyListState(),
    onVisible: OnVisibleCallback<T>? = null
) {
    // The lifecycle owner is captured so the slot can react to resume and pause events.
    val lifecycleOwner = LocalLifecycleOwner.current

    // Becomes true only when a load listener reports an ad with child views, and the placeholder
    // box is drawn while it is false. A failed load or the disposal block sets it back to false.
    val placeholderVisible = remember { mutableStateOf(false) }
    // Starts as the inverse of isHidden, so a hidden slot cannot create its ad view until a
    // matching pager page or an ON_RESUME event opens this gate.
    val placeholderLoaded = remember { mutableStateOf(!isHidden) }

    val isAdVisible = remember { mutableStateOf(false) }
    // These are plain locals, not Compose state, so assigning them does not recompose. The factory
    // stores the created view here so that the disposal block from the same composition can
    // destroy it.
    var adManagerAdView: AdManagerAdView? = remember { null }
    var maxAdView: MaxAdView? = remember { null }
    // This native-ad state is read by the disposal block, which destroys a held ad through the
    // loader and clears the view.
    val maxNativeAdView = remember { mutableStateOf<MaxNativeAdView?>(null) }
    val maxNativeAd = remember { mutableStateOf<MaxAd?>(null) }
    var nativeAdLoader: MaxNativeAdLoader? = remember { null }

    ThemedSurface {
        // Keyed on pagerState, so collection restarts if a different pager is passed in.
        // snapshotFlow emits the current page and then each change.
        LaunchedEffect(pagerState) {
            // Example: with width 2, settling on page 2 before any ad has loaded opens the load
            // gate. Once placeholderVisible is true, page changes no longer touch it.
            snapshotFlow { pagerState.currentPage }.collect { page ->
                if (page == width && !placeholderVisible.value) {
                    placeholderLoaded.value = true
                }
            }
        }
    }
    ThemedSurface {
        // Visibility is set the first time the list item whose index equals `height` is laid out;
        // without a list it never is.
        lazyListState?.let { AdSlotComposable(it, height, isAdVisible)() }
    }
    ThemedSurface {
        // Keyed on the lifecycle owner, so the observer is moved to a new owner if the owner
        // changes. onDispose removes it so it does not outlive the composition.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    // Resume reopens the load gate. Nothing in this composable closes it again.
                    Lifecycle.Event.ON_RESUME -> {
                        placeholderLoaded.value = true
                    }

                    // Pause hides the ad. The AndroidView then leaves composition and its disposal
                    // destroys the view, and it is only rebuilt once isAdVisible is set true
                    // again.
                    Lifecycle.Event.ON_PAUSE -> {
                        isAdVisible.value = false
                    }

                    else -> {}
                }
            }
            // Lifecycle replays events up to the current state when an observer is added, so an
            // owner that is already resumed delivers ON_RESUME right away.
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
    }

    // The slot draws nothing, not even the placeholder, unless the unit has a type, a non-empty
    // Android URL and a config. After the type check, adUnit is smart-cast to non-null.
    if ((adUnit?.type != null) && ((adUnit.url?.android ?: "").isNotEmpty()) && (adUnit.config != null)) {
        val widget = adUnit.config?.widget ?: Config.Widget()
        // Missing dimensions default to 100×20 dp. For example, width 320 with height null gives a
        // 320×20 slot.
        val widgetWidth = adUnit.width ?: 100
        val widgetHeight = adUnit.height ?: 20

        // Widget padding only applies when the ad unit defines a height.
        val hasHeight = (adUnit.height ?: 0) > 0
        // The padding comes before height in the chain, so the box's total height is widgetHeight
        // plus both paddings. abs turns a negative config padding such as -8 into 8 before
        // conversion.
        Box(
            modifier = Modifier.Companion
                .background(AdBackground)
                .padding(
                    top = DimensionUtils.toDp(abs(if (hasHeight) widget.padding.top else 0)),
                    bottom = DimensionUtils.toDp(abs(if ((adUnit.height ?: 0) > 0) widget.padding.bottom else 0))
                )
                .fillMaxWidth()
                .height(widgetHeight.dp),
            contentAlignment = Alignment.Companion.Center
        ) {
            // The inner surface has the ad's exact dp size and is centred inside the full-width
            // box.
            ThemedSurface(modifier = Modifier.Companion.width(widgetWidth.dp).height(widgetHeight.dp)) {

                // The placeholder is drawn until a listener sets placeholderVisible on a
                // successful load. It is drawn again after a failed load or disposal resets it.
                if (!placeholderVisible.value) {
                    Box(
                        modifier = Modifier.Companion
                            .fillMaxSize()
                            .background(LocalAppColors.current.placeholder),
                        contentAlignment = Alignment.Companion.Center,
                    ) {
                        Text(
                            stringResource(StringIds.ads_placeholder),
                            color = LocalAppColors.current.text,
                            fontSize = DimensionUtils.sp(DimensionUtils.dp(3.7f)),
                            fontFamily = FontUtils.get("bold")
                        )
                    }
                }

                // If any gate turns false, this subtree leaves composition and the disposal block
                // runs. When the gates reopen, the factory creates and loads a new view.
                if (AppHelpers.isAdsActive() && placeholderLoaded.value && isAdVisible.value) {
                    ThemedSurface(modifier = Modifier.Companion.fillMaxSize()) {
                        AndroidView(
                            modifier = Modifier.Companion.fillMaxSize(),
                            factory = { context ->
                                if (adUnit.applovinAdType == null) {
                                    // The callbacks are empty, so the slot reacts only through the
                                    // shared placeholderVisible state. The factory runs once each
                                    // time the AndroidView enters composition.
                                    createAdManagerView(context, adUnit, placeholderVisible, {}, {})
                                        .also { adManagerAdView = it }
                                } else {
                                    // The MAX banner path is chosen whenever the unit carries an
                                    // applovinAdType.
                                    createMaxBannerView(context, adUnit, placeholderVisible, {}, {})
                                        .also { maxAdView = it }
                                }
                            }
                        )
                        // Keyed on Unit, so this runs once per entry of this block into
                        // composition and disposes when the block leaves, for example on pause or
                        // when ads become inactive.
                        DisposableEffect(Unit) {
                            onDispose {
                                adManagerAdView?.destroy()
                                maxAdView?.destroy()
                                // A native ad is destroyed only when both an ad and a loader are
                                // held.
                                maxNativeAd.value?.let { nativeAdLoader?.destroy(it) }
                                maxNativeAdView.value = null
                                // Resetting this shows the placeholder again and lets
                                // createAdManagerView's not-loaded check allow a new request for
                                // the next view.
                                placeholderVisible.value = false
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds and returns a configured [AdManagerAdView].
 *
 * Size resolution order:
 *  1. `adUnit.multiSize` (1–3 entries) → setAdSize / setAdSizes variants.
 *  2. No `multiSize` entries → `adUnit.width` / `adUnit.height` (single size).
 *  3. Otherwise a 300×20 fallback.
 *
 * @param adUnit  Ad unit from the config.
 * @param isLoaded  Mutable state — gates the single initial load request.
 * @param onLoad  Called with the ad height after a successful load.
 * @param onFailed  Called when the SDK reports a load failure.
 */
fun createAdManagerView(
    context: Context,
    adUnit: AdUnit,
    isLoaded: MutableState<Boolean>,
    onFailed: () -> Unit,
    onLoad: (Int) -> Unit
): AdManagerAdView {
    lateinit var adManagerAdView: AdManagerAdView
    adManagerAdView = AdManagerAdView(context).apply {
        // The listener is attached before loadAd further down, so no callback is missed.
        adListener = object : AdListener() {
            override fun onAdLoaded() {
                // A load only counts when the view has child views. Without a size, onLoad gets 50
                // while the log records 0.
                if (childCount > 0) {
                    onLoad(adSize?.height ?: 50)
                    isLoaded.value = true
                    AppHelpers.addAdLog(
                        adSize?.height ?: 0,
                        adUnit.url?.android ?: "",
                        adUnit.type ?: ""
                    )
                }
                super.onAdLoaded()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // Clearing the shared state after a failure brings the placeholder back.
                isLoaded.value = false
                onFailed()
                super.onAdFailedToLoad(error)
            }
        }
        // The ID is set only when a url object exists, and an empty Android value falls back to a
        // fixed ID. If url is null, the ID stays unset and the check before the request decides
        // whether to load.
        adUnit.url?.let { url ->
            adUnitId = (url.android ?: "").ifEmpty {
                "ca-app-pub-3940256099942544/6300978111"
            }
        }

        // The sizes come from multiSize entries by count. For example, two entries of 320×50 and
        // 300×250 call setAdSizes with both. Any missing width or height inside an entry becomes
        // 300 or 20.
        if (adUnit.multiSize?.size == 1) {
            setAdSize(
                AdSize(
                    adUnit.multiSize?.get(0)?.width ?: 300,
                    adUnit.multiSize?.get(0)?.height ?: 20
                )
            )
        } else if (adUnit.multiSize?.size == 2) {
            setAdSizes(
                AdSize(
                    adUnit.multiSize?.get(0)?.width ?: 300,
                    adUnit.multiSize?.get(0)?.height ?: 20
                ),
                AdSize(
                    adUnit.multiSize?.get(1)?.width ?: 300,
                    adUnit.multiSize?.get(1)?.height ?: 20
                )
            )
        } else if (adUnit.multiSize?.size == 3) {
            setAdSizes(
                AdSize(
                    adUnit.multiSize?.get(0)?.width ?: 300,
                    adUnit.multiSize?.get(0)?.height ?: 20
                ),
                AdSize(
                    adUnit.multiSize?.get(1)?.width ?: 300,
                    adUnit.multiSize?.get(1)?.height ?: 20
                ),
                AdSize(
                    adUnit.multiSize?.get(2)?.width ?: 300,
                    adUnit.multiSize?.get(2)?.height ?: 20
                )
            )
        } else {
            // This branch runs for a null or empty list, which uses the unit's own width and
            // height (defaulting to 300 and 20), or for four or more entries, which use a fixed
            // 300×20.
            when (adUnit.multiSize?.size ?: 0) {
                0 -> {
                    setAdSize(
                        AdSize(
                            adUnit.width ?: 300,
                            adUnit.height ?: 20
                        )
                    )
                }

                else -> {
                    setAdSize(AdSize(300, 20))
                }
            }
        }
        // A request is made only while the shared state says not loaded and an ID is present. A
        // state left true by an earlier success therefore suppresses the load.
        if (!isLoaded.value && adUnitId != null && adUnitId.isNotEmpty()) {
            val application = App.instance()

            // The preferences file name is "sp_" plus the current variant's name, so each variant
            // reads its own flag.
            val preferences = application.getSharedPreferences(
                "sp_" + AppVariant.current().name,
                Context.MODE_PRIVATE
            )

            // The flag defaults to false when it has never been stored.
            val targetingIsActive =
                preferences.getBoolean("KVKK_TARGETING_IS_ACTIVE", false)
            val adRequest = AdManagerAdRequest.Builder()
            // The kv_size and kv_category keys are added only when their values are non-empty.
            if (!adUnit.kvSize.isNullOrEmpty()) {
                adUnit.kvSize?.let { adRequest.addCustomTargeting("kv_size", it) }
            }

            if (!adUnit.kvCategory.isNullOrEmpty()) {
                adUnit.kvCategory?.let {
                    adRequest.addCustomTargeting(
                        "kv_category",
                        it
                    )
                }
            }

            // When the stored flag is true, the custom key "npa" with value "1" is added.
            if (targetingIsActive) {
                adRequest.addCustomTargeting(
                    "npa", "1"
                )
            }
            // The request is sent last, after the listener, ad unit ID and size are set, because
            // the SDK requires the size and ID to be set before loadAd.
            loadAd(adRequest.build())
        }
    }

    return adManagerAdView
}

/**
 * Creates an [MaxAdView] for banner or MREC AppLovin ads and loads it once the SDK is initialized.
 *
 * @param context  Activity [Context].
 * @param unit  Ad definition; determines ad unit ID and format (banner vs MREC).
 * @param isLoaded  Load gate and UI visibility control.
 * @param onLoaded   Called with the ad height after a successful load.
 * @param onFailed   Called on SDK load failure.
 */
fun createMaxBannerView(
    context: Context,
    unit: AdUnit?,
    isLoaded: MutableState<Boolean>,
    onFailed: () -> Unit,
    onLoaded: (Int) -> Unit
): MaxAdView {
    // The ID falls back the same way as the Ad Manager path when the URL is null or empty.
    val adUnitId = (unit?.url?.android ?: "").ifEmpty {
        "ca-app-pub-3940256099942544/6300978111"
    }
    // A default MaxAdView is built first. For the MREC type, it is replaced by an MREC-format
    // view, and the first instance is dropped without ever being loaded.
    var adView = MaxAdView(adUnitId, context)
    if (unit?.applovinAdType?.android == AdTypeConstants.MREC) {
        adView = MaxAdView(adUnitId, MaxAdFormat.MREC, context)
    }

    // The mediation provider is set before initialization starts.
    val applovinSdk = AppLovinSdk.getInstance(context)
    applovinSdk.mediationProvider = "max"
    // The listener is attached and the load requested only when initialization completes, so the
    // view returned below may not have requested an ad yet. The lambda uses the final adView,
    // which is assigned before this call.
    applovinSdk.initializeSdk {
        adView.setListener(BannerAdListener(adView, onLoaded, isLoaded, unit, onFailed))
        adView.loadAd()
    }

    return adView
}

/**
 * Creates a [MaxNativeAdLoader] and loads a native ad once the SDK is initialized.
 */
fun createMaxNativeLoader(
    context: Context,
    unit: AdUnit?,
    isLoaded: MutableState<Boolean>,
    maxNativeAdView: MutableState<MaxNativeAdView?>,
    nativeAd: MutableState<MaxAd?>,
    onFailed: () -> Unit,
    onLoaded: (Int) -> Unit
): MaxNativeAdLoader {
    val adUnitId = (unit?.url?.android ?: "").ifEmpty {
        "ca-app-pub-3940256099942544/6300978111"
    }
    val applovinSdk = AppLovinSdk.getInstance(context)
    applovinSdk.mediationProvider = "max"
    // The loader is created right away, while its listener and load request wait for SDK
    // initialization.
    val nativeAdLoader = MaxNativeAdLoader(adUnitId, context)

    applovinSdk.initializeSdk {
        nativeAdLoader.setNativeAdListener(
            NativeAdListener(nativeAd, maxNativeAdView, isLoaded, unit, onLoaded, onFailed)
        )
        nativeAdLoader.loadAd()
    }

    // The loader is returned before any ad arrives. The caller must keep it, because destroying a
    // loaded MaxAd goes through this loader.
    return nativeAdLoader

}


/**
 * Listener for [MaxAdView] banner events.
 *
 * @param adView     The live [MaxAdView] instance.
 * @param onLoaded   Invoked with the loaded ad's height.
 * @param isLoaded   Set true after load completes.
 * @param unit       Used for the ad log entry.
 * @param onFailed   Invoked on load failure.
 */
class BannerAdListener(
    private val adView: MaxAdView,
    private val onLoaded: (Int) -> Unit,
    private val isLoaded: MutableState<Boolean>,
    private val unit: AdUnit?,
    private val onFailed: () -> Unit
) : MaxAdViewAdListener {

    /**
     * Click, collapse, display, expand and hide events are ignored here. Only load results change
     * state or call back.
     */
    override fun onAdClicked(p0: MaxAd) {

    }

    override fun onAdCollapsed(p0: MaxAd) {

    }

    override fun onAdDisplayFailed(
        p0: MaxAd,
        p1: MaxError
    ) {

    }

    override fun onAdDisplayed(p0: MaxAd) {

    }

    override fun onAdExpanded(p0: MaxAd) {

    }

    override fun onAdHidden(p0: MaxAd) {

    }

    override fun onAdLoadFailed(
        p0: String,
        p1: MaxError
    ) {
        // A failure clears the shared load state and then notifies the caller.
        isLoaded.value = false
        onFailed()
    }

    override fun onAdLoaded(ad: MaxAd) {
        // As with the Ad Manager view, success is reported only when the view has child views, and
        // the ad's own height goes to both the callback and the log.
        if (adView.childCount > 0) {
            onLoaded(ad.size.height)
            isLoaded.value = true
            AppHelpers.addAdLog(
                ad.size.height,
                unit?.url?.android ?: "",
                unit?.type ?: ""
            )
        }
    }
}

/**
 * Stores a loaded native ad and its view in shared states so the composable can render and later
 * destroy them. It then reports a height computed from the unit's cell width and the media aspect
 * ratio.
 */
class NativeAdListener(
    private val nativeAd: MutableState<MaxAd?>,
    private val maxNativeAdView: MutableState<MaxNativeAdView?>,
    private val isLoaded: MutableState<Boolean>,
    private val unit: AdUnit?,
    private val onLoaded: (Int) -> Unit,
    private val onFailed: () -> Unit,
) : MaxNativeAdListener() {
    override fun onNativeAdClicked(ad: MaxAd) {

    }

    override fun onNativeAdLoadFailed(
        adUnitId: String,
        error: MaxError
    ) {
        // A failure clears the load state before notifying the caller. The stored ad and view are
        // left as they were.
        isLoaded.value = false
        onFailed()
    }

    override fun onNativeAdLoaded(
        view: MaxNativeAdView?,
        ad: MaxAd
    ) {
        // Unlike the banner listener, there is no child-view check here. Any reported load sets
        // the states, even when the view is null.
        nativeAd.value = ad
        maxNativeAdView.value = view
        isLoaded.value = true
        // The unit's config, width and height are passed to calculateCellWidth, with width and
        // height defaulting to 16 and 9 when missing. Only the result's value is used.
        val realSize = AppHelpers.calculateCellWidth(
            unit?.config ?: Config(), unit?.width ?: 16, unit?.height ?: 9
        ).value
        val size = if (ad.nativeAd != null) {
            // Only a zero ratio falls back.
            // With `realSize` 320, ratio 1.5 gives 480, while 0.8 gives 256.
            if (ad.nativeAd.mediaContentAspectRatio != 0f) {
                (realSize * ad.nativeAd.mediaContentAspectRatio).toInt()
            } else {
                // toInt truncates, so a width of 320.7 is reported as 320.
                realSize.toInt()
            }
        } else {
            realSize.toInt()
        }
        // The same computed size is passed to the callback and written to the ad log.
        onLoaded(size)
        AppHelpers.addAdLog(
            size,
            unit?.url?.android ?: "",
            unit?.type ?: ""
        )
    }

}
