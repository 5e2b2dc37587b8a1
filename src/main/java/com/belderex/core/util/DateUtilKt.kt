/*
 * Converts between epoch seconds, epoch milliseconds and Joda-Time DateTime values. It snaps
 * timestamps to day boundaries, builds lists of days, and labels dates as Today, Tomorrow or
 * Yesterday. Most helpers take epoch seconds and multiply them by 1000 through toMillis before
 * building a DateTime, while getTimestampSecondsOrElse, getPreviousDayStart and getNextDayStart
 * read their receiver as milliseconds. The today, tomorrow and yesterday anchors all come from
 * getToday, so every comparison uses midnight in the same zone. Several conversions catch any
 * Throwable, report it to Crashlytics and return the receiver unchanged.
 */
package com.belderex.core.util

import com.belderex.core.base.util.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Instant
import org.joda.time.format.DateTimeFormat

// Start of the UTC day of this epoch-millisecond value, in seconds; falls back to this value on failure
fun Long.getTimestampSecondsOrElse(): Long {
    // Example: 90_061_000 ms (one day plus 1 h 1 m 1 s) snaps to 86_400_000 ms and is returned as
    // 86_400 seconds.
    return try {
        DateTime(Instant(this), DateTimeZone.UTC)
            .withTimeAtStartOfDay()
            .millis / 1000
    } catch (e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        this
    }
}

fun Long.toMillis(): Long = this * 1000

fun isSameDay(
    firstTimeStampInSeconds: Long,
    secondTimeStampInSeconds: Long,
    timeZone: DateTimeZone = DateTimeZone.getDefault()
): Boolean {
    // Both sides are snapped to midnight in one zone, so the time of day is ignored. DateTime
    // equality also compares the chronology, and this matches because both values are built with
    // timeZone.
    return DateTime(firstTimeStampInSeconds.toMillis(), timeZone).withTimeAtStartOfDay() ==
            DateTime(secondTimeStampInSeconds.toMillis(), timeZone).withTimeAtStartOfDay()
}

// Today's date at this timestamp's time of day, in epoch seconds
fun Long.toTodayTimeInSeconds(timeZone: DateTimeZone = DateTimeZone.UTC): Long {
    return try {
        // Only the hour, minute and second of the receiver are copied onto today's midnight. Its
        // date and its milliseconds are dropped.
        val time = DateTime(1000 * this, timeZone)
        val today = getToday(timeZone)
            .withHourOfDay(time.hourOfDay)
            .withMinuteOfHour(time.minuteOfHour)
            .withSecondOfMinute(time.secondOfMinute)
        with(Utils) { (today).getEpochSeconds() }
    } catch (e: Throwable) {
        // Unlike the other fallbacks in this file, this one returns the receiver without reporting
        // to Crashlytics.
        this
    }
}

fun getDayTimestamps(
    rangePast: Int,
    rangeFuture: Int,
    timeZone: DateTimeZone = DateTimeZone.getDefault()
): List<Long> {
    return try {
        mutableListOf<Long>().also { list ->
            val today = getToday(timeZone)
            // The range includes both ends, so rangePast = 2 and rangeFuture = 1 give four
            // midnights: two days ago, yesterday, today and tomorrow. When rangePast is more than
            // the negative of rangeFuture, the loop never runs and the list is empty.
            for (i in (-rangePast..rangeFuture)) {
                list.add(with(Utils) { (today.plusDays(i)).getEpochSeconds() })
            }
        }
    } catch (e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        emptyList()
    }
}

fun formatRelativeDate(
    timeInSeconds: Long,
    locale: Locale = Locale.getDefault(),
    timeZone: DateTimeZone = DateTimeZone.getDefault()
): String {
    return try {
        val time = DateTime(timeInSeconds.toMillis(), timeZone)
        // The pattern prints a short weekday, a two-digit day followed by a dot, and a short month
        // name in the given locale.
        val format = DateTimeFormat.forPattern("EEE dd. MMM").withLocale(locale)

        return when {
            // The relative labels are fixed English words and do not depend on locale. Only dates
            // outside yesterday to tomorrow use the localized pattern.
            isSameDate(time, getToday(timeZone)) -> "Today"
            isSameDate(time, getTomorrow(timeZone)) -> "Tomorrow"
            isSameDate(time, getYesterday(timeZone)) -> "Yesterday"
            else -> format.print(time)
        }
    } catch (e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        ""
    }
}

/**
 * Reads the clock on each call. Every relative-day helper here builds on this midnight.
 */
