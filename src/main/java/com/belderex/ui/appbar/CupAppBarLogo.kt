/*
 * Draws outlined text by stacking two single-line Text calls with the same string in a top-start
 * Box. The first draws only a stroke in color, and the second draws the fill in textStyle's own
 * colour on top of it. Both get the same modifier, ellipsis and line limit, so they lay out the
 * same way and the outline stays aligned with the fill.
 */
package com.belderex.ui.appbar

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun TextWithStroke(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle,
    strokeWidth: Float = 10f,
    color: Color
) {
    Box(contentAlignment = Alignment.TopStart) {
           // This stroke pass is drawn first so that the fill from the next Text covers its inner
           // edge and only the outer part shows as an outline.
           Text(
            text = text,
            modifier = modifier,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle.copy(
                color = color,
                drawStyle = Stroke(
                    width = strokeWidth
                )
            )
        )
        Text(
            text = text,
            modifier = modifier,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle,
        )
    }
}
