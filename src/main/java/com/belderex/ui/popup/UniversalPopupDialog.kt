/*
 * Shows a popup whose visibility and content come from a UniversalPopupManager. The manager's
 * showing flag and its config are both collected as lifecycle-aware state, and the dialog appears
 * only when the flag is true and a config is present. The button callbacks navigate with the
 * NavController, report the outcome to the manager by popup id, and clear the showing flag in
 * coroutines launched from a scope the composition remembers. The body is a 16:9 image above a
 * title and rich text, and each part falls back to empty when the config lacks it.
 */
package com.belderex.ui.popup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import coil.compose.rememberAsyncImagePainter

import com.belderex.core.R as commonR
import com.belderex.navigation.navigateToDeeplinkString
import com.belderex.ui.basics.RichText
import com.belderex.ui.composition_locals.LocalNavigationController
import com.belderex.ui.model.MultiChoiceItem
import com.belderex.ui.navigation.CyreZaDialog
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun UniversalPopupDialog(
    universalPopupManager: UniversalPopupManager,
    navController: NavController = LocalNavigationController.current.navController,
) {
    // Starts at false, so nothing shows before the flow emits.
    val popupShowing by universalPopupManager.popupShowing.collectAsStateWithLifecycle(
        false
    )
    // Stays null until the flow emits; every read below uses safe calls with empty fallbacks.
    val popupConfig by universalPopupManager.popupConfigFlow.collectAsStateWithLifecycle(
        null
    )
    // Coroutines launched from this scope are cancelled when this composable leaves the
    // composition.
    val coroutineScope = rememberCoroutineScope()
    CyreZaDialog(
        showDialog = popupShowing && popupConfig != null,
        dismissRequest = { confirmPopup(coroutineScope, universalPopupManager) },
        false,
        confirmText = popupConfig?.callToAction ?: "",
        cancelText = stringResource(commonR.string.O),
        choices = listOf(
            popupConfig?.callToReject?.let {
                // This yields zero or one choice: with callToReject null, filterNotNull leaves the
                // list empty. The item's click lambda does nothing.
                MultiChoiceItem(
                    it ?: ""
                ) {}
            }
        ).filterNotNull(),
        onConfirm = {
            when (popupConfig?.id) {
                "THEMING_POPUP_BR" -> {
                    // This id opens the theme settings route instead of the config URL, and no
                    // positive action is tracked for it.
                    navController.navigate("settings/themeSettings")
                }
                else -> {
                    // Navigation happens only when a URL is present, but positive tracking below
                    // runs either way, even with a null id.
                    popupConfig?.callToActionURL?.let {
                        navController.navigateToDeeplinkString(it)
                    }
                    universalPopupManager.trackPositiveAction(popupConfig?.id)
                }
            }
        },
        onCancel = {
            coroutineScope.launch {
                // The reset is launched, not awaited, so the negative tracking call runs right
                // after launching it.
                universalPopupManager.resetPopupShowing()
            }
            universalPopupManager.trackNegativeAction(popupConfig?.id)
        },
        onDismiss = {
            universalPopupManager.trackDismissed(popupConfig?.id)
        },
        contentPadding = 0.dp,
    ) {
        Box(
            contentAlignment = Alignment.Center,
        ) {
            // Coil loads popupConfig.image, cropped to 16:9 with 8dp rounded corners.
            Image(
                painter = rememberAsyncImagePainter(popupConfig?.image),
                contentDescription = "",
                modifier = Modifier
                    .aspectRatio(16f / 9f)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )
        }
        Column(
            modifier = Modifier
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = popupConfig?.title ?: "",
                color = CyreZaTheme.colors.textPrimary,
                style = CyreZaTheme.typography.title
            )
            // A 4dp gap between the title and the body text.
            Box(modifier = Modifier.size(4.dp))
            RichText(
                text = popupConfig?.text ?: "",
                color = CyreZaTheme.colors.textSecondary,
                textStyle = CyreZaTheme.typography.body
            )
        }
    }
}

/**
 * Serves as the dialog's dismiss request: it only clears the showing flag in a new coroutine and
 * tracks nothing, unlike the cancel and confirm paths.
 */
private fun confirmPopup(
    coroutineScope: CoroutineScope,
    universalPopupManager: UniversalPopupManager
) {
    coroutineScope.launch {
        universalPopupManager.resetPopupShowing()
    }
}
