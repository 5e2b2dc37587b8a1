/*
 * Renders the update-app prompt: an accent-tinted icon, a 16dp gap, then the localized update
 * message as rich text. In that text, the part between angle brackets becomes an underlined,
 * accent-coloured link to "#". The replacement order matters: for example, "Update <now>" becomes
 * "Update <now]", then "Update <a href="#">now]", and finally "Update <a href="#">now<a/>". If ">"
 * were replaced after the anchor tag was inserted, the tag's own ">" would be replaced too.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.belderex.homefeature.R
import com.belderex.ui.basics.RichText
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

internal object UpdateAppButtonLambda1 {
    @Composable
    fun BoxScope.render() {
        // Centering vertically keeps the 28dp icon level with the middle of the text block.
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // rememberAsyncImagePainter loads the drawable resource id through Coil and keeps the
            // painter across recompositions.
            val painter = rememberAsyncImagePainter(R.drawable.ic_update_app)
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier.size(28.dp),
                colorFilter = ColorFilter.tint(
                    color = CyreZaTheme.colors.accent,
                ),
            )

            // A fixed-width empty Box acts as the 16dp spacer between the icon and the text.
            Box(modifier = Modifier.width(16.dp))
            // The "<...>" part of the text becomes a link; "]" is a temporary marker for ">"
            RichText(
                text = stringResource(com.belderex.core.R.string.update_app_message)
                    .replace(">", "]")
                    .replace("<", "<a href=\"#\">")
                    .replace("]", "<a/>"),
                urlSpanStyle = SpanStyle(
                    color = CyreZaTheme.colors.accent,
                    textDecoration = TextDecoration.Underline,
                ),
            )
        }
    }
}
