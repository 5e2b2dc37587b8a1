// Stand-in for the missing parts of the Fenteno paywall SDK (io.fenteno): called members only. It sells nothing: every user is unpaid.
package io.fenteno.views

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private fun iso8601(): SimpleDateFormat =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

fun Date.toISO8601(): String = iso8601().format(this)

/** An ISO 8601 date, or null when the text is not one. */
fun String.toDate(): Date? = try {
    iso8601().parse(this)
} catch (e: ParseException) {
    null
}

fun getCurrentDate(): String = Date().toISO8601()

@get:JvmName("currentDateText")
val currentDate: String get() = getCurrentDate()
