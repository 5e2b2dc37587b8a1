/*
 * Shows a debug screen of stored notification history entries. The entries, the active filter and
 * the selected entry come from a Hilt-provided view model. Every user action is sent back to it as
 * a DebugNotificationsHistoryIntent through onIntent. The app bar holds search, filter toggles and
 * a clear-history action. The content area measures its own width and picks a layout. The narrow
 * layout is a list whose selection opens a two-page dialog. The wide layout is a list with preview
 * and payload panes beside it. In both layouts the view model's selectedEntry decides which
 * entry's details appear.
 */
package com.belderex.notifications.history

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belderex.core.a_newstructure.data.local.room.model.NotificationHistoryEntry
import com.belderex.notifications.history.search.SearchDialog
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.composition_locals.LocalNavController
import com.belderex.ui.composition_locals.LocalSnackbarController
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.getContrastingOnColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Screen entry point; collectAsStateWithLifecycle only collects while the lifecycle is at least
 * STARTED, so the lists stop updating while the screen is in the background.
 */
@Composable
fun DebugNotificationHistory() {
    val viewModel: DebugNotificationHistoryViewModel = hiltViewModel()
    val navController = LocalNavController.current.navController

    // Starts as an empty list, so the "No notifications received" text shows until entriesFlow
    // first emits.
    val entries by viewModel.entriesFlow.collectAsStateWithLifecycle(initialValue = emptyList())
    // Read straight from a Compose State on the view model rather than from a flow; null means no
    // entry is selected.
    val selectedEntry by viewModel.selectedEntry
    // Until filterFlow emits, the UI shows whatever a default-constructed
    // NotificationHistoryFilter holds.
    val filter by viewModel.filterFlow.collectAsStateWithLifecycle(
        initialValue = NotificationHistoryFilter()
    )

    val density = LocalDensity.current
    // Starts false, so the first frame uses the narrow layout until onSizeChanged below has
    // measured the content box.
    var isWideLayout by rememberSaveable { mutableStateOf(false) }
    // Plain remember, so an open search dialog does not survive a configuration change, unlike
    // isWideLayout.
    var isSearchDialogVisible by remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            CyreZaAppBar(
                navController = navController,
                title = "Notification History",
                actions = {
                    var isFilterMenuExpanded by remember { mutableStateOf(false) }
                    if (filter.showSearchResults) {
                        // While search results are shown, the search button is swapped for this
                        // close button, so a new search needs HideSearchResult first.
                        IconButton(
                            onClick = {
                                viewModel.onIntent(DebugNotificationsHistoryIntent.HideSearchResult)
                            }
                        ) {
                            // The null content description leaves this icon with no accessibility
                            // label; the same holds for the other icons here.
                            Icon(Icons.Rounded.Close, null)
                        }
                    } else {
                        IconButton(
                            onClick = {
                                isSearchDialogVisible = true
                            }
                        ) {
                            // Pressing search only flips local state; the dialog itself is
                            // composed inside the Scaffold content.
                            Icon(Icons.Rounded.Search, null)
                        }
                    }
                    IconButton(
                        onClick = {
                            isFilterMenuExpanded = true
                        }
                    ) {
                        // The icon fades to 25% opacity when all three category flags are false.
                        // For example, with normal, topic and device group all unchecked, alpha is
                        // 0.25f; with any one checked it stays 1f.
                        Image(
                            Icons.Rounded.Settings,
                            null,
                            Modifier.alpha(
                                if (!filter.showDeviceGroupNotifications && !filter.showNormalNotifications && !filter.showTopicNotifications) 0.25f else 1f
                            ),
                            colorFilter = ColorFilter.tint(CyreZaTheme.colors.textSecondary)
                        )
                        // An item click only sends a toggle intent and never resets
                        // isFilterMenuExpanded, so the menu stays open for several toggles until
                        // it is dismissed.
                        DropdownMenu(
                            expanded = isFilterMenuExpanded,
                            onDismissRequest = { isFilterMenuExpanded = false }
                        ) {
                            // Local helper composable. The Checkbox gets onCheckedChange = null,
                            // so it only displays state and the whole row's onClick does the
                            // toggling.
                            @Composable
                            fun DropDownItem(onClick: () -> Unit, text: String, checked: Boolean) {
                                // The row layout comes from DropdownMenuItem's RowScope, which is
                                // why Modifier.weight can be used on the text inside.
                                DropdownMenuItem(onClick = onClick) {
                                    Text(text, Modifier.weight(1f))
                                    Spacer(Modifier.width(8.dp))
                                    Checkbox(
                                        checked = checked,
                                        onCheckedChange = null,
                                        colors = CheckboxDefaults.colors(
                                            checkedColor = CyreZaTheme.colors.accent,
                                            uncheckedColor = getContrastingOnColor(CyreZaTheme.colors.background),
                                            checkmarkColor = getContrastingOnColor(CyreZaTheme.colors.accent)
                                        )
                                    )
                                }
                            }

                            // Each checkbox reflects the filter value from filterFlow. Its tick
                            // only changes once the view model emits a new filter after the toggle
                            // intent.
                            DropDownItem(
                                { viewModel.onIntent(DebugNotificationsHistoryIntent.ToggleFilterByNormal) },
                                "Normal",
                                filter.showNormalNotifications
                            )
                            DropDownItem(
                                { viewModel.onIntent(DebugNotificationsHistoryIntent.ToggleFilterByTopic) },
                                "Topic",
                                filter.showTopicNotifications
                            )
                            DropDownItem(
                                { viewModel.onIntent(DebugNotificationsHistoryIntent.ToggleFilterByDeviceGroup) },
                                "Device group",
                                filter.showDeviceGroupNotifications
                            )
                        }
                    }

                    val snackbarController = LocalSnackbarController.current
                    val hapticFeedback = LocalHapticFeedback.current
                    val coroutineScope = rememberCoroutineScope()
                    Box(
                        modifier = Modifier
                            .minimumInteractiveComponentSize()
                            .indication(remember { MutableInteractionSource() }, ripple(bounded = false))
                            .pointerInput(Unit) {
                                // A long press clears the history, a plain press only shows a hint
                                detectTapGestures(
                                    onLongPress = {
                                        viewModel.onIntent(DebugNotificationsHistoryIntent.ClearHistory)
                                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                                        snackbarController.show("\u2705 Notification history cleared!")
                                    },
                                    onTap = {
                                        snackbarController.show("Long click to clear history")
                                        coroutineScope.launch {
                                            // Three haptic pulses with 30 ms and then 50 ms gaps.
                                            // They run in a coroutine because delay suspends.
                                            // rememberCoroutineScope cancels the pattern if this
                                            // app bar action leaves composition.
                                            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                                            delay(30L)
                                            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                                            delay(50L)
                                            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                                        }
                                    }
                                )
                            }
                    ) {
                        // Only the visual icon; the taps are handled by the enclosing Box's
                        // pointerInput.
                        Icon(Icons.Rounded.Delete, null, tint = CyreZaTheme.colors.textSecondary)
                    }
                },
                showBackButton = true
            )
        }
    ) { paddingValues ->
        if (isSearchDialogVisible) {
            // The dialog gets the whole view model, not just onIntent. Dismissing it only hides it
            // locally and does not touch the search results state.
            SearchDialog(
                viewModel = viewModel,
                onDismiss = {
                    isSearchDialogVisible = false
                }
            )
        }

        // onSizeChanged reports pixels, which are turned into dp with the screen density. For
        // example, 1200 px at density 2.0 is 600 dp, which is above 560 dp, so the wide layout is
        // used. 1080 px at density 3.0 is 360 dp, so the narrow layout is used.
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .onSizeChanged {
                    // Switch to the two-pane layout above 560dp width
                    isWideLayout = with(density) { it.width.toDp() } > 560.dp
                },
            contentAlignment = Alignment.Center
        ) {
            // The empty message replaces both layouts, so no list or detail pane is composed when
            // there are no entries.
            if (entries.isEmpty()) {
                Text("No notifications received")
            } else {
                // Both branches get the same list, selection and intent callback; only the
                // placement of details differs.
                if (isWideLayout) {
                    TabletVersion(
                        entries = entries,
                        entry = selectedEntry,
                        onIntent = viewModel::onIntent
                    )
                } else {
                    MobileVersion(
                        entries = entries,
                        entry = selectedEntry,
                        onIntent = viewModel::onIntent
                    )
                }
            }
        }
    }
}

