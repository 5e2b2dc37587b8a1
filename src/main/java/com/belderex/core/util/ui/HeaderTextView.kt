/*
 * A text view that can recolor the first occurrence of a substring in a fixed color, replacing its
 * text with a spannable copy.
 */
package com.belderex.core.util.ui

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.belderex.R

class HeaderTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                               defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var customHighlight : String? = null

    init {
        if ("ta" == "br") {
            typeface = ResourcesCompat.getFont(context, R.font.alfa_slab_one)
        }
    }

    /**
     * Can be used to highlight the first occurrence of a part of the text
     * in a fixed highlight color.
     */
    fun highlight(highlight: String) {
        // An empty highlight passes this check, finds index 0 and covers no characters, so the
        // text shows unchanged.
        if (!text.contains(highlight)) return

        // For the text "Hello world" and the highlight "world", the span starts at 6 and ends
        // before 11.
        val substringIndex = text.indexOf(highlight)
        val substringEndIndex = substringIndex + highlight.length

        val word: Spannable = SpannableString(text)
        word.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFCA37")),
            substringIndex,
            substringEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text = word
    }

}
