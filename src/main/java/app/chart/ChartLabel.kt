package app.chart

/** An x-axis label of the exchange history chart. */
sealed class ChartLabel {
    abstract val label: String

    /** A date label ("dateStr" of a history entry). */
    data class ChartDateLabel(override val label: String) : ChartLabel() {
        override fun toString(): String = label
    }
}