/**
 * Narrow layout: a full-screen list, plus a full-width dialog that is present only while an entry
 * is selected.
 */
@Composable
private fun MobileVersion(
    entries: List<NotificationHistoryEntry>,
    entry: NotificationHistoryEntry?,
    onIntent: (DebugNotificationsHistoryIntent) -> Unit
) {
    // indexOf gives -1 when nothing is selected or the selected entry is not equal to any item in
    // the current list.
    NotificationEntriesList(
        modifier = Modifier.fillMaxSize(),
        entries = entries,
        selectedIndex = entries.indexOf(entry),
        onIntent = onIntent
    )

    if (entry != null) {
        // Dismissing sends ClearCurrentEntry, which sets the selection back to null and removes
        // this dialog. usePlatformDefaultWidth = false lets the pager span the whole window width.
        Dialog(
            onDismissRequest = {
                onIntent(DebugNotificationsHistoryIntent.ClearCurrentEntry)
            },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // The page count is fixed at 2. The state is remembered inside the dialog, so a dialog
            // that closes and reopens starts again on page 0.
            val pagerState = rememberPagerState { 2 }
            // The 30 dp content padding leaves part of the neighbouring page visible at the edge.
            // The half-transparent black background dims the screen behind the cards.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .background(Color.Black.copy(alpha = 0.5f)),
                contentPadding = PaddingValues(30.dp),
                pageSpacing = 5.dp
            ) { page ->
                Box(
                    modifier = Modifier
                        .shadow(10.dp, RoundedCornerShape(10.dp))
                        .background(CyreZaTheme.colors.cardBackground, RoundedCornerShape(10.dp))
                        .padding(8.dp)
                ) {
                    // Page 0 shows the payload and page 1 the previews. No else branch is needed
                    // because the pager only ever creates these two pages.
                    when (page) {
                        0 -> NotificationPayload(
                            modifier = Modifier,
                            entry = entry,
                            onIntent = onIntent
                        )

                        1 -> NotificationPreviews(
                            modifier = Modifier,
                            entry = entry,
                            onIntent = onIntent
                        )
                    }
                }
            }
        }
    }
}

