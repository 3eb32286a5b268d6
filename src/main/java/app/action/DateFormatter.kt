package app.action

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats dates and millisecond timestamps for display, by default as "yyyy-MM-dd HH:mm".
 */
object DateFormatter {
    private const val DEFAULT_PATTERN = "yyyy-MM-dd HH:mm"

    /**
     * A new formatter is made per call because SimpleDateFormat instances are not thread-safe.
     * Output follows the default locale and time zone.
     */
    fun format(date: Date, pattern: String = DEFAULT_PATTERN): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /** A null timestamp gives "". */
    fun format(timeMillis: Long?): String = timeMillis?.let { format(Date(it)) } ?: ""
}

fun formatDate(date: Date, pattern: String): String = DateFormatter.format(date, pattern)
