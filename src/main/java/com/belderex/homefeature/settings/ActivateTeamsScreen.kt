/*
 * Shows one push group's competitions and teams, each with a notification toggle.
 * PushGroupViewModel supplies the group data through groupInfo and per-team on/off flags through
 * settingsState, which is indexed by each team's bitValue. SettingsViewModel supplies the global
 * notifications flag and the "all teams active" flag. On first composition the group is selected
 * by id; lifecycle start refreshes and logs a page impression, and resume calls syncIfNeeded.
 * Toggles write back through the view model, and tapping a team that has a teamGuid opens its
 * season route.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.belderex.core.base.util.Resource
import com.belderex.core.composition_locals.localNavigationStackDepth
import com.belderex.core.models.PushGroupData
import com.belderex.core.navigation.navigateClearingStack
import com.belderex.homefeature.common.ui.cells.TeamListItem
import com.belderex.homefeature.viewmodels.PushGroupViewModel
import com.belderex.homefeature.viewmodels.SettingsViewModel
import com.belderex.navigation.ScreenRoutes
import com.belderex.ui.ScrollToTop
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.composition_locals.LocalNavigationController
import com.belderex.ui.composition_locals.LocalHorizontalPadding
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.universallist.old_universal_list.HeaderTitle
import com.cyreza.core.universallist.old_universal_list.DataErrorEmptyState

/**
 * The navigation controller comes from the composition local, and both view models come from Hilt
 * unless the caller passes them in.
 */
@Composable
fun ActivateTeamsScreen(
    groupId: Int,
    title: String,
    controller: NavController = LocalNavigationController.current.navController,
    model: PushGroupViewModel = hiltViewModel(),
    settingsViewModel: SettingsViewModel = hiltViewModel()
) {
    // This is null until the LiveData first emits, and a null value renders neither the list nor
    // the error state.
    val groupInfo: Resource<out PushGroupData>? by model.groupInfo.observeAsState()
    val tableState = rememberLazyListState()
    // The values given to observeAsState are used until the first emission, so notifications count
    // as on and all-teams as off at the start.
    val notificationsEnabled: Boolean by settingsViewModel.notificationsEnabledLiveData.observeAsState(true)
    val allTeamsActive: Boolean by settingsViewModel.activateAllTeamsLiveData.observeAsState(false)
    // remember has no keys, so the screen keeps the settingsState object it read at first
    // composition.
    val settingsState = remember { model.settingsState }

    // Keep only teams whose bit index fits into the stored settings, and only competitions that still have such teams
    val filteredCompetitions = remember(groupInfo) {
        // The block re-runs when groupInfo changes because that is the remember key. For example,
        // if settingsState has size 3 and a competition's teams have bitValues 0, 2 and 5, only 0
        // and 2 are kept. A competition whose teams all have bitValue 3 or higher is dropped
        // entirely.
        derivedStateOf {
            val result =
                groupInfo?.data?.data ?: return@derivedStateOf null
            result.filter { pushGroupCompetition ->
                pushGroupCompetition.teams.any { it.bitValue < settingsState.size }
            }
                .map { pushGroupCompetition ->
                    pushGroupCompetition.copy(teams = pushGroupCompetition.teams.filter { it.bitValue < settingsState.size })
                }
        }
    }

    val stackDepth = localNavigationStackDepth.current

    // The key depends only on groupId, so selectGroup runs once per group and runs again only if
    // groupId changes.
    LaunchedEffect("push_group_$groupId") {
        model.selectGroup(groupId)
    }

    // Both callbacks are remembered so that ComposeLifecycle receives the same lambdas on every
    // recomposition.
    val refreshCallback = remember(model) {
        {
            model.syncIfNeeded()
        }
    }

    val onActivated = remember(model, groupId) {
        {
            model.refresh()
            val analytics = model.analytics
            // The impression is logged with the analytics' previousOrigin and the group id each
            // time the screen starts.
            analytics.logPageImpression("pushgroup", analytics.previousOrigin, null, groupId)
        }
    }

    ComposeLifecycle(
        onResume = refreshCallback,
        onStart = onActivated
    )

    NotificationsOffWarningDialog()

    ScrollToTop(tableState, "pushgroup")

    Scaffold(
        topBar = {
            CyreZaAppBar(
                navController = controller,
                title = title, showBackButton = true
            )
        }
    ) {
        Box(
            modifier = Modifier.padding(it)
        ) {
            // An empty or missing list falls to the else branch. That branch shows a view only on
            // ERROR, so loading and empty results leave the box blank.
            if (!filteredCompetitions.value.isNullOrEmpty()) {
                LazyColumn(
                    Modifier
                        .background(CyreZaTheme.colors.background),
                    state = tableState,
                    contentPadding = PaddingValues(horizontal = LocalHorizontalPadding.current)
                ) {
                    filteredCompetitions.value
                        ?.forEach { competition ->
                            item(key = competition.name) {
                                HeaderTitle(
                                    title = competition.name,
                                )
                            }

                            // Each competition gets a combined row with team = null. That row is
                            // on only when every kept team's flag equals 1. For example, flags
                            // [1,1,0] with team bits 0 and 1 gives on. Direct indexing is safe
                            // here because the filter kept only bitValues below
                            // settingsState.size.
                            item(key = "all_teams_enabled_${competition.id}") {
                                val allTeamsActivated =
                                    competition.teams.all { settingsState[it.bitValue] == 1 }
                                // Rows are muted only when notifications are on and not all teams
                                // are active.
                                TeamListItem(
                                    team = null,
                                    isMuted = notificationsEnabled && !allTeamsActive,
                                    isAlwaysOn = allTeamsActive,
                                    isNotifyOn = allTeamsActivated,
                                    navController = controller,
                                    onToggleClicked = { activated ->
                                        model.toggleAllTeamsEnabled(
                                            competition,
                                            activated
                                        )
                                    },
                                )
                            }

                            // Each team row reads its flag with getOrNull, and a missing index
                            // counts as 0 (off).
                            itemsIndexed(competition.teams) { _, competitionTeam ->
                                TeamListItem(
                                    team = competitionTeam,
                                    isMuted = notificationsEnabled && !allTeamsActive,
                                    isAlwaysOn = allTeamsActive,
                                    isNotifyOn = (settingsState
                                        .getOrNull(competitionTeam.bitValue) ?: 0) == 1,
                                    onClick = {
                                        if (competitionTeam.teamGuid != null) {
                                            // The teamGuid null check guards the non-null
                                            // assertion. The current stack depth is passed so
                                            // navigateClearingStack can clear entries relative to
                                            // it.
                                            controller.navigateClearingStack(
                                                route = ScreenRoutes.seasonRoute(
                                                    competitionTeam.name, competitionTeam.teamGuid!!
                                                ), stackDepth
                                            )
                                        }
                                    },
                                    navController = controller,
                                    onToggleClicked = { isChecked ->
                                        model
                                            .setTeamEnabled(
                                                competitionTeam.id,
                                                competitionTeam.bitValue,
                                                isChecked
                                            )
                                    }
                                )
                            }
                        }
                }
            } else {
                // Retry calls refresh, which reloads groupInfo and recomposes this branch.
                if (groupInfo?.state == Resource.Companion.State.ERROR) {
                    DataErrorEmptyState(
                        resource = groupInfo,
                        dataErrorAction = {
                            model.refresh()
                        }
                    )
                }
            }
        }
    }
}
