package app.ui3

/** Start and end of the active date-menu entry, as the stream widget compares them. */
data class DateRange(val startDate: String, val endDate: String)

/** The range MenuContent last set in [dateRange]; a missing date reads as "". */
val selectedDateRange: DateRange
    get() = DateRange(dateRange.first ?: "", dateRange.second ?: "")
