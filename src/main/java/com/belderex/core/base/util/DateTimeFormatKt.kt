/*
 * Parses date strings to epoch milliseconds, and formats or compares epoch times using the
 * device's default time zone and locale. Watch the units: isSameDay takes seconds, while
 * formatTime and the today, yesterday and tomorrow checks take milliseconds.
 */
package com.belderex.core.base.util

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String.parseToMillis(
    format: String = "yyyy-MM-dd'T'HH:mm:ss",
    timeZone: TimeZone = TimeZone.getDefault(),
): Long {
    // Returns -1 when parsing fails or yields null. The failure is recorded to Crashlytics, so
    // callers must check for -1 rather than catch an exception.
    return try {
        val outputFormat = SimpleDateFormat(format, Locale.getDefault())
        outputFormat.timeZone = timeZone
        val date = outputFormat.parse(this)
        date?.time ?: -1
    } catch (t: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(t)
        -1
    }
}

private fun Long.formatDate(timeZone: TimeZone): String {
    val date = Date(this)
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    format.timeZone = timeZone
    return format.format(date)
}

fun Long.formatTime(context: Context): String {
    // Follows the device's 12/24-hour setting, for example "18:05" versus "6:05 PM".
    val format = if (DateFormat.is24HourFormat(context)) {
        SimpleDateFormat("HH:mm", Locale.getDefault())
    } else {
        SimpleDateFormat(
            "h:mm a",
            Locale.getDefault()
        )
    }
    format.timeZone = TimeZone.getDefault()
    return format.format(Date(this))
}

fun Long.isSameDay(otherTime: Long): Boolean {
    val timeZone = TimeZone.getDefault()
    val thisDate = (this * 1_000L).formatDate(timeZone)
    val otherDate = (otherTime * 1_000L).formatDate(timeZone)
    // Two times count as the same day when their calendar dates, printed as yyyy-MM-dd in the
    // default zone, are equal.
    return thisDate == otherDate
}

fun Long.isToday() = DateUtils.isToday(this)

/**
 * Receiver is in milliseconds; it shifts forward 24 h (86,400,000 ms) and checks for today.
 */
fun Long.isYesterday() = this.plus(86_400_000).isToday()

/**
 * Shifts back 24 h and checks for today, so a time tomorrow matches.
 */
fun Long.isTomorrow() = this.minus(86_400_000).isToday()
