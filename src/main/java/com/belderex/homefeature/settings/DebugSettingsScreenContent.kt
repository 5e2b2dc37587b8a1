/*
 * Shows a debug settings screen as one LazyColumn built from the state holders and helpers passed
 * to the constructor. Content emits nothing until environmentProfiles holds at least one profile.
 * After that it emits section headers and entries in a fixed order. Each entry gets the model plus
 * the State it reads, and some also get the NavController, CoroutineScope, SnackbarController or
 * the shared focusPopper state. Entries guarded by Utils.isDeveloperDevice on the Context appear
 * only when that check returns true, and each environment profile becomes its own entry in list
 * order.
 */
package com.belderex.homefeature.settings

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.belderex.core.base.util.Utils
import com.belderex.core.models.coredata.EnvironmentProfile
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.composition_locals.SnackbarController
import com.belderex.ui.composition_locals.dpLocal
import kotlinx.coroutines.CoroutineScope

/**
 * The class keeps no state of its own. Content reads only environmentProfiles.value directly, and
 * every other State is handed on as a holder for the entry that uses it.
 */
internal class DebugSettingsScreenContent internal constructor(
    private val contentPadding: PaddingValues,
    private val listState: LazyListState,
    private val experimentalFirebase: State<Boolean>,
    private val model: DebugSettingsViewModel,
    private val allTeamsActive: State<Boolean>,
    private val environmentProfiles: State<List<EnvironmentProfile>>,
    private val listenFirebaseConfigChanges: NavController,
    private val observeSubscribedTeamsState: Context,
    private val observeForceProOnScreenFlows: State<Boolean>,
    private val buildDebugMenuItemData: CoroutineScope,
    private val projectForcedAds: State<Boolean>,
    private val injectTestAdsConfig: State<Boolean>,
    private val navigateOnInvoke: SnackbarController,
    private val isForceProViewModel: State<Boolean>,
    private val dispatchGuaranteedEvent: State<Boolean>,
    private val resetFilteringNotExperimental: State<Boolean>,
    private val favouriteTeams: State<Boolean>,
    private val currentTeamsState: State<Boolean>,
    private val getFrameworkWithContext: State<Boolean>,
    private val topicFilter: State<Boolean>,
    private val debugSettingsViewModel: State<Boolean>,
    private val topicFirebaseConfig: State<Boolean>,
    private val firebaseConfigState: State<Boolean>,
    private val topicUiStates: State<Boolean>,
    private val orCreate: State<Boolean>,
    private val fromFirebaseConfig: State<Boolean>,
    private val topicIsFilteringExperimental: State<Boolean>,
    private val topicTADevelopDevice: State<Boolean>,
    private val obtainGeneratedComponent: State<Boolean>,
    private val orgJsonValueFilters: State<Boolean>,
    private val focusPopper: MutableState<Boolean>,
    private val showDebugSettings: MutableState<Boolean>
) {

    // Because environmentProfiles.value is read here, a change to that list recomposes the whole
    // screen, including the empty check.
    @Composable
    fun Content() {
        // Nothing is shown until the environment profiles are loaded.
        if (environmentProfiles.value.isEmpty()) {
            // An early return means no LazyColumn is emitted, so listState stays unattached and
            // the screen is blank until at least one profile arrives.
            return
        }
        // Padding is applied at two levels: contentPadding around the whole list, and
        // dpLocal.current as horizontal padding inside the list content.
        LazyColumn(
            modifier = Modifier.padding(contentPadding),
            state = listState,
            contentPadding = PaddingValues(horizontal = dpLocal.current)
        ) {
            // No entry is given a key, so entries are identified by position. When a
            // developer-only block appears or disappears, every later entry moves to a different
            // position.
            item { GeneralSectionHeader() }
            item {
                DebugOverviewItem(
                    model,
                    experimentalFirebase,
                    allTeamsActive,
                    observeSubscribedTeamsState,
                    observeForceProOnScreenFlows,
                    buildDebugMenuItemData,
                    projectForcedAds,
                    environmentProfiles,
                    listenFirebaseConfigChanges,
                    focusPopper,
                    injectTestAdsConfig,
                    navigateOnInvoke
                )
            }
            item { ScreensSectionHeader() }
            item { IsForceProViewModelItem(listenFirebaseConfigChanges, isForceProViewModel) }
            item { DispatchGuaranteedEventItem(model, dispatchGuaranteedEvent) }
            item { ResetFilteringNotExperimentalItem(model, resetFilteringNotExperimental) }
            item { FavouriteTeamsItem(model, favouriteTeams) }
            // Unlike most entries, this call returns a value that is then invoked with the item's
            // LazyItemScope receiver (this).
            item { ExperimentalFirebaseItem(model, experimentalFirebase)(this) }
            item { FeatureSectionHeader() }
            // This entry is invoked with the LazyItemScope receiver in the same way as
            // ExperimentalFirebaseItem above.
            item { AllTeamsActiveItem(model, allTeamsActive)(this) }
            item { CurrentTeamsStateItem(model, currentTeamsState) }
            item { SnackbarActionItem(buildDebugMenuItemData, model, navigateOnInvoke) }
            item { NavigationItem(listenFirebaseConfigChanges) }
            // Entries below are only offered on developer devices.
            if (Utils.isDeveloperDevice(observeSubscribedTeamsState)) {
                item { FrameworkWithContextItem(model, getFrameworkWithContext) }
                item { DeveloperNavigationItem(listenFirebaseConfigChanges) }
            }
            item { EnvironmentSectionHeader() }
            // Each profile gets its own entry along with its index. For example, profiles [a, b]
            // produce entries with indices 0 and 1, placed between the environment and overrides
            // headers.
            environmentProfiles.value.forEachIndexed { index, profile ->
                item { EnvironmentProfileItem(model, profile, index, listenFirebaseConfigChanges) }
            }
            item { OverridesSectionHeader() }
            item { TopicFilterItem(model, topicFilter) }
            // focusPopper is a single MutableState shared by several override entries and the
            // overview entry, so a write made through one entry is seen by all the others.
            item { DebugSettingsViewModelItem(model, debugSettingsViewModel, focusPopper) }
            item { TopicFirebaseConfigItem(model, topicFirebaseConfig, focusPopper) }
            item { ProjectForcedAdsItem(model, projectForcedAds, focusPopper) }
            item { FirebaseConfigStateItem(model, firebaseConfigState) }
            item { TopicUiStatesItem(model, topicUiStates, focusPopper) }
            if (Utils.isDeveloperDevice(observeSubscribedTeamsState)) {
                item {
                    ForceProOnScreenFlowsItem(
                        model,
                        buildDebugMenuItemData,
                        observeForceProOnScreenFlows,
                        focusPopper
                    )
                }
                item { OrCreateItem(model, orCreate) }
            }
            item { FromFirebaseConfigItem(model, fromFirebaseConfig, focusPopper) }
            item { TopicIsFilteringExperimentalItem(model, topicIsFilteringExperimental) }
            item { TopicTADevelopDeviceItem(model, topicTADevelopDevice, focusPopper) }
            item { ObtainGeneratedComponentItem(model, obtainGeneratedComponent) }
            // The developer header and the developer tools entry are guarded by separate checks,
            // and the header is always emitted before the tools entry.
            if (Utils.isDeveloperDevice(observeSubscribedTeamsState)) {
                item { DeveloperSectionHeader() }
            }
            if (Utils.isDeveloperDevice(observeSubscribedTeamsState)) {
                item { DeveloperToolsItem(listenFirebaseConfigChanges) }
            }
            item { ActionsSectionHeader() }
            item {
                OrgJsonValueFiltersItem(
                    buildDebugMenuItemData,
                    model,
                    navigateOnInvoke,
                    orgJsonValueFilters
                )
            }
            item { CoroutineActionItem(buildDebugMenuItemData, model, navigateOnInvoke) }
            item { CacheActionItem(model, navigateOnInvoke) }
            item { StorageActionItem(navigateOnInvoke, model) }
            item { MaintenanceSectionHeader() }
            item { MaintenanceSectionDescription() }
            item { LogActionItem(model, navigateOnInvoke) }
            // showDebugSettings is the only MutableState besides focusPopper, and it is passed to
            // this entry alone.
            item { ShowDebugSettingsItem(model, navigateOnInvoke, showDebugSettings) }
            item { ResetActionItem(model, navigateOnInvoke) }
        }
    }
}
