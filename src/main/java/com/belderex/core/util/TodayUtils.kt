/*
 * Formats match kick-off times, given in epoch seconds, into labels relative to the device's
 * current day. calculateKickOff either gives a day label only or a label that includes the time.
 * calculateSameDayKickOff always gives the time of day only. Patterns use the default locale and a
 * 24- or 12-hour clock.
 */
package com.belderex.core.util

import android.content.res.Resources
import com.belderex.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TodayUtils {

    enum class SingleDay {
        YESTERDAY, TODAY, TOMORROW
    }

    fun calculateKickOff(kickOffTime: Long, showTime: Boolean, is24format: Boolean = true, resources: Resources): String {
        // Input is in seconds, while the calendar checks need milliseconds: for example, 3600
        // becomes 3_600_000.
        val kickOffTimeInMillis = kickOffTime * 1000
        return if (!showTime) {
            val isTomorrow = isTomorrow(kickOffTimeInMillis)
            val isYesterday = isYesterday(kickOffTimeInMillis)
            val isToday = android.text.format.DateUtils.isToday(kickOffTimeInMillis)

            // The first matching label wins, and any other day falls back to an abbreviated
            // weekday plus the full date.
            when {
	            isTomorrow -> resources.getString(R.string.tab_title_tomorrow)
                isYesterday -> resources.getString(R.string.tab_title_yesterday)
	            isToday -> resources.getString(R.string.tab_title_today)
                else -> {
                    val pattern = "EEE dd.MM.yyyy"
                    formatDate(kickOffTimeInMillis, pattern)
                }
            }
        } else {
            when {
                android.text.format.DateUtils.isToday(kickOffTimeInMillis) -> {
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = kickOffTimeInMillis
                    // For 18:05, "HH:mm" gives 18:05, and "h:mm a" gives 6:05 with the locale's PM
                    // marker.
                    val simpleDateFormat = if (is24format) SimpleDateFormat("HH:mm", Locale.getDefault()) else SimpleDateFormat("h:mm a", Locale.getDefault())

                    simpleDateFormat.format(cal.time)
                }
                else -> {

                    val isTomorrow = isTomorrow(kickOffTimeInMillis)
                    val isYesterday = isYesterday(kickOffTimeInMillis)

	                val pattern: String = resources.getString(when {
		                isTomorrow -> R.string.kickoff_tomorrow
		                isYesterday -> R.string.kickoff_yesterday
		                else -> R.string.kick_off_time_day_of_week
	                })

                    // The 12-hour form works only if the resource pattern contains the exact text
                    // "HH:mm", and otherwise the pattern is used unchanged.
                    formatDate(kickOffTimeInMillis, if (is24format) pattern else pattern.replace("HH:mm", "h:mm a"))
                }
            }
        }
    }

    /**
     * Ignores the date entirely, so a kick-off on another day still shows only its time.
     */
    fun calculateSameDayKickOff(kickOffTime: Long, is24format: Boolean = true, resources: Resources): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = kickOffTime * 1000

        val simpleDateFormat = if (is24format) SimpleDateFormat("HH:mm", Locale.getDefault()) else SimpleDateFormat("h:mm a", Locale.getDefault())

        return simpleDateFormat.format(cal.time)
    }

}
