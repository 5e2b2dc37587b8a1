/*
 * Turns kick-off timestamps given in seconds into display strings, multiplying them by 1000 first.
 * The relative checks replace a date with a localized yesterday, tomorrow or today word, tested in
 * that order. Other dates use Joda formatters in the default locale and time zone.
 */
package com.belderex.core.base.util

import android.content.res.Resources
import com.belderex.core.R
import java.util.Locale
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatterBuilder

object TodayUtils {

    fun formatKickOffTime(kickOffTime: Long,
                          showTime: Boolean,
                          resources: Resources,
                          showDate: Boolean = false): String {

        val millis = kickOffTime * 1000

        val yesterday = millis.isYesterday()
        val tomorrow = millis.isTomorrow()
        val today = millis.isToday()

        // Without time, the result is a relative word, or else day-of-week text followed by a day,
        // text month and four-digit year.
        return  if (!showTime) {
                if (yesterday) resources.getString(R.string.core_yesterday) else if (tomorrow) resources.getString(R.string.core_tomorrow) else if (today) resources.getString(R.string.core_today) else {

                    val dayMonthForm = DateTimeFormatterBuilder()
                        .appendDayOfWeekText()
                        .appendLiteral(" ")

                    // Derive a day/month/year pattern from the locale's short date style, with the month as text.
                    val fmt = DateTimeFormat.patternForStyle("S-", Locale.getDefault())
                    // Example: a short pattern dd.MM.yy loses its dots to give ddMMyy, becomes
                    // ddMM yyyy, then dd MMM  yyyy, and the double space collapses to dd MMM yyyy;
                    // a single M is widened the same way.
                    val pattern = fmt.replace(".", "")
                        .replace("/", "")
                        .replace("-", "")
                        .replace("yy", " yyyy")

                    dayMonthForm.append(
                        DateTimeFormat.forPattern(
                            (if (pattern.contains("MM")) pattern.replace("MM", " MMM ") else pattern.replace("M", " MMM "))
                                .replace("  ", " ").trim()
                        )
                    ).toFormatter().print(millis)
                }

        } else if (millis.isToday() && !showDate) DateTimeFormat.shortTime().print(millis) else {

            // With time, only a today value without showDate gets the bare short time. Otherwise a
            // relative word gets this comma and time appended, and other dates show short weekday,
            // short date and time, separated by commas.
            val timePattern = DateTimeFormatterBuilder().appendLiteral(", ").append(DateTimeFormat.shortTime()).toFormatter()

            DateTimeFormatterBuilder()
            .append((if (yesterday) DateTimeFormatterBuilder().appendLiteral(resources.getString(R.string.core_yesterday)).append(timePattern) else if (tomorrow) DateTimeFormatterBuilder().appendLiteral(resources.getString(R.string.core_tomorrow)).append(timePattern) else if (today) DateTimeFormatterBuilder().appendLiteral(resources.getString(R.string.core_today)).append(timePattern)
                        else DateTimeFormatterBuilder()
                            .appendDayOfWeekShortText()
                            .appendLiteral(", ")
                            .append(DateTimeFormat.shortDate())
                            .appendLiteral(", ")
                            .append(DateTimeFormat.shortTime())).toFormatter())
            .toFormatter().print(millis)
        }

    }

    /**
     * Gives the same relative words or a short date, lowercased with Locale.ROOT so that no
     * locale-specific casing applies.
     */
    fun formatDayLowerCase(kickOffTime: Long, resources: Resources): String =

        (kickOffTime * 1000).let { millis ->
            val yesterday = millis.isYesterday()
            val tomorrow = millis.isTomorrow()
            val today = millis.isToday()
            if (yesterday) resources.getString(R.string.core_yesterday) else if (tomorrow) resources.getString(
                R.string.core_tomorrow
            ) else if (today) resources.getString(R.string.core_today) else DateTimeFormat.shortDate().print(millis)
        }.lowercase(Locale.ROOT)

    /**
     * Prints only the short time of the seconds value, with no date.
     */
    fun formatDate(kickOffTime: Long): String = DateTimeFormat.shortTime().print(kickOffTime * 1000)
}
