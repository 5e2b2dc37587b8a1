/*
 * Renders a debug screen that lists received notification history entries and shows the details of
 * the selected one. The top-level composable gets a Hilt view model from LocalViewModelStoreOwner
 * and collects its entries and filter as lifecycle-aware state. It builds an app bar with search
 * or close, a filter menu and a clear-history control, and every action is sent to
 * viewModel.onIntent as a DebugNotificationsHistoryIntent. The body measures its own width and
 * picks TabletVersion above 560dp or MobileVersion otherwise. Both layouts receive the same
 * entries, the view model's current entry and the same intent callback.
 */
package com.example.notificationfeature.notifications.history

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import com.belderex.core.a_newstructure.data.local.room.model.NotificationHistoryEntry
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.composition_locals.LocalNavigation
import com.belderex.ui.composition_locals.LocalSnackbarController
import com.example.notificationfeature.notifications.history.search.SearchDialog
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.contrastColor

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun DebugNotificationHistory() {
    // hiltViewModel is given this owner explicitly, so a missing owner fails here with a readable
    // message instead of deeper inside the view model lookup.
    val owner = LocalViewModelStoreOwner.current
    if (owner == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModel = hiltViewModel<DebugNotificationHistoryViewModel>(owner)

    val navController = LocalNavigation.current.navController

    // Until the flow emits, the list is empty, so "No notifications received" is what shows before
    // the first data arrives.
    val entries by viewModel.entries.collectAsStateWithLifecycle(emptyList())
    // The holder itself is kept here, and its value is read only where the layouts are built.
    val currentNotificationEntry = viewModel.currentEntry

    // A default NotificationHistoryFilter stands in until the first emission, so the app bar can
    // read the filter flags from the first frame.
    val filterState by viewModel.filter.collectAsStateWithLifecycle(
        NotificationHistoryFilter()
    )

    val density = LocalDensity.current
    // Starts false, so the first frame uses the mobile layout until onSizeChanged reports a width;
    // rememberSaveable keeps the last choice across configuration changes.
    val useTwoSides = rememberSaveable { mutableStateOf(false) }

    // Plain remember: an open search dialog does not survive a configuration change.
    val isSearching = remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            CyreZaAppBar(
                navController,
                "Notification History",
                actions = {
                    val showMenu = remember { mutableStateOf(false) }

                    if (filterState.hasSearchResult) {
                        // While a search result is shown, the close button replaces the search
                        // button and sends HideSearchResult.
                        IconButton(
                            onClick = {
                                viewModel.onIntent(DebugNotificationsHistoryIntent.HideSearchResult)
                            }
                        ) {
                            Icon(Icons.Rounded.Close, null)
                        }
                    } else {
                        // Only flips isSearching; the dialog itself is composed in the Scaffold
                        // body.
                        IconButton(
                            onClick = {
                                isSearching.value = true
                            }
                        ) {
                            Icon(Icons.Rounded.Search, null)
                        }
                    }


                    IconButton(
                        onClick = {
                            showMenu.value = true
                        }
                    ) {
                        // The settings icon is drawn at 0.25 alpha only when all three filters are
                        // off; if Normal is on and Topic and Device group are off, it stays at 1.
                        Image(
                            Icons.Rounded.Settings,
                            null,
                            modifier = Modifier.alpha(
                                if (
                                    !filterState.filterByDeviceGroup &&
                                    !filterState.filterByNormal &&
                                    !filterState.filterByTopic
                                ) 0.25f else 1f
                            ),
                            colorFilter = ColorFilter.tint(
                                CyreZaTheme.colors.appBarContent
                            )
                        )

                        // Placed inside the IconButton content so the menu anchors to the settings
                        // button; showMenu is remembered inside the actions lambda.
                        DropdownMenu(
                            expanded = showMenu.value,
                            onDismissRequest = {
                                showMenu.value = false
                            }
                        ) {
                            // None of the item callbacks resets showMenu, so the menu stays open
                            // and several filters can be toggled in a row.
                            DropDownItem(
                                onClick = {
                                    viewModel.onIntent(
                                        DebugNotificationsHistoryIntent.ToggleFilterByNormal
                                    )
                                },
                                label = "Normal",
                                checked = filterState.filterByNormal
                            )

                            DropDownItem(
                                onClick = {
                                    viewModel.onIntent(
                                        DebugNotificationsHistoryIntent.ToggleFilterByTopic
                                    )
                                },
                                label = "Topic",
                                checked = filterState.filterByTopic
                            )

                            DropDownItem(
                                onClick = {
                                    viewModel.onIntent(
                                        DebugNotificationsHistoryIntent.ToggleFilterByDeviceGroup
                                    )
                                },
                                label = "Device group",
                                checked = filterState.filterByDeviceGroup
                            )
                        }
                    }

                    //region ClearHistory
                    // A long press clears the history, a short press only shows a hint
                    val clearHistoryHaptic = LocalHapticFeedback.current
                    val clearHistorySnackbar = LocalSnackbarController.current
                    val clearHistoryScope = rememberCoroutineScope()
                    val clearHistorySource = remember { MutableInteractionSource() }
                    Box(
                        Modifier
                            .minimumInteractiveComponentSize()
                            .indication(clearHistorySource, ripple(bounded = false))
                            .pointerInput(Unit) {
                                // A long press clears the history, a plain press only shows a hint
                                detectTapGestures(
                                    onLongPress = {
                                        viewModel.onIntent(
                                            DebugNotificationsHistoryIntent.ClearHistory
                                        )
                                        clearHistoryHaptic.performHapticFeedback(
                                            HapticFeedbackType.LongPress
                                        )
                                        clearHistorySnackbar.showMessage(
                                            "✅ Notification history cleared!"
                                        )
                                    },
                                    onTap = {
                                        clearHistorySnackbar.showMessage(
                                            "Long click to clear history"
                                        )
                                        clearHistoryScope.launch {
                                            // A short tap plays three haptic pulses, 30ms and then
                                            // 50ms apart, in a coroutine from the composition
                                            // scope, so the delays do not hold up the gesture
                                            // handler.
                                            clearHistoryHaptic.performHapticFeedback(
                                                HapticFeedbackType.LongPress
                                            )
                                            // The gaps keep the pulses apart so they are felt as
                                            // separate pulses rather than one.
                                            delay(30)
                                            clearHistoryHaptic.performHapticFeedback(
                                                HapticFeedbackType.LongPress
                                            )
                                            delay(50)
                                            clearHistoryHaptic.performHapticFeedback(
                                                HapticFeedbackType.LongPress
                                            )
                                        }
                                    }
                                )
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The icon is the only content; the surrounding Box supplies the minimum
                        // touch size and the gesture handling.
                        Icon(
                            Icons.Rounded.Delete, null, tint = CyreZaTheme.colors.appBarContent
                        )
                    }
                    //endregion
                },
                showBackButton = true
            )
        }
    ) { p ->

        if (isSearching.value) {
            // The dialog receives the view model directly, and the trailing lambda resets
            // isSearching, which removes it from composition.
            SearchDialog(viewModel) {
                isSearching.value = false
            }
        }

        // padding(p) keeps the content below the app bar that the Scaffold measured.
        Box(
            modifier = Modifier
                .padding(p)
                .fillMaxSize()
                .onSizeChanged {
                    // Wide layouts show list and details side by side
                    useTwoSides.value = with(density) {
                        // The pixel width is converted to dp before comparing; at density 2, a
                        // width of 1200px is 600dp and picks the two-sided layout, while 1000px is
                        // 500dp and picks the mobile one.
                        it.width.toDp()
                    } > 560.dp
                },
            contentAlignment = Alignment.Center
        ) {
            if (entries.isEmpty()) {
                Text("No notifications received")
                // Leaves the Box content early, so neither layout is composed for an empty list.
                return@Box
            }

            // Both branches get the same data and callback, so switching width only changes the
            // arrangement, not the selection.
            if (useTwoSides.value) {
                TabletVersion(
                    entries,
                    currentNotificationEntry.value,
                    viewModel::onIntent
                )
            } else {
                MobileVersion(
                    entries,
                    currentNotificationEntry.value,
                    viewModel::onIntent
                )
            }
        }
    }
}

