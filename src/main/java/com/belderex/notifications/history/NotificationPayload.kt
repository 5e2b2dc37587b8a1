/*
 * Shows one history entry's payload in a vertically scrolling column, with a copy button and two
 * thin gradient strips drawn over it. Pressing the button sends a CopyPayload intent with the
 * payload's string form, shows a snackbar and plays a long-press haptic.
 */
package com.belderex.notifications.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import com.belderex.core.a_newstructure.data.local.room.model.NotificationHistoryEntry
import com.belderex.ui.basics.LargeButton
import com.belderex.ui.composition_locals.LocalSnackbarController
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun NotificationPayload(
    modifier: Modifier = Modifier,
    entry: NotificationHistoryEntry,
    onIntent: (DebugNotificationsHistoryIntent) -> Unit
) {
    val feedback = LocalHapticFeedback.current
    val snackbarController = LocalSnackbarController.current
    Box(modifier = modifier) {
        // The 72 dp bottom padding lets the last values scroll up clear of the button that
        // overlays the bottom edge. The 8 dp top padding matches the height of the top fade strip.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(top = 8.dp, bottom = 72.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            renderPayloadValues(entry.payload)
        }
        // Both strips use this one color. Each runs from opaque at its outer edge to transparent
        // toward the content.
        val fadeColor = CyreZaTheme.colors.primary
        // Box draws its children in order, so this strip sits on top of the scrolled content.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .background(Brush.verticalGradient(listOf(fadeColor, Color.Transparent)))
                .fillMaxWidth()
                .height(8.dp)
        )
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(Brush.verticalGradient(listOf(Color.Transparent, fadeColor)))
                .fillMaxWidth()
                .height(8.dp)
        )
        // The button is placed last so it draws above the column and the bottom fade, and it stays
        // fixed while the content scrolls.
        LargeButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 32.dp),
            title = "Copy payload",
            onClick = { onIntent(DebugNotificationsHistoryIntent.CopyPayload(entry.payload.toString())); snackbarController.show("Message payload copied to clipboard"); feedback.performHapticFeedback(HapticFeedbackType.LongPress) }
        )
    }
}
