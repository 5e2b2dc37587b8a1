/*
 * Turns inline markdown in a SpannableStringBuilder into Android text spans in place, then strips
 * the tag characters and escape backslashes. parse runs applyMarkdownSpan once per MarkdownType in
 * declaration order. Links are handled first, and BOLD runs before ITALIC, so double asterisks are
 * consumed before the single-asterisk pattern sees them. Escape removal comes last, so the
 * patterns' lookbehinds still see the backslashes.
 */
package io.fenteno.common

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.widget.TextView
import java.util.regex.Pattern

internal object MarkdownHelper {

    internal fun applyMarkdownSpan(
        spannable: SpannableStringBuilder,
        markdownType: MarkdownType,
        view: TextView
    ) {
        val matcher = Pattern.compile(markdownType.regex).matcher(spannable)
        // Tag ranges are collected during matching and deleted afterwards, because deleting inside
        // the loop would shift text under the live matcher.
        val tagsToDelete = mutableListOf<Pair<Int, Int>>()

        while (matcher.find()) {
            val start = matcher.start(1)
            val end = matcher.end(1)

            // For "[a](u)", group 1 spans 1..2 and group 2 spans 4..5, so the removed ranges are
            // 0..1, 2..3 and 3..6. That leaves "a", with the link span moved to 0..1. The movement
            // method lets the TextView pass taps to the ClickableSpan.
            if (markdownType == MarkdownType.LINK) {
                val text = matcher.group(1)
                val url = matcher.group(2)
                view.movementMethod = LinkMovementMethod.getInstance()
                spannable.setLinkSpan(text, url, start, end)
                tagsToDelete.add(matcher.start() to matcher.start() + 1)
                tagsToDelete.add(matcher.end(1) to matcher.end(1) + 1)
                tagsToDelete.add(matcher.start(2) - 1 to matcher.end(2) + 1)
                continue
            }

            // add left tag to delete
            tagsToDelete.add(matcher.start() to matcher.start() + markdownType.tagLength)

            // add right tag to delete
            tagsToDelete.add(matcher.end() - markdownType.tagLength to matcher.end())

            // style the markdown
            when (markdownType) {
                MarkdownType.BOLD -> spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                MarkdownType.ITALIC -> spannable.setSpan(
                    StyleSpan(Typeface.ITALIC),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                MarkdownType.STRIKETHROUGH -> spannable.setSpan(
                    StrikethroughSpan(),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                else -> {}
            }
        }

        // Matches were recorded in ascending order, so deleting from the last range back keeps
        // earlier offsets valid; the builder shifts the spans already set as text is removed.
        tagsToDelete.reversed().forEach {
            spannable.delete(it.first, it.second)
        }
    }

    fun parse(spannable: SpannableStringBuilder, view: TextView) {
        MarkdownType.values().forEach {
            applyMarkdownSpan(spannable, it, view)
        }

        removeEscapeCharacters(spannable)
    }

    internal fun removeEscapeCharacters(spannable: SpannableStringBuilder) {
        var index = 0
        while (index < spannable.length) {
            if (spannable[index] == '\\') {
                if (index + 1 < spannable.length && spannable[index + 1] == '\\') {
                    // Collapse two backslashes into one and skip past it
                    spannable.delete(index, index + 1)
                    index++
                } else if (index + 1 < spannable.length && spannable[index + 1].isMarkdownChar()) {
                    // Drop the backslash escaping a markdown char
                    spannable.delete(index, index + 1)
                } else {
                    index++
                }
            } else {
                index++
            }
        }
    }
}
