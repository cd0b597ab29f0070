/*
 * Sorts nullable streams by start time, with null streams and null start times first.
 */
package app.ui3

import com.brivotor.core.domain.model.Stream

class StreamStartTimeComparator<T> : Comparator<Stream?> {
    override fun compare(
        streamA: Stream?,
        streamB: Stream?,
    ): Int = compareValues(streamA?.startTime, streamB?.startTime)
}
