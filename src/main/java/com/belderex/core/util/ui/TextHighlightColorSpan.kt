package com.belderex.core.util.ui

import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * Colours the highlighted words of a SpecialTextView.
 */
class TextHighlightColorSpan(@ColorInt color: Int) : ForegroundColorSpan(color)
