package app.helper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The formats of the crash report keys: a date node and the time beside the device id. */
object DateFormats {
    val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
    val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.US)

    fun now(): Date = Date()
}

/** The time shown before each line of the log popup. */
object TimeFormatter {
    val formatter = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

    fun now(): Date = Date()
}
