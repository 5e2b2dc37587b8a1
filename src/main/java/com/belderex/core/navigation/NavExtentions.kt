/*
 * Adds helpers that register screens and move between them with Navigation Compose.
 * customComposable wraps each destination's content in a full-size Box painted with the theme
 * background, and addCustomComposable forwards to it with all transitions left null.
 * navigateClearingStack checks the back stack size before it navigates and, past a given depth,
 * pops back to the graph's start destination so the stack stays bounded. openUrl hands a URL to
 * the system through an ACTION_VIEW intent and ignores any failure.
 */
package com.belderex.core.navigation

import android.content.Intent
import android.net.Uri

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable

/**
 * The pop transitions default to the enter and exit lambdas, so passing only those two also
 * animates back navigation the same way. Leaving all four null leaves the choice to the NavHost.
 */
fun NavGraphBuilder.customComposable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (
        @JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() ->
        EnterTransition?
    )? = null,
    exitTransition: (
        @JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() ->
        ExitTransition?
    )? = null,
    popEnterTransition: (
        @JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() ->
        EnterTransition?
    )? = enterTransition,
    popExitTransition: (
        @JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() ->
        ExitTransition?
    )? = exitTransition,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    // Each argument is forwarded unchanged; only the content lambda is wrapped.
    composable(
        route = route,
        arguments = arguments,
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background)
            ) {
                // The Box paints MaterialTheme.colors.background before the content, so
                // transparent areas of this screen do not show the screen beneath during a
                // transition.
                content(it)
            }
        }
    )
}

/**
 * The graph files' name for [customComposable]: the same full-size, opaque screen with the
 * default transitions.
 */
fun NavGraphBuilder.addCustomComposable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) = customComposable(route = route, arguments = arguments, deepLinks = deepLinks, content = content)

fun NavController.navigateClearingStack(
    route: String,
    maxStackDepth: Int,
    builder: NavOptionsBuilder.() -> Unit = {}
) {
    // The size is read before navigate runs, so it counts the stack as it is now, without the new
    // entry. Example: with maxStackDepth 5, a stack of 6 triggers the pop, while a stack of 5
    // navigates normally.
    val currentDepth = currentBackStack.value.size
    navigate(route) {
        // The caller's options are applied first. Any popUpTo set there is replaced by the one
        // below whenever the limit is exceeded.
        builder()
        // Once the stack has grown past the limit, drop everything above the start destination
        if (currentDepth > maxStackDepth) {
            popUpTo(graph.startDestinationId) {
                // Non-inclusive, so the start destination stays and the new route is pushed
                // directly above it.
                inclusive = false
            }
        }
    }
}

fun NavController.openUrl(url: String) {
    // runCatching discards any exception, for example when no app can handle the URL, so a failed
    // open does nothing.
    runCatching {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url)
        )

        // The intent is started from the NavController's own context.
        context.startActivity(intent)
    }
}
