package app.metrics

import androidx.annotation.AnyThread
import app.histogram.Filter

/**
 * Histogram logger.
 * Forwards metrics to a HistogramSink and is annotated:
 * - @AnyThread: safe to call from any thread.
 */
@AnyThread
class HistogramLogger(
    val sink: HistogramSink
) {

    /**
     * Logs a time value under [name].
     * @param name Primary histogram name.
     * @param time Value to record.
     * @param prefix Optional prefix prepended to [name] for the dual emission.
     *               When null, only [name] is emitted. When non-null,
     *               emits both [name] and "[prefix].[name]".
     * @param variant Optional suffix passed to the sink for both names.
     * @param filter Controls which samples are allowed to be sent to the sink.
     * */
    fun log(
        name: String,
        time: Long,
        prefix: String? = null,
        variant: String? = null,
        filter: Filter = Filter.Pass,
    ) {
        // The filter gates the whole call. When disabled, neither name is recorded.
        if (filter.isEnabled) sink.record(time, name, variant)
        // An empty prefix still triggers the second emission, producing ".name".
        if (prefix != null) {
            // Example: prefix "net" with name "load" gives "net.load", recorded with the same time
            // and variant.
            val prefixed = "$prefix.$name"
            if (filter.isEnabled) sink.record(time, prefixed, variant)
        }
    }
}
