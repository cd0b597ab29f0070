package app.ui.compose

/** A log line together with its timestamp prefix. */
class LogEntry(
    val logText: String,
    val text: String?,
    val timeText: String =
        "[" +
            (
                app.helper.TimeFormatter
                    .formatter
                    .format(
                        app.helper.TimeFormatter.now(),
                    )
            ) + "]->",
)
