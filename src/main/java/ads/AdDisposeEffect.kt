/*
 * Disposal handler for an ad slot. It first marks the slot hidden, both in local state and in the
 * view model. It then destroys whichever SDK ad views the slot created.
 */
package ads

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlin.jvm.internal.Ref
import ye.ContentSlot

class AdDisposeEffect(
    private val visibleState: MutableState<Boolean>,
    private val viewModel: ContentSlot<*>,
    private val adManagerViewRef: Ref.ObjectRef<AdManagerAdView?>,
    private val maxAdViewRef: Ref.ObjectRef<MaxAdView?>,
    private val adState: MutableState<MaxAd?>,
    private val loaderRef: Ref.ObjectRef<MaxNativeAdLoader?>
) : DisposableEffectResult {
    override fun dispose() {
        visibleState.value = false
        viewModel.setAdVisible(false)
        adManagerViewRef.element?.destroy()
        maxAdViewRef.element?.destroy()
        // The held native ad is destroyed through the loader first, then the loader itself; with
        // no ad held, only the loader is destroyed.
        if (adState.value != null) {
            loaderRef.element?.destroy(adState.value as MaxAd)
        }
        loaderRef.element?.destroy()
    }
}
