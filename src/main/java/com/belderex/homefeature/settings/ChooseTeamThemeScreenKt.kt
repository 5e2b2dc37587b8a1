/*
 * Shows a push group's competitions, each as a header and a card of its teams, and lets the user
 * pick a team's colour theme. ChooseTeamThemeScreen asks PushGroupViewModel to select the group,
 * then observes groupInfo and unwraps the nested data into the competition list. Each
 * TeamThemeListItem watches ThemeSettingsViewModel.teamIdLiveData to decide whether to show its
 * checkmark. Tapping a row builds a Theme from the team and its competition and passes it to
 * saveAndApplyTheme.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.map
import androidx.compose.ui.graphics.toArgb
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.belderex.core.R
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.models.PushGroupTeam
import com.belderex.core.models.Theme
import com.belderex.homefeature.viewmodels.PushGroupViewModel
import com.belderex.homefeature.viewmodels.ThemeSettingsViewModel
import com.belderex.ui.ScrollToTopHandler
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.basics.TeamLogo
import com.belderex.ui.composition_locals.LocalHorizontalPadding
import com.belderex.ui.composition_locals.LocalNavigationController
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.parseColor
import com.cyreza.core.universallist.old_universal_list.HeaderTitle

@Composable
fun ChooseTeamThemeScreen(
    pushGroupId: Int,
    controller: NavController = LocalNavigationController.current.navController,
    model: PushGroupViewModel = hiltViewModel()
) {
    // groupInfo wraps a payload whose own data field holds the competitions; a null at either
    // level leaves listData null, and the list then renders no items.
    val groupInfo by model.groupInfo.observeAsState()
    val pushGroupInfo = groupInfo?.data
    // Keyed on pushGroupInfo, so the state is rebuilt whenever a new info object arrives; without
    // the key the first, possibly null, value would stick.
    val listData by remember(pushGroupInfo) { mutableStateOf(pushGroupInfo?.data) }

    // The key is derived from pushGroupId, so selectGroup runs once per id rather than on every
    // recomposition, and runs again if the id changes.
    LaunchedEffect("push_group_$pushGroupId") {
        model.selectGroup(pushGroupId)
    }
    // Sync is requested on every start, and an impression is logged on every resume, so returning
    // to the screen counts as a new impression tagged with pushGroupId.
    ComposeLifecycle(onStart = {
        model.syncIfNeeded()
    }, onResume = {
        val analytics: CyreZaAnalytics = model.analytics
        analytics.logPageImpression("custom_theme_pushgroup", analytics.getPreviousOrigin(), detailsId = pushGroupId)
    })
    val lazyListState = rememberLazyListState()
    // Uses the same page name string as the analytics impression and shares the list state with
    // the handler.
    ScrollToTopHandler(lazyListState, "custom_theme_pushgroup")
    Scaffold(
        topBar = {
            CyreZaAppBar(
                controller,
                stringResource(R.string.choose_team_theme_title),
                actions = {},
                showBackButton = true
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding),
            state = lazyListState,
            contentPadding = PaddingValues(
                start = LocalHorizontalPadding.current,
                end = LocalHorizontalPadding.current,
                bottom = 16.dp
            )
        ) {
            // Each competition adds two lazy items, a header and one card; all of that
            // competition's teams sit inside the single card item, so they are composed together
            // rather than lazily.
            listData?.forEach { competition ->
                item {
                    HeaderTitle(title = competition.name)
                }
                item {
                    SquareCard {
                        Column(modifier = Modifier.padding(vertical = 12.dp)) {
                            // competition.id is passed down so the saved Theme records which
                            // competition the team was chosen from.
                            competition.teams.forEach { team ->
                                TeamThemeListItem(team, competition.id)
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun TeamThemeListItem(
    team: PushGroupTeam,
    id: Int,
    model: ThemeSettingsViewModel = hiltViewModel()
) {
    // hiltViewModel resolves to the nearest ViewModelStoreOwner, so every row normally shares one
    // ThemeSettingsViewModel and one teamIdLiveData.
    val teamId = model.teamIdLiveData
    val isTeamSelected = remember(team) { { selectedId: Int -> selectedId == team.id } }
    // Maps the stored team id to a boolean for this row: if the LiveData holds 42, only the row
    // whose team.id is 42 sees true. The value is false until the LiveData emits.
    val isSelected by teamId.map(isTeamSelected).observeAsState(false)

    // The background is drawn with the same rounded shape as the clip, so the coloured fill and
    // the ripple area share corners; a missing primaryColor is passed to parseColor as an empty
    // string.
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 4.dp)
        .height(48.dp)
        .background(parseColor(team.primaryColor.orEmpty()), RoundedCornerShape(4.dp))
        .clip(RoundedCornerShape(4.dp))
        .clickable {
            // Theme is built from the team id, competition id, team guid (empty if null), team
            // name, and the primary and secondary colours as ARGB ints.
            model.saveAndApplyTheme(
                Theme(
                    team.id,
                    id,
                    team.teamGuid ?: "",
                    team.name,
                    parseColor(team.primaryColor.orEmpty()).toArgb(),
                    parseColor(team.secondaryColor.orEmpty()).toArgb()
                )
            )
        }, verticalAlignment = Alignment.CenterVertically) {
        TeamLogo(
            Modifier
                .padding(start = 12.dp, end = 8.dp)
                .background(CyreZaTheme.colors.surfaceVariant, CircleShape)
                .padding(6.dp)
                .size(24.dp),
            team.id.toString()
        )
        // weight(1f) gives the name all leftover width, pushing the checkmark to the row's end.
        Text(
            team.name,
            Modifier.weight(1.0f),
            color = parseColor(team.secondaryColor.orEmpty())
        )
        // Checkmark for the currently applied team theme
        if (isSelected) {
            // Tinted with the same secondary colour as the name text so it stays readable on the
            // primary-coloured background.
            Image(
                painter = rememberAsyncImagePainter(R.drawable.ic_selected),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .size(17.dp),
                colorFilter = ColorFilter.tint(parseColor(team.secondaryColor.orEmpty()))
            )
        }
    }
}