/**
 * Shows the list at full size and, when an entry is selected, opens a full-screen dialog with two
 * swipeable pages for it.
 */
@Composable
private fun MobileVersion(
    entries: List<NotificationHistoryEntry>,
    entry: NotificationHistoryEntry?,
    onIntent: (DebugNotificationsHistoryIntent) -> Unit
) {
    // indexOf returns -1 when entry is null or not in the current list, and that value is passed
    // on as selectedIndex.
    NotificationEntriesList(
        modifier = Modifier
            .fillMaxSize(),
        entries = entries,
        selectedIndex = entries.indexOf(entry),
        onIntent = onIntent
    )

    // The dialog exists only while an entry is selected; dismissing it sends ClearCurrentEntry
    // rather than closing anything locally.
    if (entry != null) {
        Dialog(
            onDismissRequest = {
                onIntent(
                    DebugNotificationsHistoryIntent.ClearCurrentEntry
                )
            },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            // The page count is fixed at 2, and the state is remembered inside the dialog, so each
            // time the dialog enters composition it starts again on page 0.
            val pagerScope = rememberPagerState { 2 }

            // The 30dp content padding leaves part of the neighbouring page visible at the edges,
            // over a half-transparent black backdrop.
            HorizontalPager(
                state = pagerScope,
                modifier = Modifier
                    .background(Color.Black.copy(alpha = 0.5f)),
                contentPadding = PaddingValues(30.dp),
                pageSpacing = 5.dp
            ) { index: Int ->
                Box(
                    modifier = Modifier
                        .shadow(
                            elevation = 10.dp,
                            shape = RoundedCornerShape(10.dp)
                        )
                        .background(
                            CyreZaTheme.colors.cardBackground,
                            RoundedCornerShape(10.dp)
                        )
                        .padding(8.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Page 0 holds the payload and page 1 the previews; no other index occurs with
                    // a page count of 2.
                    when (index) {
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
 * Lays out the list, a divider and the detail panels in one row. The weights are 1 for the list
 * and 1.5 plus 1.5 for the two panels; with no selection, a placeholder of weight 3 takes the
 * panels' place. In both states the list keeps a quarter of the width left over after the 1dp
 * divider.
 */
@Composable
private fun TabletVersion(
    entries: List<NotificationHistoryEntry>,
    entry: NotificationHistoryEntry?,
    onIntent: (DebugNotificationsHistoryIntent) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The Modifier.weight used here comes from the Row scope, which is why these panels must
        // stay direct children of the Row.
        NotificationEntriesList(
            modifier = Modifier
                .weight(1f),
            entries = entries,
            selectedIndex = entries.indexOf(entry),
            onIntent = onIntent
        )

        // A 1dp vertical divider tinted with onSurface at 0.16 alpha separates the list from the
        // details.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp)
                .background(MaterialTheme.colors.onSurface.copy(alpha = 0.16f))
        )

        if (entry != null) {
            // Previews come before the payload here, while the mobile pager shows the payload on
            // its first page.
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
            // Weight 3 matches the two detail panels together, so selecting an entry does not
            // resize the list.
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
}

//region helper
@Composable
private fun DropDownItem(
    onClick: () -> Unit,
    label: String,
    checked: Boolean
) {
    // The whole menu item handles the click; the text's weight of 1 pushes the checkbox to the
    // trailing edge.
    DropdownMenuItem(onClick = onClick) {
        Text(label, modifier = Modifier.weight(1f))

        Spacer(Modifier.width(8.dp))

        // onCheckedChange is null, so the checkbox only shows the state passed in; tapping it
        // falls through to the item's onClick. Unchecked and checkmark colors are derived with
        // contrastColor from theme colors.
        Checkbox(
            colors = CheckboxDefaults.colors(
                checkedColor = CyreZaTheme.colors.accent,
                uncheckedColor = CyreZaTheme.colors.secondaryText.contrastColor(),
                checkmarkColor = CyreZaTheme.colors.accent.contrastColor()
            ),
            checked = checked,
            onCheckedChange = null
        )
    }
}
//endregion
