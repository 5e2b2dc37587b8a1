/*
 * Attaches a tappable, underlined link to a text range and tells which characters mark markdown
 * tags; MarkdownHelper uses both while parsing.
 */
package io.fenteno.common

import android.graphics.Color
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import io.fenteno.ext.ActionType
import io.fenteno.views.presentation.models.Action
import kotlinx.coroutines.launch

/**
 * Nothing is applied if the text or the url group is missing. A click launches a navigate Action
 * on fentenoScope.
 */
internal fun Spannable.setLinkSpan(text: String?, url: String?, start: Int, end: Int) {
    if (text == null || url == null) return
    setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                fentenoScope.launch {
                    Action(actionType = ActionType.navigate, value = url).start()
                }
            }

            // Overriding without calling super keeps ClickableSpan's default link colouring and
            // underline off. Both colours set here have zero alpha, and the UnderlineSpan below
            // supplies the visible underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.linkColor = Color.parseColor("#00FFFFFF")
                ds.bgColor = Color.parseColor("#00FFFFFF")
            }
        },
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    setSpan(
        UnderlineSpan(),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/**
 * Only these three characters lose a preceding backslash in removeEscapeCharacters, so "\[" keeps
 * its backslash.
 */
internal fun Char.isMarkdownChar(): Boolean {
    return (this == '*' || this == '_' || this == '~')
}
