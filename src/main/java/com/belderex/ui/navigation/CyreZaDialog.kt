/*
 * Shows a modal dialog made of a card with an optional title, body text, scrollable custom content
 * and a column of buttons. CyreZaDialog decides whether the dialog appears and how wide it is, and
 * wraps the card in a full-screen box that can react to taps around it. CyreZaDialogContent lays
 * out the card. Each button runs its own callback and then dismissRequest. Nothing here sets
 * showDialog back to false, so the dialog closes only when the caller changes that flag, typically
 * inside dismissRequest.
 */
package com.belderex.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.belderex.core.R
import com.belderex.ui.model.MultiChoiceItem
import com.cyreza.core.ui.components.button.ButtonSize
import com.cyreza.core.ui.components.button.ButtonState
import com.cyreza.core.ui.components.button.ButtonStyle
import com.cyreza.core.ui.components.button.CustomButton
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.noRippleClickable

/**
 * The dialog is composed only while showDialog is true. Blank title, text, confirmText or
 * cancelText leave out that part, and each entry in choices adds one secondary button.
 */
@Composable
fun CyreZaDialog(
    showDialog: Boolean,
    dismissRequest: () -> Unit,
    dismissOnClickOutside: Boolean = false,
    title: String = "",
    text: String = "",
    confirmText: String = "",
    cancelText: String = "",
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
    choices: List<MultiChoiceItem> = emptyList(),
    onDismiss: () -> Unit = {},
    contentPadding: Dp = 16.dp,
    content: @Composable () -> Unit = {}
) {
    // Read from a boolean resource, so the value depends on the resource qualifiers of the current
    // configuration.
    val isTablet = booleanResource(R.bool.is_tablet)
    val density = LocalDensity.current
    // On large screens the dialog grows with the font scale
    val dialogWidth = remember(density, isTablet) {
        // Only the tablet width follows font scale: at fontScale 1.3 it is 400 × 1.3 = 520dp,
        // while phones stay at 346dp. Keying remember on density recomputes the width when the
        // font scale changes.
        if (isTablet) 400.dp * density.fontScale else 346.dp
    }
    if (showDialog) {
        // The window's own dismiss request, such as a back press, calls only onDismiss and not
        // dismissRequest. Turning off the platform default width lets the box below fill the
        // window, so the card width comes from dialogWidth.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnClickOutside = dismissOnClickOutside,
                usePlatformDefaultWidth = false
            )
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .noRippleClickable {
                        // A tap on the backdrop calls both onDismiss and dismissRequest, but only
                        // when outside dismissal is enabled. Otherwise the tap is absorbed and
                        // does nothing.
                        if (dismissOnClickOutside) {
                            onDismiss()
                            dismissRequest()
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                // Arguments are positional, so dismissRequest fills the parameter named onDismiss
                // there.
                CyreZaDialogContent(
                    dismissRequest, dialogWidth, title, text, content,
                    cancelText, onCancel, confirmText, onConfirm, choices, contentPadding
                )
            }
        }
    }
}

@Composable
internal fun CyreZaDialogContent(
    onDismiss: () -> Unit,
    dialogWidth: Dp,
    title: String,
    text: String,
    content: (@Composable () -> Unit)? = null,
    cancelText: String,
    onCancel: () -> Unit,
    confirmText: String,
    onConfirm: () -> Unit,
    choices: List<MultiChoiceItem>,
    contentPadding: Dp = 16.dp
) {
    // The empty click handler absorbs taps on the card so they never reach the backdrop box and
    // dismiss the dialog. The padding sits inside the fixed width, so with the default
    // contentPadding the content gets 346 − 32 = 314dp.
    SquareCard(
        modifier = Modifier
            .width(dialogWidth)
            .padding(vertical = 32.dp)
            .padding(horizontal = contentPadding)
            .noRippleClickable {},
        elevation = 8.dp
    ) {
        // Keeps the inner column at least 200dp wide even when every part is blank.
        Column(
            modifier = Modifier
                .defaultMinSize(minWidth = 200.dp)
                .padding(top = 16.dp, bottom = 8.dp)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header block and its 24dp spacer appear only when the title or the text has
            // visible characters.
            if (title.isNotBlank() || text.isNotBlank()) {
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    if (title.isNotBlank()) {
                        Text(
                            text = title,
                            modifier = Modifier.fillMaxWidth(),
                            color = CyreZaTheme.colors.onSurface,
                            textAlign = TextAlign.Center,
                            style = CyreZaTheme.typography.titleMedium
                        )
                    }
                    if (text.isNotBlank()) {
                        // The 4dp gap comes before the body text even when there is no title above
                        // it.
                        Box(modifier = Modifier.height(4.dp))
                        Text(
                            text = text,
                            modifier = Modifier.fillMaxWidth(),
                            color = CyreZaTheme.colors.onSurface,
                            textAlign = TextAlign.Center,
                            style = CyreZaTheme.typography.bodyMedium
                        )
                    }
                }
                Spacer(modifier = Modifier.size(24.dp))
            }
            // CyreZaDialog passes an empty lambda by default, so this branch always runs from that
            // path. A weight with fill = false lets long content shrink and scroll while the
            // buttons below stay on screen.
            if (content != null) {
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .weight(1f, fill = false)
                ) {
                    content()
                }
            }
            // Buttons are stacked in this order: confirm, then choices, then cancel. Each one
            // calls its own callback before onDismiss. Choice buttons trigger no haptic feedback.
            Column(modifier = Modifier.fillMaxWidth()) {
                val haptic = LocalHapticFeedback.current
                // Confirm button
                if (confirmText.isNotBlank()) {
                    // Confirm gives a long-press haptic, then calls onConfirm, then dismisses.
                    CustomButton(
                        modifier = Modifier.padding(bottom = 8.dp),
                        text = confirmText,
                        state = ButtonState.ENABLED,
                        size = ButtonSize.MEDIUM,
                        onClick = {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            onConfirm()
                            onDismiss()
                        }
                    )
                }

                // Multi-choice buttons
                choices.forEach { choice ->
                    CustomButton(
                        modifier = Modifier.padding(bottom = 8.dp),
                        text = choice.text,
                        state = ButtonState.SECONDARY,
                        size = ButtonSize.MEDIUM,
                        onClick = {
                            choice.onClick()
                            onDismiss()
                        }
                    )
                }

                // Cancel button
                if (cancelText.isNotBlank()) {
                    // Cancel is drawn as a text-style secondary button without bottom padding,
                    // because it is the last button in the column.
                    CustomButton(
                        text = cancelText,
                        style = ButtonStyle.TEXT,
                        state = ButtonState.SECONDARY,
                        size = ButtonSize.MEDIUM,
                        onClick = {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            onCancel()
                            onDismiss()
                        }
                    )
                }
            }
        }
    }
}
