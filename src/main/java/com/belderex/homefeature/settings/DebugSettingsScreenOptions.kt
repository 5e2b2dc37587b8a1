package com.belderex.homefeature.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

// The read-only rows of DebugSettingsScreen that DebugSettingsViewModel holds no value for: nothing in
// the program sets these flags, so each shows its off value (false, -1, empty).
internal object DebugOptions {
    val showDebugInfo: Flow<Boolean> = flowOf(false)
    val useTestAds: Flow<Boolean> = flowOf(false)
    val logNetworkRequests: Flow<Boolean> = flowOf(false)
    val forceConsentForm: Flow<Boolean> = flowOf(false)
    val showAdInspector: Flow<Boolean> = flowOf(false)
    val enableStrictMode: Flow<Boolean> = flowOf(false)
    val mockLiveScores: Flow<Boolean> = flowOf(false)
    val logPushMessages: Flow<Boolean> = flowOf(false)
    val off: LiveData<Boolean> = MutableLiveData(false)
    val noMatchId: LiveData<Int> = MutableLiveData(-1)
}

// No base URL editing exists: the URL stays empty and no error is ever sent.
internal object BaseUrlEditor {
    val currentUrl: String = ""
    val errors: Flow<Throwable> = emptyFlow()
}

internal val DebugSettingsViewModel.debugOptions: DebugOptions get() = DebugOptions
internal val DebugSettingsViewModel.showNotificationIds: LiveData<Boolean> get() = DebugOptions.off
internal val DebugSettingsViewModel.skipOnboarding: LiveData<Boolean> get() = DebugOptions.off
internal val DebugSettingsViewModel.forceUpdatePrompt: LiveData<Boolean> get() = DebugOptions.off
internal val DebugSettingsViewModel.disableCaching: LiveData<Boolean> get() = DebugOptions.off
internal val DebugSettingsViewModel.hasDebugOverrides: LiveData<Boolean> get() = DebugOptions.off
internal val DebugSettingsViewModel.overrideMatchId: LiveData<Int> get() = DebugOptions.noMatchId
internal val DebugSettingsViewModel.pushToken: Flow<String> get() = flowOf("")
internal val DebugSettingsViewModel.baseUrlEditor: BaseUrlEditor get() = BaseUrlEditor
