/*
 * Draws one legend row: a 28dp rounded color swatch, then the description text. The swatch color
 * is read from the state as a color string, chosen by theme and parsed with Android's parser. The
 * result is a Compose Color, or the theme surface color if parsing fails.
 */
package com.cyreza.core.competition.ui.components.table

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cyreza.core.competition.ui.model.LegendDetailUiState
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun LegendDetail(detail: LegendDetailUiState) {
    // Falls back to the surface color when the color string cannot be parsed
    val colorState = runCatching {
        // Dark theme uses colorDark only when it is non-null and non-empty. For example, with
        // isDark true and colorDark "", color is parsed instead.
        val description = if (CyreZaTheme.colors.isDark && !detail.colorDark.isNullOrEmpty()) {
            detail.colorDark
        } else {
            detail.color
        }
        // parseColor throws for formats it does not recognise, and runCatching turns that into the
        // fallback.
        Color(AndroidColor.parseColor(description))
    }.getOrDefault(CyreZaTheme.colors.surface)
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(48.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Box(
            modifier = Modifier
                .size(28.dp)
                .background(color = colorState, shape = RoundedCornerShape(size = 4.dp))
        )
        // weight(1f) lets the text fill the row width left after the swatch and padding. A null
        // description is shown as empty text.
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(weight = 1f),
            text = detail.description.orEmpty(),
            color = CyreZaTheme.colors.onSurface
        )
    }
}
