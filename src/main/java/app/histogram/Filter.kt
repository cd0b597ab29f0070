package app.histogram

/** Decides whether HistogramLogger hands a sample on to its sink. */
interface Filter {
    val isEnabled: Boolean

    /** Lets every sample through. */
    object Pass : Filter {
        override val isEnabled: Boolean get() = true
    }
}
