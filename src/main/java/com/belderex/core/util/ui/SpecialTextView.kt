/*
 * Extends the AppCompat text view with two ways to mark text in one highlight color.
 * setSpecialText and setSpecialTextHighlightAll set the text and then call setHighLightedText.
 * That call rebuilds the text with a TextHighlightColorSpan over every occurrence of a substring.
 * setSpecialTextHighlightAllMultiline bolds the whole text and turns on customHighlight, after
 * which onDraw paints a faint stroke under each line covered by a StyleSpan before the normal text
 * drawing. specialColor is read when spans are built, so spans already in place keep the color
 * they were created with.
 */
package com.belderex.core.util.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.Log
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.belderex.R
import java.util.regex.Pattern

class SpecialTextView @JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var specialColor: Int = ContextCompat.getColor(context, R.color.colorPrimary)

    fun setSpecialColor(color: Int) {
        specialColor = color
    }

    // The regex runs on the raw HTML, not the displayed text; each string between a <strong> and
    // the next </strong> is converted from HTML, trimmed and then found again in the displayed text.
    fun setSpecialText(html: String) {
        val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        text = spanned
        val pattern = Pattern.compile("(?<=<strong>)(.*?)(?=</strong>)")
        val matcher = pattern.matcher(html)
        while (matcher.find()) {
            // Example: for html "a <strong>b &amp; c</strong>" the match is "b &amp; c", which
            // becomes "b & c" so it can be found in the displayed text.
            setHighLightedText(HtmlCompat.fromHtml(matcher.group(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim(), specialColor)
        }
    }

    // Only setSpecialTextHighlightAllMultiline sets this to true, and nothing resets it; while it
    // is false, onDraw skips the stroke pass.
    private var customHighlight = false
    override fun onDraw(canvas: Canvas) {
        val text = text
        // Falls back to plain drawing before the first layout pass or when the text carries no
        // spans.
        if (!customHighlight || layout == null || text !is Spanned) {
            super.onDraw(canvas)
            return
        }
        // Setup the canvas to match the layout translation, in order to be in the same coord system.
        canvas.save()
        canvas.translate(totalPaddingLeft.toFloat(), totalPaddingTop.toFloat())
        val spanned: Spanned = text
        draw(canvas, spanned, layout)
        // Restoring before super.onDraw keeps the padding translation from being applied a second
        // time when the text itself is drawn.
        canvas.restore()
        super.onDraw(canvas)

    }

    private fun draw(canvas: Canvas, text: Spanned, layout: Layout) {
        // Get every span which is a StyleSpan.
        val styleSpans = text.getSpans(
                0, text.length,
                StyleSpan::class.java
        )

        // Draw a highlight line under every styled text part line by line.
        for (styleSpan in styleSpans) {
            val spanStart = text.getSpanStart(styleSpan)
            val spanEnd = text.getSpanEnd(styleSpan)
            val startLineNumber: Int = layout.getLineForOffset(
                    spanStart
            )
            val endLineNumber: Int = layout.getLineForOffset(
                    spanEnd
            )
            setTextColor(specialColor)
            MultiLineRenderer().draw(canvas, layout, startLine = startLineNumber, endLine = endLineNumber, color = specialColor)
        }
    }


    class MultiLineRenderer {
        fun draw(canvas: Canvas, layout: Layout, startLine: Int, endLine: Int, color: Int) {

            // Counts the lines in the inclusive range; startLine 2 and endLine 4 give 3.
            var lines = 0

            for (line in startLine..endLine) {
                lines++
            }

            val paint = Paint()
            paint.color = color
            // The layout height is divided by the line count as integers before scaling; a 300 px
            // layout over 3 lines gives 100 * 0.3 = 30 px.
            paint.strokeWidth = (layout.height / lines) * 0.3f // 30% of the average line height
            paint.alpha = 20

            for (i in startLine..endLine) {
                // set the y position of the line
                var y = layout.getLineBottom(i) - 5
                // Each stroke reaches 10 px past both ends of the line's text and starts 5 px
                // above the line bottom, rising 8 px from left to right.
                canvas.drawLine(layout.getLineLeft(i) - 10f, y.toFloat(), layout.getLineRight(i) + 10f, y.toFloat() - 8f, paint)
            }
        }
    }

    fun setSpecialTextHighlightAll(title: String) {
        val text = SpannableString(title)
        text.setSpan(
                StyleSpan(Typeface.BOLD), 0, text.length, 0
        )
        setText(text)
        setTextColor(specialColor)
        setHighLightedText(title, specialColor)
    }

    fun setSpecialTextHighlightAllMultiline(title: String) {
        text = title.trim()
        val spanString = SpannableStringBuilder(title)
        spanString.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = spanString
        customHighlight = true
    }

    private fun setHighLightedText(textToHighlight: String, color: Int) {
        // The search runs on the plain string, while spans go onto a copy of the current text, so
        // bold or HTML styling already present is kept.
        val fullText: String = text.toString()
        if (!fullText.contains(textToHighlight)) {
            return
        }
        var matchStart: Int = fullText.indexOf(textToHighlight, 0)
        val wordToSpan: Spannable = SpannableString(text)
        var searchFrom = 0
        while (searchFrom < fullText.length && matchStart != -1) {
            matchStart = fullText.indexOf(textToHighlight, searchFrom)
            if (matchStart == -1) break else {
                wordToSpan.setSpan(TextHighlightColorSpan(color), matchStart, matchStart + textToHighlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setText(wordToSpan, TextView.BufferType.SPANNABLE)
            }
            // Restarting one past the match start also finds overlapping occurrences: "aa" in
            // "aaa" is marked at offsets 0 and 1.
            searchFrom = matchStart + 1
        }
        val hexColor = String.format("#%06X", 0xFFFFFF and color)
        Log.d("COLOURRR", "color: '$hexColor'\n$textToHighlight ")
    }

}
