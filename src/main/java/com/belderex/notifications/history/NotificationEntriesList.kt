/*
 * Shows notification history entries as a lazily built list of swipeable rows and reports user
 * actions through onIntent instead of changing the list itself. Each row remembers its own dismiss
 * state: swiping it from end to start sends DeleteEntry, and tapping it sends SelectEntry. The row
 * whose index equals selectedIndex is drawn highlighted. Every row gets its own ViewConfiguration
 * with a larger touch slop, and rows that move animate into place with a soft spring.
 */
package com.belderex.notifications.history

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration

import com.belderex.core.a_newstructure.data.local.room.model.NotificationHistoryEntry

@Suppress("MagicNumber")
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
internal fun NotificationEntriesList(
    modifier: Modifier = Modifier,
    entries: List<NotificationHistoryEntry>,
    selectedIndex: Int,
    onIntent: (DebugNotificationsHistoryIntent) -> Unit,
) {
    Column(modifier = modifier) {
        // weight(1f) gives the list whatever height the Column has left, and the list scrolls
        // within that space.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
        ) {
            // Rows are keyed by the entry's hash, so each entry keeps its remembered dismiss state
            // and placement animation when the rows around it shift.
            itemsIndexed(
                entries,
                key = { _, entry -> entry.hashCode() },
            ) { index, entry ->
                val dismissState = rememberDismissState(
                    confirmStateChange = {
                        if (it == DismissValue.DismissedToStart) {
                            // Returning true lets every swipe settle. The row leaves the list only
                            // after the caller drops the entry from entries.
                            onIntent(DebugNotificationsHistoryIntent.DeleteEntry(entry))
                        }
                        true
                    },
                )

                // Copies the current timeouts and uses a larger touch slop
                val configuration = LocalViewConfiguration.current
                // This is remembered once per row with no keys, so it keeps the timeouts read when
                // the row was first composed.
                val viewConfig = remember {
                    object : ViewConfiguration {
                        override val longPressTimeoutMillis: Long = configuration.longPressTimeoutMillis
                        override val doubleTapTimeoutMillis: Long = configuration.doubleTapTimeoutMillis
                        override val doubleTapMinTimeMillis: Long = configuration.doubleTapMinTimeMillis
                        /**
                         * Touch slop is in pixels. A finger must move 100 px before the swipe or
                         * the click treats the gesture as a drag, so a 60 px wobble during a tap
                         * still counts as a click.
                         */
                        override val touchSlop: Float = 100f
                    }
                }

                // The custom configuration reaches only this row's swipe, background and content.
                CompositionLocalProvider(
                    LocalViewConfiguration provides viewConfig,
                ) {
                    SwipeToDismiss(
                        state = dismissState,
                        modifier = Modifier.animateItemPlacement(
                            animationSpec = spring(stiffness = 50f),
                        ),
                        directions = setOf(DismissDirection.EndToStart),
                        background = { with(NotificationEntriesListDeleteButtonLambda) { drawDeleteButton() } },
                        dismissContent = {
                            NotificationEntry(
                                modifier = Modifier.clickable {
                                    // Selection goes only through the intent. The highlight
                                    // follows when the caller passes a selectedIndex equal to this
                                    // row's index, and a value such as -1 highlights no row.
                                    onIntent(
                                        DebugNotificationsHistoryIntent.SelectEntry(
                                            entry = entry,
                                        ),
                                    )
                                },
                                entry = entry,
                                highlighted = index == selectedIndex,
                            )
                        },
                    )
                }
            }
        }
    }
}
