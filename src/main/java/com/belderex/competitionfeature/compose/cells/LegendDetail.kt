/*
 * Draws one legend row: a rounded colour swatch followed by the entry's description, plus a
 * preview that uses a sample entry.
 */
package com.belderex.competitionfeature.compose.cells

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belderex.core.models.LegendDetail
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun LegendDetail(detail: LegendDetail) {
    // Uses the dark color in dark theme when set; falls back to the surface color if the hex value can't be parsed.
    val color = remember(detail) {
        @Composable {
            runCatching {
                val hex = detail.let { item ->
                    if (CyreZaTheme.colors.isDark && !item.colorDark.isNullOrEmpty()) item.colorDark else item.color
                }
                // parseColor throws on strings it cannot read, and runCatching turns that into the
                // surface-colour fallback.
                Color(android.graphics.Color.parseColor(hex))
            }.getOrDefault(CyreZaTheme.colors.surface)
        }
    }

    val padding = 16.dp

    Row(
        modifier = Modifier
            .padding(horizontal = padding)
            .height(48.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(24.dp + 4.dp)
                .background(color(), shape = RoundedCornerShape(4.dp))
        )
        // A missing description renders as empty text, and weight lets it fill the width left
        // after the swatch.
        Text(
            text = detail.description ?: "", modifier = Modifier
                .padding(horizontal = padding)
                .weight(1f),
            color = CyreZaTheme.colors.onSurface
        )
    }
}

@Preview
@Composable
private fun LegendDetailPreview() {
    // Wrapped in the theme so the CyreZaTheme colour reads inside LegendDetail resolve.
    CyreZaTheme {
        LegendDetail(detail = LegendDetail(1, "#123123", description = "Round of 16"))
    }
}
