/*
 * Builds toggle chips in a FlowRow for debug flags and environment profiles. The current value of
 * each chip comes from a State passed in by the caller. Each click calls a private view-model
 * extension that writes the negated value through the matching setter. The caller owns these
 * States, so the chips redraw when the view model's updates reach them. adsFlagState is shared by
 * the premium and ads toggles and is only ever set to true here.
 */
package com.belderex.homefeature.settings

import android.content.Context
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavController
import com.belderex.core.base.util.Utils
import com.belderex.core.models.coredata.EnvironmentProfile
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChipsContent constructor(
    private val model: DebugSettingsViewModel,
    private val firebaseState: State<Boolean>,
    private val allTeamsState: State<Boolean>,
    private val context: Context,
    private val premiumState: State<Boolean>,
    private val scope: CoroutineScope,
    private val adsState: State<Boolean>,
    private val profilesState: State<List<EnvironmentProfile>>,
    private val navController: NavController,
    private val adsFlagState: MutableState<Boolean>,
    private val selectedIdState: State<Int>,
) {
    @Composable
    fun FlowRowScope.buildChips() {
        ChipDebugSettings(firebaseState.value, "Use experimental firebase", onClick = {
            model.toggleFirebaseExperiment(firebaseState)
        })

        ChipDebugSettings(allTeamsState.value, "All teams active", onClick = {
            model.toggleAllTeams(allTeamsState)
        })

        // Takes the first profile whose lowercased name contains "dev", so "Dev-EU" would match.
        // If there is none, no notification chip is drawn. observeAsState(false) shows the chip as
        // off until the LiveData emits.
        profilesState.value.find { it.name.lowercase().contains("dev") }?.let { dev ->
            val notifState = model.observeProfileEnabled(dev).observeAsState(false)
            ChipDebugSettings(notifState.isEnabled(), "${dev.name} notifications", onClick = {
                model.toggleNotifications(dev, navController, notifState)
            })
        }

        if (with(Utils) { context.isTADevice() }) {
            ChipDebugSettings(premiumState.value, "Force premium", onClick = {
                model.toggleForcePremium(scope, premiumState, adsFlagState)
            })
        }

        ChipDebugSettings(adsState.value, "Force ads", onClick = {
            model.toggleForceAds(adsState, adsFlagState)
        })

        // Keeps every profile whose name contains "dev" or "prod". The dev profile used above
        // therefore also appears here as a selectable environment.
        profilesState.value.filter { it.name.lowercase().contains("dev") || it.name.lowercase()
            .contains("prod") }.forEach { option ->
            val enabled = option.id == selectedIdState.value
            // For a pushPrefix of "a_" and the name "Dev", the label becomes "a_Dev".
            val prefix = option.pushPrefix.takeIf { it.isNotEmpty() } ?: ""
            ChipDebugSettings(enabled, "$prefix${option.name}", onClick = {
                model.selectEnvironment(option)
            })
        }
    }

    private fun DebugSettingsViewModel.toggleFirebaseExperiment(state: State<Boolean>) {
        setExperimentalFirebase(state.value.not())
    }

    private fun DebugSettingsViewModel.toggleForcePremium(
        scope: CoroutineScope,
        state: State<Boolean>,
        adsFlag: MutableState<Boolean>,
    ) {
        // Writes the inverse of the value read before the call.
        setForcePremiumEnabled(state.value.not())
        // state.value is read again after the setter. When it reads false, a coroutine in the
        // given scope waits 100 ms and then sets the ads flag to true.
        if (!state.value) scope.launch {
            delay(100)
            adsFlag.value = true
        }
    }

    private fun DebugSettingsViewModel.toggleForceAds(
        state: State<Boolean>,
        flag: MutableState<Boolean>,
    ) {
        setForceAds(state.value.not())
        // The shared flag is set to true on every ads toggle, whether the toggle turns ads on or
        // off.
        flag.value = true
    }

    private fun DebugSettingsViewModel.selectEnvironment(option: EnvironmentProfile) {
        setEnvironmentProfile(option)
    }

    private fun DebugSettingsViewModel.toggleAllTeams(state: State<Boolean>) {
        setAllTeamsEnabled(state.value.not())
    }

    private fun State<Boolean>.isEnabled(): Boolean = value

    private fun DebugSettingsViewModel.toggleNotifications(
        dev: EnvironmentProfile,
        navController: NavController,
        state: State<Boolean>,
    ) {
        // When notifications are off, a click enables them for the dev profile. When they are on,
        // the click does not turn them off. It stores the profile as selected and opens the
        // "debugMute" route.
        if (!state.isEnabled()) {
            enableNotifications(dev)
        } else {
            setSelectedProfile(dev)
            navController.navigate("debugMute")
        }
    }
}
