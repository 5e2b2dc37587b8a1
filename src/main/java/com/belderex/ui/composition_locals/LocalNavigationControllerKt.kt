package com.belderex.ui.composition_locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.navigation.NavHostController

/**
 * Holds the app's NavController for the composables under AppScaffold, which provides it through
 * [LocalNavigationController] (also reached under the other names below).
 */
class NavigationController {
    lateinit var navController: NavHostController

    fun withNavController(navController: NavHostController): NavigationController {
        this.navController = navController
        return this
    }
}

// The same composition local under the names its readers use.
val LocalAppNavigationController: ProvidableCompositionLocal<NavigationController> get() = LocalNavigationController
val LocalNavController: ProvidableCompositionLocal<NavigationController> get() = LocalNavigationController
val LocalNavigation: ProvidableCompositionLocal<NavigationController> get() = LocalNavigationController
val LocalNavigationControllerProvider: ProvidableCompositionLocal<NavigationController> get() = LocalNavigationController
val localNavigationController: ProvidableCompositionLocal<NavigationController> get() = LocalNavigationController
fun localNavigationController(): ProvidableCompositionLocal<NavigationController> = LocalNavigationController
@JvmName("getLocalNavigationControllerFun")
fun getLocalNavigationController(): ProvidableCompositionLocal<NavigationController> = LocalNavigationController
