/*
 * Shows one competition's teams, each with a notification toggle, plus a first row that toggles
 * all of them. The config LiveData gives push groups, the one containing competitionId is selected
 * on the view model, and the view model's groupInfo then supplies the competition shown. Each
 * team's on/off state is read from settingsState at the team's bitValue. A sync is requested when
 * the screen leaves composition.
 */
package com.belderex.homefeature.leagues

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.belderex.homefeature.R
import com.belderex.homefeature.common.ui.cells.TeamListItem
import com.belderex.homefeature.settings.NotificationsOffWarningDialog
import com.belderex.homefeature.viewmodels.PushGroupViewModel
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.basics.TextButton
import com.belderex.ui.composition_locals.getLocalNavigationController
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun CompetitionNotificationsModal(
    competitionId: Int,
    model: PushGroupViewModel = hiltViewModel(),
    controller: NavController = getLocalNavigationController().current.navController,
) {

    val configResource by model.getConfig().observeAsState(null)

    // id of the push group containing this competition, -1 if there is none
    val groupId by remember(configResource) {
        // The first matching group wins: with groups A(3, 7) and B(7) and competitionId 7, groupId
        // becomes A's id.
        val groupInfo = configResource?.data?.pushGroupInfos
            ?.firstOrNull { info -> info.pushGroupCompetitions.firstOrNull { it == competitionId } != null }
        mutableStateOf(groupInfo?.id ?: -1)
    }

    val isNotificationsEnabled by model.notificationsAllowed.observeAsState(true)
    val isAllTeamsEnabled by model.getDebugActivateAllTeams().observeAsState(false)
    val groupInfoResource by model.groupInfo.observeAsState()
    val pushGroupData = groupInfoResource?.data

    // Recomputed only when pushGroupData changes, so the competition lookup below follows each new
    // groupInfo emission.
    val pushGroupCompetitions by remember(pushGroupData) {
        mutableStateOf(groupInfoResource?.data?.data)
    }
    val competition = pushGroupCompetitions?.firstOrNull { it.id == competitionId }

    val settingsState = remember {
        model.settingsState
    }
    // While config is still null, groupId is -1 and nothing is selected. When config resolves, the
    // key changes and the effect runs again with the real id.
    LaunchedEffect("push_group_$groupId") {
        if (groupId != -1) {
            model.selectGroup(groupId)
            model.analytics.logPageImpression(
                screenName = "pushgroup",
                origin = "all_competitions",
                detailsId = groupId,
            )
        }
    }

    // Lambda handed to ComposeLifecycle, so any pending toggle changes are synced once the screen
    // is disposed.
    val onDispose = { model.syncIfNeeded() }
    ComposeLifecycle(
        onDispose = onDispose,
        onPause = {
            if (groupId != -1) {
                // A page impression is logged on pause too, not only when the group is first
                // selected.
                model.analytics.logPageImpression(
                    screenName = "pushgroup",
                    origin = "all_competitions",
                    detailsId = groupId,
                )
            }
        },
    )

    NotificationsOffWarningDialog()

    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        TextButton(
            text = stringResource(R.string.back),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onClick = {
                model.analytics.logEvent("go_back")
                controller.popBackStack()
            },
        )

        Text(
            competition?.name.orEmpty(),
            color = CyreZaTheme.colors.textSecondary,
            style = CyreZaTheme.typography.titleSmall,
            modifier = Modifier.padding(start = 16.dp, bottom = 10.dp),
        )
        // weight(1f) lets the list take the Column's leftover height below the back button and
        // title.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentPadding = PaddingValues(bottom = 48.dp),
        ) {
            // No rows are emitted until the competition is found in groupInfo.
            competition?.let {
                item(key = "all_teams_enabled_${competition.id}") {
                    // On only if every team's bitValue maps to 1. An index outside settingsState
                    // gives null and counts as off. A competition with no teams makes all() return
                    // true, so the row shows as on.
                    val allTeamsEnabled = competition.teams
                        .map { team -> team.bitValue }
                        .all { settingsState.getOrNull(it) == 1 }

                    TeamListItem(
                        team = null,
                        isEnabled = isNotificationsEnabled && !isAllTeamsEnabled,
                        isNotifyOn = allTeamsEnabled,
                        navController = controller,
                        onToggleClicked = {
                            model.toggleAllTeamsEnabled(competition, it)
                        },
                    )
                }
                itemsIndexed(
                    competition.teams,
                    key = { _, it -> it.id },
                ) { index, item ->
                    val isEnabled = settingsState.getOrElse(item.bitValue) { 0 } == 1
                    TeamListItem(
                        team = item,
                        isEnabled = isNotificationsEnabled && !isAllTeamsEnabled,
                        isNotifyOn = isEnabled,
                        navController = controller,
                        onToggleClicked = {
                            model.setTeamEnabled(item.id, item.bitValue, it)
                        },
                    )
                }
            }
        }

    }

}
