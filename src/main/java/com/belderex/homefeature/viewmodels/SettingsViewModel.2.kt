package com.belderex.homefeature.viewmodels

import android.content.Context
import com.belderex.core.R
import com.belderex.core.base.util.toGermanDatePattern
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

/**
 * Formats the time [it] (in seconds) for display; empty if it is unset or already passed.
 */
fun formatDuration(context: Context, isScheduled: Boolean, it: Long, debug: Boolean = false): String {
    // Unscheduled items always show the fixed string, whatever the time value.
    if (!isScheduled) return context.getString(R.string.G0)
    // Zero and Long.MAX_VALUE mean unset. Times at or before now, compared in whole seconds, give
    // an empty string.
    return if (it == Long.MAX_VALUE || it == 0L || it <= System.currentTimeMillis() / 1000) ""
        else {
            // The input is in seconds, so it is scaled to milliseconds: 1700000000 becomes
            // 1700000000000.
            val dateTime = DateTime(it*1000)
            when {
                dateTime.p() == DateTime.now().p() && dateTime.y() == DateTime.now().y() ->
                                 String.format(
                        context.getString(R.string.M1),
                        DateTimeFormat.m().print(dateTime))
                dateTime.p() - 1 == LocalDateTime.now().e() -> {
                    if (dateTime.q() == 0 && dateTime.r() == 0)
                        String.format(
                            context.getString(R.string.M1),
                            context.getString(R.string.D2).lowercase()
                        )
                    else {
                        DateTimeFormat.m()
                        String.format(
                            context.getString(R.string.M1),
                            context.getString(R.string.D2).lowercase() + " " +
                                    DateTimeFormat.m().print(dateTime))
                    }
                }
                else -> {
                    // "L-": long date style without time
                    var pattern = DateTimeFormat.patternForStyle("L-", Locale.getDefault())
                    // Debug keeps the locale's own long date pattern unconverted.
                    if (!debug) {
                        pattern = toGermanDatePattern(pattern)
                    }
                    // Every branch wraps its text in the same M1 format string.
                    String.format(
                        context.getString(R.string.M1),
                        DateTimeFormat.e(pattern).print(dateTime)
                    )
                }
            }
        }
}
