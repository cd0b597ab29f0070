package app.ui3

// Keeps the target index within one item of the start index.
private object IndexRangeSelector : Function3<ik.m_2, Int, Int, Int> {
    /**
     * Example: visibleIndex 5 with offset 9 gives 6; offset 3 gives 4.
     */
    override fun invoke(
        remembered: ik.m_2,
        visibleIndex: Int,
        offset: Int,
    ): Int = offset.coerceIn(visibleIndex - 1, visibleIndex + 1)
}
