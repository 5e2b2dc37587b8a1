/*
 * Previews CyreZaDialogContent in CyreZaTheme with a short title and body, Decline and Accept
 * buttons, and a list of two MultiChoiceItem entries. Each entry pairs a label with its own
 * callback.
 */
package com.belderex.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belderex.ui.model.MultiChoiceItem
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Preview(showBackground = true)
@Composable
private fun CyreZaDialogPreview3() {
    // Each option gets its own no-op lambda, which is passed as the second argument of its
    // MultiChoiceItem. The dismiss and button callbacks are kept separate from these.
    val onOption1 = { }
    val onOption2 = { }
    val onDismiss = { }
    val onDecline = { }
    val onAccept = { }
    CyreZaTheme {
        // Same width and buttons as CyreZaDialogPreview2, but with a short title and two
        // predefined choices.
        CyreZaDialogContent(
            onDismiss = onDismiss,
            dialogWidth = 346.dp,
            title = "This is the title",
            text = "This is body",
            cancelText = "Decline",
            onCancel = onDecline,
            confirmText = "Accept",
            onConfirm = onAccept,
            choices = listOf(
                MultiChoiceItem(
                    "Option 1",
                    onOption1,
                ),
                MultiChoiceItem(
                    "Option 2",
                    onOption2,
                )
            )
        )
    }
}
