package com.belderex.core.util.extensions

import java.util.Locale

fun currentTimeSeconds(): Long {
    return System.currentTimeMillis() / 1000
}

/**
 * The trailing 1000L makes the last multiplication Long, because 2592000000 exceeds Int range.
 */
fun thirtyDaysInMillis(): Long = 30 * 24 * 60 * 60 * 1000L

/**
 * Returns the trailing suffix of the string, if it is one of:
 * - a part in parentheses
 * - a standalone Roman numeral (e.g. III, IV)
 * - "U21" or "U20" as a separate word
 */
fun String.getTrailingSuffix(): String? {
    val pattern = """(\([^)]+\))$|(?:\b(U21|U20)\b)$|(?:\b[IVXLCDM]+\b)$""".toRegex()
    // Group 0 is the whole match. The last non-null group is the captured suffix, or the whole
    // match for the Roman-numeral branch, which has no group.
    return pattern.find(this)?.groups?.filterNotNull()?.lastOrNull()?.value
}

fun String.toThreeLetterCode(): String {
    // Only leading digits are dropped. For example, "12 Real Madrid" gives "REA".
    val withoutNumericPrefix = dropWhile { it.isDigit() }.trim()
    val extractedCharacters = buildString {
        for (ch in withoutNumericPrefix) {
            if (ch.isLetter()) {
                append(ch)
            }
        }
    }
    return extractedCharacters.take(3).uppercase()
}

fun String.trimLeadingSpace() =
    if (startsWith(" ")) drop(1)
    else this
