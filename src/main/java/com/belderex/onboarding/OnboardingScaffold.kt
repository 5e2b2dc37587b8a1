/*
 * Drives the onboarding screen from the view model's onboardingVisible flow. It asks the view
 * model to show onboarding when shouldShowOnboarding is true, and renders Onboarding while the
 * flag is true. When the flag is false, it asks for the notification setting and then shows
 * consent. The first frame sees null before collection starts, so nothing is rendered then.
 */
package com.belderex.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import timber.log.Timber

@Composable
fun OnboardingScaffold() {
    val onboardingViewModel: OnboardingViewModel = hiltViewModel()
    val request by onboardingViewModel.onboardingVisible.collectAsStateWithLifecycle(initialValue = null)

    // Trigger only when onboarding condition becomes true
    LaunchedEffect(onboardingViewModel.shouldShowOnboarding()) {
        if (onboardingViewModel.shouldShowOnboarding()) {
            onboardingViewModel.showOnboarding()
        }
    }

    // Render onboarding when visible flag is true
    when (request) {
        true -> {
            Onboarding(model = onboardingViewModel)
            onboardingViewModel.setPopupVisible(true)
        }
        false -> {
            // Runs when the false branch first enters composition, and again only if the condition
            // result changes.
            LaunchedEffect(onboardingViewModel.shouldShowOnboarding()) {
                onboardingViewModel.permissionManager.askForNotificationSetting()
                Timber.tag("ConsentManager").d("OnboardingScaffold ShowConsent")
                onboardingViewModel.consentManager.showConsentIfNeeded()
            }
            onboardingViewModel.setPopupVisible(false)
        }
        else -> {}
    }
}
