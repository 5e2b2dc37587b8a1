/*
 * Shows a line of text after a small info icon, inside a full-width square card with 16dp of top
 * spacing. The icon is loaded through Coil's rememberAsyncImagePainter from a drawable resource.
 * It is tinted with the theme's textPrimary color, so it follows the active theme.
 */
package com.cyreza.core.universallist.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.belderex.ui.R
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun InfoCard(text: String) {
    SquareCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon area is 24dp wide and 22dp tall, and the tint replaces the drawable's own
            // colors.
            Image(
                painter = rememberAsyncImagePainter(R.drawable.ic_info),
                contentDescription = "",
                modifier = Modifier
                    .width(24.dp)
                    .height(22.dp),
                colorFilter = ColorFilter.tint(CyreZaTheme.colors.textPrimary),
            )
            // The empty 16dp-wide Box is the fixed gap between icon and text, since the Row itself
            // adds no spacing.
            Box(modifier = Modifier.width(16.dp))
            Text(text = text)
        }
    }
}
