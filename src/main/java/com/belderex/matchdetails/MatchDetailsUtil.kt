/*
 * Formats attendance against capacity as locale-grouped numbers joined by " / ", e.g. 12345 and
 * 50000 give "12,345 / 50,000" under Locale.US.
 */
package com.belderex.matchdetails

import java.text.NumberFormat
import java.util.Locale

fun formatAttendance(attendance: Int, capacity: Int, locale: Locale = Locale.getDefault()): String {
    return "${formatNumber(attendance, locale)} / ${formatNumber(capacity, locale)}"
}

fun formatNumber(number: Int, locale: Locale): String {
    val formatter = NumberFormat.getNumberInstance(locale)
    return formatter.format(number)
}
