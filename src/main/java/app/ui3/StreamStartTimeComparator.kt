package app.ui3

import com.brivotor.core.domain.model.Stream

class StreamStartTimeComparator<T> : Comparator<Stream?> {
    /**
     * Null streams and null start times sort first. Otherwise the order is ascending by startTime.
     */
    override fun compare(
        t1: Stream?,
        t2: Stream?,
    ): Int = compareValues(t1?.startTime, t2?.startTime)
}
