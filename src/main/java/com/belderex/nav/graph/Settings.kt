/*
 * Registers the settings, notification, premium and debug destinations on a navigation graph,
 * mapping each route string to the screen, modal or dialog it shows. Routes with arguments read
 * them from the back stack entry and fall back to an empty string, -1 or 0 when the arguments
 * bundle is missing. The fullscreenDialogs flag is the only input that changes how destinations
 * look: it sets the support dialog's width behaviour and its expanded state. The debug mute modal
 * depends on the "debugSettings" entry already being on the back stack, so it only shows content
 * when opened from there.
 */
package com.belderex.nav.graph

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import com.belderex.core.navigation.addCustomComposable
import com.belderex.homefeature.leagues.CompetitionNotificationsModal
import com.belderex.homefeature.settings.*
import com.belderex.notifications.history.DebugNotificationHistory
import com.fentalix.inapppurchase.ui.FentenoFrame
import com.fentalix.inapppurchase.ui.ManageFenteno
import com.belderex.homefeature.settings.support.SupportDialog
import com.belderex.homefeature.settings.support.SupportDialogViewModel
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.navigation.modal
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Only registers destinations and shows nothing itself, so it must run inside the graph builder
 * before any of these routes are navigated to. navController is used only by the debug mute modal
 * to look up another back stack entry.
 */
fun NavGraphBuilder.addSettingsScreens(
    navController: NavHostController,
    fullscreenDialogs: Boolean
) {
    addCustomComposable("debugSettings") { DebugSettingsScreen() }
    addCustomComposable("debugDataConsentSettings") { DebugConsentDataScreen() }
    modal("debugSettings/environmentProfilePicker") { DebugEnvironmentProfilePicker() }
    modal("debugSettings/notificationGrouping") {
        DebugNotificationGrouping()
    }
    addCustomComposable("notifications/chooseLeague") { backStackEntry ->
        ChooseLeagueScreen()
    }
    addCustomComposable("settings/notificationCategories") { NotificationCategoriesScreen() }
    addCustomComposable("settings/notificationSounds") { NotificationSoundsScreen() }
    modal("settings/notificationSounds/legacy") { LegacySoundSettingsScreen() }
    addCustomComposable("settings/adSettings") { backStackEntry ->
        AdSettingsScreen()
    }
    addCustomComposable("settings/themeSettings") { ThemeSettingsScreen() }
    // Both query arguments are optional, so "settings/support" with no query resolves to a dialog
    // with empty email and text.
    dialog(
        route = "settings/support?email={email}&text={text}",
        arguments = listOf(
            navArgument("email") {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument("text") {
                type = NavType.StringType
                defaultValue = ""
            }
        ),
        dialogProperties = DialogProperties(
            usePlatformDefaultWidth = fullscreenDialogs
        )
    ) { backStackEntry ->
        val model = hiltViewModel<SupportDialogViewModel>()
        // Keyed on Unit, prefill runs once when the dialog enters composition, not on each
        // recomposition, so later edits in the model are not overwritten by the route arguments.
        LaunchedEffect(Unit) {
            val email = backStackEntry.arguments?.getString("email") ?: ""
            val text = backStackEntry.arguments?.getString("text") ?: ""
            model.prefill(email, text)
        }
        SupportDialog(model = model, expanded = fullscreenDialogs)
    }
    modal(
        route = "premium/fenteno?trigger={trigger}",
        arguments = listOf(
            navArgument("trigger") {
                type = NavType.StringType
                defaultValue = ""
            }
        )
    ) { entry ->
        FentenoFrame(trigger = entry.arguments?.getString("trigger") ?: "")
    }
    addCustomComposable("premium/fentenoManager") {
        ManageFenteno()
    }
    addCustomComposable("settings/darkMode") {
        DarkModeScreen()
    }
    addCustomComposable("settings/privacyPolicy") {
        PrivacyPolicyScreen()
    }
    addCustomComposable("settings/legal") {
        LegalScreen()
    }
    // pushGroupId has no default and is typed as an int, while the ?: fallbacks of -1 and "" only
    // apply when the whole arguments bundle is null.
    addCustomComposable(
        route = "notifications/activateTeams/{pushGroupId}?{pushGroupTitle}",
        arguments = listOf(
            navArgument("pushGroupId") { type = NavType.IntType },
            navArgument("pushGroupTitle") { type = NavType.StringType }
        )
    ) { entry ->
        ActivateTeamsScreen(entry.arguments?.getInt("pushGroupId") ?: -1, entry.arguments?.getString("pushGroupTitle") ?: "")
    }
    addCustomComposable("settings/themeSettings/chooseLeague") {
        ChooseThemeLeagueScreen()
    }
    addCustomComposable(
        route = "settings/themeSettings/chooseTeam/{pushGroupId}",
        arguments = listOf(
            navArgument("pushGroupId") { type = NavType.IntType }
        )
    ) { entry ->
        ChooseTeamThemeScreen(entry.arguments?.getInt("pushGroupId") ?: -1)
    }
    // With a default of 0 for id, the modal receives 0 when no id is supplied.
    modal(
        route = "competitionNotifications/{id}",
        arguments = listOf(
            navArgument("id") {
                type = NavType.IntType
                defaultValue = 0
            }
        )
    ) { entry ->
        CompetitionNotificationsModal(entry.arguments?.getInt("id") ?: 0)
    }
    modal("mute", fullScreen = true) {
        MuteNotifications()
    }
    modal("debugMute", fullScreen = true) { backStackEntry ->
        // Reuses the view model scoped to the debug settings entry, if it is on the back stack
        val debugEntry = remember(backStackEntry) {
            try {
                // getBackStackEntry throws when no "debugSettings" entry is on the stack. The
                // error is recorded and turned into null, so the modal then renders empty instead
                // of crashing.
                navController.getBackStackEntry("debugSettings")
            } catch (error: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(error)
                null
            }
        }
        if (debugEntry != null) {
            // Passing debugEntry as the owner ties the view model's lifetime to the debug settings
            // entry rather than to this modal.
            val model = hiltViewModel<DebugSettingsViewModel>(debugEntry)
            DebugMuteNotifications(model)
        }
    }
    addCustomComposable("debugNotificationHistory") { DebugNotificationHistory() }
}
