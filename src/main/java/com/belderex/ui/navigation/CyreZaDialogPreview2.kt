/*
 * Shows CyreZaDialogContent inside CyreZaTheme as a Compose tooling preview, with a long title, a
 * short body, Decline and Accept buttons and no choices.
 */
package com.belderex.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Preview(showBackground = true)
@Composable
private fun CyreZaDialogPreview2() {
    // Empty lambdas let the dialog render without reacting to a dismissal or a button.
    val onDismiss = { }
    val onDecline = { }
    val onAccept = { }
    CyreZaTheme {
        // The long title checks how a title that may not fit on one line lays out at the fixed
        // 346.dp width.
        CyreZaDialogContent(
            onDismiss = onDismiss,
            dialogWidth = 346.dp,
            title = "This is the title This is the title This is the title This is",
            text = "This is body This is body",
            cancelText = "Decline",
            onCancel = onDecline,
            confirmText = "Accept",
            onConfirm = onAccept,
            choices = emptyList(),
        )
    }
}
