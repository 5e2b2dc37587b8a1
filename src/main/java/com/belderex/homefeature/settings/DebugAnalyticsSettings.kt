/*
 * Shows a debug dialog for choosing which analytics event names are stored through
 * DebugAnalyticsSettingsViewModel. When Utils reports isTADevice, the dialog lists a fixed set of
 * event names with checkboxes. Each checkbox reads the view model's preference-backed LiveData and
 * toggles that name. Otherwise it shows a free-text field, and confirming passes the typed text to
 * replaceAnalytics, which overwrites the stored set. The same isTADevice flag decides the content,
 * the button texts and whether confirm does anything.
 */
package com.belderex.homefeature.settings

import android.content.Context
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belderex.core.base.util.Utils
import com.belderex.ui.navigation.CyreZaDialog

@Composable
fun DebugAnalyticsSettings(
    visible: Boolean,
    dismissRequest: () -> Unit,
    context: Context = LocalContext.current,
    isTADevice: Boolean = with(Utils) { context.isTADevice() },
    model: DebugAnalyticsSettingsViewModel = hiltViewModel()
) {
    // Typed text lives only in composition state, so it survives recomposition but not a
    // configuration change, because rememberSaveable is not used.
    val inputText = remember { mutableStateOf("") }
    val saveButtonText = if (isTADevice) "" else "Save"
    val closeButtonText = if (isTADevice) "Close" else ""
    CyreZaDialog(
        showDialog = visible,
        dismissRequest = dismissRequest,
        dismissOnClickOutside = false,
        title = "Analytics",
        confirmText = saveButtonText,
        cancelText = closeButtonText,
        onDismiss = dismissRequest,
        onConfirm = remember(isTADevice, model) {{
            if (!isTADevice) {
                model.replaceAnalytics(inputText.value)
            }
        }},
        content = {
            if (isTADevice) {
                // This fixed list sets both which names can be toggled and the order of the rows.
                val analytics = listOf(
                    "ad_event",
                    "page_impression",
                    "bounce_app",
                    "data_error",
                    "expand_card_event",
                    "notification_event",
                    "rate_event",
                    "settings_event",
                    "subscription_event",
                    "support_event",
                    "synced_user_data",
                    "ticker_event",
                    "ad_impression",
                    "universal_popup_event"
                )
                LazyColumn(Modifier.height(400.dp)) {
                    itemsIndexed(analytics) { _, analytic ->
                        val selected = model.analyticsLiveData.observeAsState().value?.contains(analytic) == true
                        // The new checked value is ignored. Toggling flips membership in the
                        // stored set, and the box updates only when the LiveData emits again.
                        Checkbox(selected, onCheckedChange = {
                            model.toggleAnalytic(analytic)
                        })
                        Text(analytic)
                    }
                }
            } else {
                // Starts empty rather than from the stored set, so saving replaces every previous
                // entry with only what was typed.
                TextField(inputText.value, { inputText.value = it })
            }
        }
    )
}
