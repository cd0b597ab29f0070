package app.metrics

/**
 * Contract for recording histogram values.
 */
interface HistogramSink {

    /**
     * Records a time value into the named histogram.
     * @param time Value to record.
     * @param histogramName Target histogram.
     * @param histogramSuffix Optional suffix to separate variants.
     */
    fun record(
        time: Long,
        histogramName: String,
        histogramSuffix: String?
    )

    /**
     * Discards every value, for places that need a sink but must not record.
     */
    object NoOpSink : HistogramSink {
        override fun record(time: Long, histogramName: String, histogramSuffix: String?) {}
    }
}
