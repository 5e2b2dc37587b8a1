/*
 * Holds the content lambdas for the settings destinations. Each lambda receives the back stack
 * entry inside an animated content scope. Four of them ignore the entry and render their screen
 * directly, and only the team-activation destination reads arguments from it.
 */
package com.belderex.nav.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belderex.homefeature.settings.ActivateTeamsScreen
import com.belderex.homefeature.settings.ChooseThemeLeagueScreen
import com.belderex.homefeature.settings.DarkModeScreen
import com.belderex.homefeature.settings.LegalScreen
import com.belderex.homefeature.settings.PrivacyPolicyScreen

/**
 * Destination contents of the settings graph.
 */
internal object SettingsComposableSingletonsInstances {

    /**
     * Because these are vals of an object, every graph build reuses the same lambda instance.
     */
    val darkModeDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        DarkModeScreen()
    }

    val privacyPolicyDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PrivacyPolicyScreen()
    }

    val legalDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        LegalScreen()
    }

    // Falls back to -1 and an empty title when the arguments are missing.
    val activateTeamsDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ActivateTeamsScreen(groupId = it.arguments?.getInt("pushGroupId") ?: -1, title = it.arguments?.getString("pushGroupTitle") ?: "")
    }

    /**
     * As with dark mode, privacy and legal, the back stack entry parameter is unused here.
     */
    val chooseThemeLeagueDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ChooseThemeLeagueScreen()
    }
}