/**
 * Wide layout as a single Row. The list takes weight 1 and the details take weight 3, either as
 * two 1.5 panes or as one placeholder. So the list gets a quarter of the width left after the 1 dp
 * divider. For example, at 901 dp the list gets 225 dp and each detail pane gets 337.5 dp.
 */
@Composable
private fun TabletVersion(
    entries: List<NotificationHistoryEntry>,
    entry: NotificationHistoryEntry?,
    onIntent: (DebugNotificationsHistoryIntent) -> Unit
) = Row(
    modifier = Modifier.fillMaxSize()
) {
    // Unlike the narrow layout, selecting here shows the details in place beside the list instead
    // of opening a dialog.
    NotificationEntriesList(
        modifier = Modifier.weight(1f),
        entries = entries,
        selectedIndex = entries.indexOf(entry),
        onIntent = onIntent
    )

    // The divider uses MaterialTheme's onSurface colour at 16% alpha instead of a CyreZaTheme
    // colour.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .width(1.dp)
            .background(MaterialTheme.colors.onSurface.copy(alpha = 0.16f)),
    )

    if (entry != null) {
        // The previews pane comes before the payload pane here, the reverse of the page order in
        // the narrow layout's pager.
        NotificationPreviews(
            modifier = Modifier
                .weight(1.5f)
                .padding(8.dp),
            entry = entry,
            onIntent = onIntent
        )

        NotificationPayload(
            modifier = Modifier
                .weight(1.5f)
                .padding(8.dp),
            entry = entry,
            onIntent = onIntent
        )
    } else {
        // The placeholder takes the full weight of 3, so the list keeps the same width whether or
        // not an entry is selected.
        Box(
            modifier = Modifier
                .weight(3f)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            Text("Select a notification entry")
        }
    }
}
