package app.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import com.brivotor.core.domain.model.Config

/**
 * Settings of a card carousel: how many items it pages through, whether and how often it slides
 * by itself, whether it loops, and its indicator (over the image or under the pager).
 */
class CarouselState(
    val totalItemCount: Int,
    val autoSlideTime: Long,
    val autoSlide: Boolean,
    val infinityLoop: Boolean,
    val overImage: Boolean = false,
    val indicator: Config.Indicator = Config.Indicator(),
) {
    /** A slider that turns every [intervalMs] ms. */
    constructor(pageCount: Int, intervalMs: Long, infiniteLoop: Boolean) :
        this(pageCount, intervalMs, true, infiniteLoop)

    val pageCount: Int get() = totalItemCount
    val isInfinite: Boolean get() = infinityLoop
    val isLooping: Boolean get() = infinityLoop
    /** Time a page stays before the next one, in ms. */
    val autoScrollDelay: Long get() = autoSlideTime
    /** Length of the slide to the next page, in ms. */
    val animationDuration: Int get() = SLIDE_MS
    /** Pages lie side by side; no page is stacked under the next. */
    val isStacked: Boolean get() = false
    /** The auto-slide effect runs above the pager. */
    val showTopAd: Boolean get() = autoSlide && totalItemCount > 1
    /** The indicator sits over the lower edge of the image rather than under the pager. */
    val showBottomAd: Boolean get() = overImage

    /** The page indicator of [pagerState]; a single page has none. */
    @Composable
    fun LifecycleAdEffect(pagerState: PagerState, config: Config, params: CarouselState) {
        if (params.pageCount > 1) IndicatorContent(pagerState, config.indicator, params).Content()
    }

    private companion object {
        const val SLIDE_MS = 500
    }
}
