package callback

/** Told when an ad of a page shows or goes away. */
interface OnVisibleCallback<T> {
    fun setAdVisible(visible: Boolean)
}
