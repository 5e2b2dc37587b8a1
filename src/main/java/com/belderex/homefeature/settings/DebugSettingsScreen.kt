/*
 * Builds a read-only debug settings screen that lists the backend profile name, the loaded
 * profiles, nineteen debug flags, a match id, a push token and a base URL. Each value comes from
 * DebugSettingsViewModel as LiveData or a Flow and becomes Compose state, with a fallback shown
 * until the first value arrives. Profiles load when the screen enters composition and again on
 * pull-to-refresh, and an Observer on isLoading clears the refresh indicator. Errors from the base
 * URL editor appear in a snackbar and put the shown URL back to the editor's current value. A
 * restart dialog can relaunch the app through restartApp.
 */
package com.belderex.homefeature.settings

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.composition_locals.LocalNavController
import com.belderex.ui.composition_locals.LocalSnackbarController
import com.belderex.ui.composition_locals.SnackbarController
import com.belderex.ui.navigation.CyreZaDialog
import com.cyreza.core.ui.components.PullToRefresh
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

// Relaunches the launcher activity in a fresh task and ends the current process.
private fun restartApp(context: Context) {
    val packageManager: PackageManager = context.packageManager
    // getLaunchIntentForPackage returns null when the package has no launcher entry, and the !!
    // then throws a NullPointerException before anything is started.
    val intent: Intent = packageManager.getLaunchIntentForPackage(context.packageName)!!
    val componentName: ComponentName? = intent.component
    // makeRestartActivityTask builds an intent that clears the task and starts the launcher
    // component as its new root.
    val mainIntent: Intent = Intent.makeRestartActivityTask(componentName)
    context.startActivity(mainIntent)
    // startActivity comes first so the system holds the relaunch request before exit(0) ends this
    // process.
    Runtime.getRuntime()
        .exit(0)
}

/**
 * Every parameter has a default from a composition local or Hilt, so callers can pass none. owner
 * is the lifecycle that the isLoading observer below is bound to.
 */
