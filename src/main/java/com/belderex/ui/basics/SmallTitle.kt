/*
 * Renders one line of section title text in the theme's secondary colour and subhead style.
 */
package com.belderex.ui.basics

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/** A small section title above a group of rows. */
@Composable
fun SmallTitle(text: String, modifier: Modifier = Modifier) {
    // The padding comes after the caller's modifier, so a background or border the caller sets
    // encloses the 16/8 dp inset.
    Text(
        text = text,
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = CyreZaTheme.colors.textSecondary,
        style = CyreZaTheme.typography.subhead,
    )
}
