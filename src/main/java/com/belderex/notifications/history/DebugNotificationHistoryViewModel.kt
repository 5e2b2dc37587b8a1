/*
 * Backs a debug screen of notification history. It combines repository entries, filter toggles and
 * search conditions into one visible list, and turns each intent into a repository call, a
 * clipboard write, navigation or a state change. entriesFlow re-runs whenever any of its three
 * sources emits. An entry is dropped when it has a type whose toggle is off, or when search
 * results are on and the search did not return it. The selected entry is cleared when that entry
 * is deleted.
 */
package com.belderex.notifications.history

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.belderex.core.a_newstructure.data.local.room.model.NotificationHistoryEntry
import com.belderex.notifications.NotificationNavigator
import com.belderex.notifications.history.search.SearchCondition
import com.belderex.notifications.history.search.SearchNotificationHistory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

@HiltViewModel
class DebugNotificationHistoryViewModel @Inject constructor(
    private val repository: NotificationHistoryRepository,
    private val navigator: NotificationNavigator,
    private val clipboard: ClipboardManager,
    private val searchNotificationHistory: SearchNotificationHistory,
) : ViewModel() {
    /**
     * Held in Compose state, so a composable that reads it recomposes on change; null means
     * nothing is selected.
     */
    val selectedEntry: MutableState<NotificationHistoryEntry?> = mutableStateOf(null)

    private val _filterFlow =
        MutableStateFlow(NotificationHistoryFilter())
    /**
     * Read-only view, so the toggles change only through onIntent.
     */
    val filterFlow: StateFlow<NotificationHistoryFilter> = _filterFlow

    /**
     * Public and mutable, so callers set conditions directly; each new list re-runs the combine
     * below.
     */
    val searchConditions: MutableStateFlow<List<SearchCondition>> = MutableStateFlow(emptyList())

    // Search matching runs against the unfiltered entries of the repository
    val entriesFlow: Flow<List<NotificationHistoryEntry>> =
        combine(repository.getEntries(), _filterFlow, searchConditions) { entries, filter, conditions ->
            entries
                .filter { !it.hasTopic() || filter.showTopicNotifications }
                .filter { !it.isDeviceGroupPush() || filter.showDeviceGroupNotifications }
                .filter { !it.isPlainPush() || filter.showNormalNotifications }
                .filter {
                    // The search runs once per entry. With search on and no entry matching, the
                    // list is empty whatever the toggles are.
                    !filter.showSearchResults ||
                        searchNotificationHistory.filter(conditions, entries).contains(it)
                }
        }

    private fun clearHistory() {
        // No local list is touched; the shown list changes only if the repository flow emits
        // again.
        repository.deleteHistory()
    }

    private fun deleteEntry(entry: NotificationHistoryEntry) {
        repository.deleteEntry(entry)
    }

    fun onIntent(intent: DebugNotificationsHistoryIntent) {
        when (intent) {
            is DebugNotificationsHistoryIntent.ClearHistory -> clearHistory()
            is DebugNotificationsHistoryIntent.CopyPayload -> {
                // The label only describes the clip; the payload is the text that gets pasted.
                val clip = ClipData.newPlainText("simple text", intent.payload)
                clipboard.setPrimaryClip(clip)
            }
            is DebugNotificationsHistoryIntent.ClearCurrentEntry -> selectedEntry.value =null
            is DebugNotificationsHistoryIntent.DeleteEntry -> {
                // A selected entry equal to the deleted one is cleared first, so the selection
                // does not outlive the deleted entry.
                when (selectedEntry.value) {
                    intent.entry -> selectedEntry.value = null

                    else -> Unit
                }
                deleteEntry(intent.entry)
            }
            is DebugNotificationsHistoryIntent.OpenNotification -> navigator.openNotification(
                context = intent.context,
                navController = intent.navController,
                notificationData = intent.notificationData,
            )
            is DebugNotificationsHistoryIntent.SelectEntry -> selectedEntry.value = intent.entry
            is DebugNotificationsHistoryIntent.ToggleFilterByDeviceGroup -> _filterFlow.update {
                // update applies the change to the latest value, so quick repeated toggles are not
                // lost.
                it.copy(showDeviceGroupNotifications = !it.showDeviceGroupNotifications)
            }
            is DebugNotificationsHistoryIntent.ToggleFilterByNormal -> _filterFlow.update {
                it.copy(showNormalNotifications = !it.showNormalNotifications)
            }
            is DebugNotificationsHistoryIntent.ToggleFilterByTopic -> _filterFlow.update {
                it.copy(showTopicNotifications = !it.showTopicNotifications)
            }
            is DebugNotificationsHistoryIntent.ShowSearchResult -> _filterFlow.update {
                // Sets rather than toggles, so repeated Show intents leave search on.
                it.copy(showSearchResults = true)
            }
            is DebugNotificationsHistoryIntent.HideSearchResult -> _filterFlow.update {
                it.copy(showSearchResults = false)
            }
        }
    }
}
