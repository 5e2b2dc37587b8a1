/*
 * Builds click lambdas that open a player's profile. Each of the four public builders captures its
 * arguments and returns a () -> Unit. Invoking that lambda launches a coroutine in the given
 * scope, which builds an OpenPlayerProfileUseCase from services held by the UniversalListViewModel
 * and opens the profile. The first two builders pass their screen name and dark flag straight
 * through. The last two take the screen name from the model's analytics and the dark flag from the
 * context's night mode.
 */
package com.belderex.competitionfeature.model

import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.graphics.Color
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel
import com.cyreza.core.team.domain.usecase.OpenPlayerProfileUseCase
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click actions that open a player's profile page (line-ups, scorers, match highlights). Each
 * builds the action only; it runs when the caller invokes it.
 */
fun playerActions(
    playerId: Long?,
    providerPlayerId: String,
    model: UniversalListViewModel,
    sourceTag: String,
    isDarkTheme: Boolean,
    scope: CoroutineScope,
    context: Context,
): () -> Unit = { openPlayerProfile(playerId, providerPlayerId, model, sourceTag, isDarkTheme, scope, context) }

/**
 * Behaves exactly like playerActions, with different parameter names.
 */
fun openPlayerAction(
    playerId: Long?,
    providerPlayerId: String,
    model: UniversalListViewModel,
    screenName: String,
    isDark: Boolean,
    scope: CoroutineScope,
    context: Context,
): () -> Unit = { openPlayerProfile(playerId, providerPlayerId, model, screenName, isDark, scope, context) }

/**
 * The tab follows the system's dark mode; the screen keeps the previous origin.
 */
fun playerClickAction(
    playerId: Long?,
    providerPlayerId: String,
    model: UniversalListViewModel,
    locale: Locale,
    toolbarColor: Color,
    scope: CoroutineScope,
    context: Context,
): () -> Unit = {
    openPlayerProfile(playerId, providerPlayerId, model, model.analytics.previousOrigin, context.isNightMode(), scope, context)
}

/**
 * Behaves like playerClickAction but takes a language string in place of a Locale. The previous
 * origin is read when the lambda runs, not when it is built, so a later screen change is
 * reflected.
 */
fun playerClickHandler(
    playerId: Long?,
    providerPlayerId: String,
    model: UniversalListViewModel,
    language: String,
    toolbarColor: Color,
    scope: CoroutineScope,
    context: Context,
): () -> Unit = {
    openPlayerProfile(playerId, providerPlayerId, model, model.analytics.previousOrigin, context.isNightMode(), scope, context)
}

/**
 * Masks uiMode down to its night bits. An undefined night mode counts as not night.
 */
private fun Context.isNightMode(): Boolean =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

private fun openPlayerProfile(
    playerId: Long?,
    providerPlayerId: String,
    model: UniversalListViewModel,
    screenName: String,
    isDarkMode: Boolean,
    scope: CoroutineScope,
    context: Context,
) {
    scope.launch {
        // A new use case is built on every click, from whatever services the model holds at that
        // moment.
        OpenPlayerProfileUseCase(
            model.adjustService,
            model.analytics,
            model.remoteConfigService,
            model.chromeSessionProvider,
            model.environmentProfilesRepository,
            model.consentManager,
        ).openPlayerProfile(playerId, providerPlayerId, screenName, isDarkMode, context)
    }
}
