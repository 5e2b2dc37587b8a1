/*
 * Supplies fixed composable lambdas for the rows of a debug settings list, each typed as a
 * LazyItemScope extension so a lazy list can host it as an item. Most draw only a HeaderTitle. Two
 * pair a SettingsListItem with a dialog whose visibility is a Boolean held by remember inside that
 * row, so the flag lasts only while the row stays composed. One row throws when clicked.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DeliberateCrashOopsException
import com.belderex.ui.basics.SettingsListItem
import com.cyreza.core.universallist.old_universal_list.HeaderTitle

object ComposableSingletonsDebugSettingsScreen {

    /**
     * Section titles here are literal strings, not resources, so they stay in English whatever the
     * locale.
     */
    val quickAccessHeader: @Composable LazyItemScope.() -> Unit = {
        HeaderTitle(title = "Quick access")
    }

    val preferencesHeader: @Composable LazyItemScope.() -> Unit = {
        HeaderTitle(title = "Preferences")
    }

    val notificationsHeader: @Composable LazyItemScope.() -> Unit = {
        HeaderTitle(title = "Notifications")
    }

    val environmentNotificationsHeader: @Composable LazyItemScope.() -> Unit = {
        HeaderTitle(title = "Environment Notifications")
    }

    val adPreferencesHeader: @Composable LazyItemScope.() -> Unit = {
        HeaderTitle(title = "Ad preferences")
    }

    // Item that toggles the dialog listing the global ad bookings
    val globalAdBookingsItem: @Composable LazyItemScope.() -> Unit = {
        val showDialog: MutableState<Boolean> = remember { mutableStateOf(false) }
        DebugGlobalAdBookingsDialog(showDialog.value, dismissDialog = { showDialog.value = false })
        SettingsListItem(
            title = "View Global ad Bookings",
            icon = R.drawable.m,
            onClick = { showDialog.value = !showDialog.value }
        )
    }

    val actionsHeader: @Composable LazyItemScope.() -> Unit = {
        HeaderTitle(title = "Actions")
    }

    /**
     * Unlike the ad bookings row, a click only sets the flag to true, so a second click leaves the
     * dialog shown. Only the lambda passed as the second argument to DebugAnalyticsSettings clears
     * it.
     */
    val showAnalyticsItem: @Composable LazyItemScope.() -> Unit = {
        val showAnalytics: MutableState<Boolean> = remember { mutableStateOf(false) }
        DebugAnalyticsSettings(showAnalytics.value, { showAnalytics.value = false })
        SettingsListItem(
            title = "Show analytics",
            icon = R.drawable.k,
            onClick = { showAnalytics.value = true }
        )
    }

    /**
     * The click handler throws DeliberateCrashOopsException, and nothing here catches it, so it
     * propagates out of the click callback.
     */
    val crashAppItem: @Composable LazyItemScope.() -> Unit = {
        SettingsListItem(
            title = "Crash app",
            icon = R.drawable.o,
            onClick = { throw DeliberateCrashOopsException() }
        )
    }
}
