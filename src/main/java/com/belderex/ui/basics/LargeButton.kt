/*
 * Draws a full-width rounded card whose background and text colours come from the theme by enabled
 * and primary, and which gives long-press haptic feedback before calling onClick.
 */
package com.belderex.ui.basics

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun LargeButton(
    modifier: Modifier = Modifier,
    title: String,
    paddingValues: PaddingValues = PaddingValues(8.dp),
    primary: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val localHapticFeedback = LocalHapticFeedback.current
    val shape = RoundedCornerShape(6.dp)
    // Disabled wins over primary for the background, so a disabled button always shows
    // disabledBackground.
    val bg = if (!enabled) CyreZaTheme.colors.disabledBackground else if (primary) CyreZaTheme.colors.primary else CyreZaTheme.colors.secondary
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(paddingValues)
            .clickable(enabled = enabled) {
                // Feedback fires first, so it still plays if onClick throws or navigates away.
                localHapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onClick()
            },
        shape = shape,
        backgroundColor = bg,
    ) {
        val headline = CyreZaTheme.typography.headline
        // Text colour depends only on primary, not enabled, so a disabled primary button keeps
        // onPrimary text over the disabled background.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            style = headline,
            color = if (primary) CyreZaTheme.colors.onPrimary else CyreZaTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )
    }
}