@Composable
fun DebugSettingsScreen(
    navController: NavController = LocalNavController.current.navController,
    viewModel: DebugSettingsViewModel = hiltViewModel(),
    snackbarController: SnackbarController = LocalSnackbarController.current,
    owner: LifecycleOwner = LocalLifecycleOwner.current
) {
    val scope: CoroutineScope = rememberCoroutineScope()
    val context: Context = LocalContext.current
    // LiveData sources go through observeAsState and Flow sources through
    // collectAsStateWithLifecycle. Each one shows its fallback (false here) until the first value
    // arrives.
    val isWebViewDebuggable by viewModel.webViewDebuggableLiveData.observeAsState(false)
    val isLoading by viewModel.isLoading.observeAsState(false)
    val showDebugInfo by viewModel.debugOptions.showDebugInfo.collectAsStateWithLifecycle(false)
    val useTestAds by viewModel.debugOptions.useTestAds.collectAsStateWithLifecycle(false)
    val logNetworkRequests by viewModel.debugOptions.logNetworkRequests.collectAsStateWithLifecycle(false)
    val forceConsentForm by viewModel.debugOptions.forceConsentForm.collectAsStateWithLifecycle(false)
    val simulatePremium by viewModel.premiumLiveData.observeAsState(false)
    val logAnalyticsEvents by viewModel.debugMenuRepository.remoteAnalyticsDebugFlow.collectAsStateWithLifecycle(false)
    val showNotificationIds by viewModel.showNotificationIds.observeAsState(false)
    val skipOnboarding by viewModel.skipOnboarding.observeAsState(false)
    val showAdInspector by viewModel.debugOptions.showAdInspector.collectAsStateWithLifecycle(false)
    val forceUpdatePrompt by viewModel.forceUpdatePrompt.observeAsState(false)
    val forceRatingPrompt by viewModel.ratePopupLiveData.observeAsState(false)
    val disableCaching by viewModel.disableCaching.observeAsState(false)
    val hasDebugOverrides by viewModel.hasDebugOverrides.observeAsState(false)
    // rememberSaveable keeps the last value sent to the view model across activity recreation, so
    // a rotation does not send toggleAllCompetitions again for an unchanged value.
    val appliedTopicFiltering = rememberSaveable { mutableStateOf(false) }
    val isTopicFiltering by viewModel.topicFilteringLiveData.observeAsState(false)
    val enableStrictMode by viewModel.debugOptions.enableStrictMode.collectAsStateWithLifecycle(false)
    val mockLiveScores by viewModel.debugOptions.mockLiveScores.collectAsStateWithLifecycle(false)
    val logPushMessages by viewModel.debugOptions.logPushMessages.collectAsStateWithLifecycle(false)
    val profiles by viewModel.environmentProfiles.observeAsState(emptyList())
    // "PRODUCTION", -1 and "" are only placeholders shown until the matching source first emits.
    val profileName by viewModel.profileNameLiveData.observeAsState("PRODUCTION")
    val overrideMatchId by viewModel.overrideMatchId.observeAsState(-1)
    val pushToken by viewModel.pushToken.collectAsStateWithLifecycle("")
    // Starts as true so the refresh indicator is visible during the first load. Only the loading
    // observer sets it back to false.
    var isRefreshing by remember { mutableStateOf(true) }
    var showRestartDialog by remember { mutableStateOf(false) }
    // Read once from the editor when first composed. After that, only the error collector below
    // changes it.
    var baseUrl by remember { mutableStateOf(viewModel.baseUrlEditor.currentUrl) }

    // Forwards a changed topic filtering value to the view model only once per change
    LaunchedEffect(isTopicFiltering) {
        // Example: the source emits true while the applied value is false, so
        // toggleAllCompetitions(true) runs and the applied value becomes true. A later
        // recomposition or recreation that still sees true makes no call.
        if (isTopicFiltering != appliedTopicFiltering.value) {
            viewModel.toggleAllCompetitions(isTopicFiltering)
            appliedTopicFiltering.value = isTopicFiltering
        }
    }

    // The constant key runs this once each time the screen enters composition. The observer is
    // removed when this effect leaves composition.
    LaunchedEffect("loadProfiles") {
        viewModel.loadProfiles()
        val loadingObserver = Observer<Boolean> {
            // Clears the indicator only when a refresh is showing and loading reports false. A
            // later false with no refresh showing does nothing.
            if (isRefreshing && !it) isRefreshing = false
        }
        viewModel.isLoading.observe(owner, loadingObserver)
        try {
            // Suspends until the effect is cancelled, which keeps the observer registered for as
            // long as the effect is alive.
            awaitCancellation()
        } finally {
            viewModel.isLoading.removeObserver(loadingObserver)
        }
    }

    // Confirm calls restartApp, which ends the process. Dismiss and Later only hide the dialog.
    CyreZaDialog(
        showDialog = showRestartDialog,
        dismissRequest = {
            showRestartDialog = false
        },
        title = "Restart is required",
        text = "You will need to restart the app in order to apply the changes",
        confirmText = "Restart",
        cancelText = "Later",
        onConfirm = { restartApp(context = context) },
        onDismiss = { showRestartDialog = false },
    )

    // The Unit key starts one collector when the screen enters composition and cancels it when the
    // screen leaves. Each error shows a snackbar and then resets baseUrl to the editor's current
    // URL.
    LaunchedEffect(Unit) {
        viewModel.baseUrlEditor.errors.collect { error ->
            snackbarController.show(error.toString())
            baseUrl = viewModel.baseUrlEditor.currentUrl
        }
    }

    Scaffold(
        topBar = {
            CyreZaAppBar(
                navController = navController,
                title = "Debug Settings",
                showBackButton = true,
            )
        } // end top bar
    ) { padding: PaddingValues ->
        val listState: LazyListState = rememberLazyListState()
        // onRefresh sets isRefreshing before loadProfiles so the indicator appears at once. The
        // observer registered in the loadProfiles effect hides it again.
        PullToRefresh(
            refreshing = isRefreshing,
            onRefresh = {
                isRefreshing = true
                viewModel.loadProfiles()
            },
        ) {
            // Rebuilt on each recomposition from the current state values. The order of this list
            // is the display order.
            val switches = listOf(
                "WebView debugging" to isWebViewDebuggable,
                "Loading" to isLoading,
                "Debug info" to showDebugInfo,
                "Test ads" to useTestAds,
                "Network logging" to logNetworkRequests,
                "Force consent form" to forceConsentForm,
                "Simulate premium" to simulatePremium,
                "Analytics logging" to logAnalyticsEvents,
                "Notification ids" to showNotificationIds,
                "Skip onboarding" to skipOnboarding,
                "Ad inspector" to showAdInspector,
                "Force update prompt" to forceUpdatePrompt,
                "Force rating prompt" to forceRatingPrompt,
                "Disable caching" to disableCaching,
                "Debug overrides" to hasDebugOverrides,
                "Topic filtering" to isTopicFiltering,
                "Strict mode" to enableStrictMode,
                "Mock live scores" to mockLiveScores,
                "Push message logging" to logPushMessages,
            )
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = padding,
            ) {
                // The header row comes first, then one row per profile, then the switches, then
                // the three text rows at the end.
                item {
                    Text(text = "Backend: $profileName")
                }
                // Each profile is shown by its toString, so the row text depends entirely on that
                // type's string form.
                items(profiles) { profile ->
                    Text(text = profile.toString())
                }
                items(switches) { (label, checked) ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = label)
                        // With onCheckedChange set to null the switch only shows its value.
                        // Tapping it changes nothing on this screen.
                        Switch(checked = checked, onCheckedChange = null)
                    }
                }
                item {
                    Text(text = "Match id: $overrideMatchId")
                }
                item {
                    Text(text = "Push token: $pushToken")
                }
                item {
                    // Shows the local baseUrl state rather than reading the editor directly, so it
                    // changes only when the error collector resets it.
                    Text(text = "Base URL: $baseUrl")
                }
            }
        }
    } // end Scaffold
}
