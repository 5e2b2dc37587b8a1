/*
 * Registers the "home" route, which shows HomeScreen with its default arguments.
 */
package com.belderex.feature.home.ui

import androidx.navigation.NavGraphBuilder
import com.belderex.core.navigation.addCustomComposable

fun NavGraphBuilder.addHomeGraph() {
    addCustomComposable("home") {
        // Defaults open today's page and leave live off.
        HomeScreen()
    }
}
