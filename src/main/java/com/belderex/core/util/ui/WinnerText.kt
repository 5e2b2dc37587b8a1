@file:JvmName("WinnerTextKt")

package com.belderex.core.util.ui

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * The winning team's name, set in bold.
 */
fun String.createWinner(): CharSequence =
    SpannableString(this).apply { setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
