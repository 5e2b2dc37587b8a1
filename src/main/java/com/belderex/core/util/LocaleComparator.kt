package com.belderex.core.util

import java.text.Collator
import java.util.Locale

/**
 * Compares texts the way the user's language sorts and matches them: accents and case do not
 * count ("Muenchen" vs "München" aside, "é" equals "e").
 */
object LocaleComparator {
    fun comparator(): Comparator<Any> =
        Collator.getInstance(Locale.getDefault()).apply { strength = Collator.PRIMARY }
}
