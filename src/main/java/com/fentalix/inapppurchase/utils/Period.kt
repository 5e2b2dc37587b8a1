/*
 * Parses a duration string in the ISO8601 style (sign, years, months, weeks and days) into a
 * Period and formats its positive counts as German words. For example, parse("P1Y2M") gives sign
 * true, years 1, months 2 and the rest 0, and toString then gives "1 Jahr 2 Monate".
 */
package com.fentalix.inapppurchase.utils

import android.content.Context

/*
 * Represents an ISO8601 (without time and time zones)
 */
class Period(val sign: Boolean, val years: Int, val months: Int, val weeks: Int, val days: Int) {

    fun toString(context: Context): String {
        val res = mutableListOf<String>()
        if (years > 0) res.add("$years ${if (years == 1) "Jahr" else "Jahre"}")
        if (months > 0) res.add("$months ${if (months == 1) "Monat" else "Monate"}")
        if (weeks > 0) res.add("$weeks ${if (weeks == 1) "Woche" else "Wochen"}")
        if (days > 0) res.add("$days ${if (days == 1) "Tag" else "Tage"}")
        // Only counts above zero are listed, singular for exactly 1, so years 1 and days 3 give "1
        // Jahr 3 Tage"; if every count is zero or negative the result is "n/a".
        return res.takeIf { it.isNotEmpty() }?.joinToString(separator = " ") ?: "n/a"
    }

    companion object {
        private val REGEX =
            Regex("([-+]?)P(?:([-+]?[0-9]+)Y)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)W)?(?:([-+]?[0-9]+)D)?")

        fun parse(input: String): Period {
            // find matches anywhere in the input, and a string with no match yields all nulls, so
            // it parses as a positive period of all zeros.
            val (sn, yn, mn, wn, dn) = REGEX.find(input)
                ?.destructured
                ?.toList()
                ?: listOf(null, null, null, null, null)
            // The sign is positive unless the leading group is exactly "-", and any group that
            // does not parse as a number becomes 0.
            return Period(
                sn != "-",
                yn?.toIntOrNull() ?: 0,
                mn?.toIntOrNull() ?: 0,
                wn?.toIntOrNull() ?: 0,
                dn?.toIntOrNull() ?: 0
            )
        }
    }
}
