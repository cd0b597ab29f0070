package app.pager

import com.brivotor.core.domain.model.Config

/**
 * Settings of a card carousel: how many items it pages through, whether and how often it slides
 * by itself, whether it loops, and its indicator.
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
}