fun getToday(timeZone: DateTimeZone = DateTimeZone.getDefault()) = DateTime.now(timeZone).withTimeAtStartOfDay()

fun getTomorrow(timeZone: DateTimeZone = DateTimeZone.getDefault()) = getToday(timeZone).plusDays(1)
fun getYesterday(timeZone: DateTimeZone = DateTimeZone.getDefault()) = getToday(timeZone).minusDays(1)

fun isSameDate(date1: DateTime, date2: DateTime) =
    date1.withTimeAtStartOfDay() == date2.withTimeAtStartOfDay()

/**
 * Today's midnight is converted to epoch seconds through Utils and then compared with the
 * timestamp by isSameDay in the same zone.
 */
fun isToday(timeStampInSeconds: Long, timeZone: DateTimeZone = DateTimeZone.getDefault()): Boolean =
    isSameDay(with(Utils) { (getToday(timeZone)).getEpochSeconds() }, timeStampInSeconds, timeZone)

/** The same for a time in milliseconds (such as a file's lastModified) and a java.util time zone. */
fun isToday(timeInMillis: Long, timeZone: java.util.TimeZone): Boolean =
    isToday(timeInMillis / 1000, DateTimeZone.forTimeZone(timeZone))

fun isNearToday(
    timeStampInSeconds: Long,
    timeZone: DateTimeZone = DateTimeZone.getDefault()
): Boolean {
    val dateTime = DateTime(timeStampInSeconds.toMillis(), timeZone).withTimeAtStartOfDay()
    // Membership relies on DateTime equality. It holds because dateTime and every candidate are
    // midnights built in timeZone.
    return dateTime in setOf(
        getYesterday(timeZone),
        getToday(timeZone),
        getTomorrow(timeZone)
    )
}

/**
 * These are fixed steps in seconds that ignore the calendar: a day is 86400, a week is 604800 (7 ×
 * 86400), and a month is always 30 days, 2592000 (30 × 86400), whatever the month's length or any
 * DST shift.
 */
fun Long.addDays(days: Int): Long = this + days * 86400
fun Long.addMonths(months: Int): Long = this + months * 2592000
fun Long.addWeeks(weeks: Int): Long = this + weeks * 604800

fun Long.getPreviousDayStart(timeZone: DateTimeZone = DateTimeZone.getDefault()): Long {
    return try {
        // Reads the receiver as epoch milliseconds but returns seconds. Shifting by a calendar day
        // before snapping keeps the result on the right midnight on 23- or 25-hour days.
        DateTime(Instant(this), timeZone).minusDays(1).withTimeAtStartOfDay().millis / 1000
    } catch (e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        this
    }
}

fun Long.getNextDayStart(timeZone: DateTimeZone = DateTimeZone.getDefault()): Long {
    return try {
        DateTime(Instant(this), timeZone).plusDays(1).withTimeAtStartOfDay().millis / 1000
    } catch (e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        this
    }
}

/**
 * The receiver and the result are epoch seconds: the last second of the receiver's local day.
 */
fun Long.toEndOfDayInSeconds(timeZone: DateTimeZone = DateTimeZone.getDefault()): Long {
    return try {
        // Taking the next day's start and subtracting one second gives the day's last second, for
        // example 23:59:59 on a normal day.
        DateTime(Instant(this * 1000), timeZone).plusDays(1).withTimeAtStartOfDay().millis / 1000 - 1
    } catch (e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        this
    }
}

/**
 * Whether epoch milliseconds fall on tomorrow (yesterday) in the device's time zone.
 */
fun isTomorrow(millis: Long): Boolean = android.text.format.DateUtils.isToday(millis - 86_400_000)

/**
 * Shifts forward by a fixed 24 hours, so a time on yesterday lands on today for DateUtils.isToday.
 */
fun isYesterday(millis: Long): Boolean = android.text.format.DateUtils.isToday(millis + 86_400_000)

/**
 * Epoch milliseconds printed with a SimpleDateFormat pattern in the default locale.
 */
fun formatDate(millis: Long, pattern: String): String =
    java.text.SimpleDateFormat(pattern, Locale.getDefault()).format(java.util.Date(millis))

/**
 * The receiver and the result are epoch seconds: the first second of the receiver's local day.
 */
fun Long.toStartOfDay(timeZone: DateTimeZone = DateTimeZone.getDefault()): Long =
    DateTime(Instant(this * 1000), timeZone).withTimeAtStartOfDay().millis / 1000
