/*
 * Shows onboarding as a full-screen web page on a black background and relays app state into it
 * through the view model. While the screen is in composition, the model's popup flag stays set.
 * Notification permission, consent responses, back presses and purchase loss are each forwarded to
 * one of the model's send methods. When the web view is created, it clears the show-onboarding
 * preference, registers a JavaScript bridge named "Android", reloads the URL, hands the view to
 * the model and logs a start event.
 */
package com.belderex.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belderex.ui.composition_locals.LocalNavController
import com.cyreza.core.webview.compose.CyreZaWebView
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

@Composable
fun Onboarding(model: OnboardingViewModel = hiltViewModel()) {
    // Runs once per entry into composition, and the dispose block undoes the flag on exit.
    DisposableEffect(Unit) {
        model.setPopupVisible(true)
        onDispose { model.setPopupVisible(false) }
    }

    val context = LocalContext.current
    val onboardingCompleted = remember { mutableStateOf(false) }
    val systemNotificationsAllowed = model.permissionManager.notificationPermissionState
        .collectAsStateWithLifecycle(initialValue = "NOTIFICATIONS_UNKNOWN")

    // The key embeds the current value, so the effect restarts on every permission change, and the
    // placeholder initial value is sent first.
    LaunchedEffect("systemNotificationsAllowed_${systemNotificationsAllowed.value}") {
        val isAllowed = systemNotificationsAllowed.value
        model.sendNotificationsState(isAllowed)
    }

    val consentResponse = model.consentManager.euConsent.collectAsState("")

    // Same keying as above: each distinct consent value, including the initial placeholder, is
    // sent once.
    LaunchedEffect("didReceiveConsentResponse_${consentResponse.value}") {
        val status = consentResponse.value
        model.sendCmpResponse(status)
    }

    // Survives configuration changes so the back presses keep counting up
    val counter = rememberSaveable { mutableStateOf(0) }
    val navController = LocalNavController.current.navController
    val coroutineScope = rememberCoroutineScope()

    // Always enabled, so this handler takes back presses instead of the default handling; the
    // third press sends 3.
    BackHandler(true) {
        counter.value += 1
        model.sendBackButton(counter.value)
    }

    // drop(1) skips the first emission and distinctUntilChanged skips repeats, so only later
    // changes to not purchased are reported.
    LaunchedEffect(Unit) {
        model.premiumManager.premiumStateFlow
            .drop(1)
            .distinctUntilChanged()
            .collect { isPurchased ->
                if (!isPurchased) {
                    model.sendPurchaseState(false)
                }
            }
    }

    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // Injected JavaScript objects appear only after the next page load, so onCreated calls
        // loadUrl again after adding the bridge.
        val initialUrl = model.resolveOnboardingUrl()
        CyreZaWebView(
            url = initialUrl,
            onCreated = {
                val webView = this
                model.sharedPreferences.edit().putBoolean("SHOULD_SHOW_ONBOARDING", false).apply()
                val onboardingWebViewInterface =
                    OnboardingWebViewInterface(
                        context,
                        model,
                        navController,
                        coroutineScope,
                    )
                webView.addJavascriptInterface(onboardingWebViewInterface, "Android")
                webView.loadUrl(model.resolveOnboardingUrl())
                model.setWebView(webView)
                onboardingWebViewInterface.setOnboardingCompletedCallback { onboardingCompleted.value = it }
                model.analytics.logEvent("start")
            },
            onPageFinished = { _, _ -> model.onWebReady() },
        )
    }
}
