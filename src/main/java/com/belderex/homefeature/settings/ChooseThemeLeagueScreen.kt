/*
 * Shows a scrolling list of leagues, each with an icon built from its id, and opens the
 * team-choice route for the league the user taps. The list comes from the view model's LiveData
 * and is observed as Compose state, so the column recomposes whenever the repository emits a new
 * filtered list. A page impression is logged on lifecycle start, and each tap stores this page's
 * name as the analytics origin before navigating.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.belderex.core.Constants
import com.belderex.core.R
import com.belderex.navigation.ScreenRoutes
import com.belderex.ui.ScrollToTop
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.basics.SettingsListItem
import com.belderex.ui.basics.autoInvertUrl
import com.belderex.ui.basics.onComposeLifecycle
import com.belderex.ui.composition_locals.LocalHorizontalPadding
import com.belderex.ui.composition_locals.getLocalNavigationController

@Composable
fun ChooseThemeLeagueScreen(
    controller: NavController = getLocalNavigationController().current.navController,
    model: ChooseThemeLeagueScreenViewModel = hiltViewModel()
) {
    // Starts as an empty list, so the column shows no rows until the LiveData emits a value.
    val leagues by model.leagues.observeAsState(initial = emptyList())

    // Runs on lifecycle start rather than on every recomposition, so returning to this screen logs
    // another impression.
    onComposeLifecycle(onStart = {
        val analytics = model.analytics
        analytics.logPageImpression("custom_theme_more", analytics.getPreviousOrigin())
    })

    val listState = rememberLazyListState()
    ScrollToTop(listState, "custom_theme_more")

    Scaffold(
        topBar = {
            CyreZaAppBar(
                navController = controller,
                title = stringResource(id = R.string.U2),
                actions = {},
                showBackButton = true,
            )
        }
    ) {
        // The scaffold's inner padding goes first so rows stay clear of the app bar, then content
        // padding adds the vertical gap and the shared horizontal inset.
        LazyColumn(
            modifier = Modifier.padding(it),
            state = listState,
            contentPadding = PaddingValues(
                vertical = 16.dp,
                horizontal = LocalHorizontalPadding.current
            )
        ) {
            // Every row except the first (index 0) gets a divider, so a single-league list shows
            // none.
            itemsIndexed(leagues) { index, item ->
                SettingsListItem(
                    title = item.name,
                    showDivider = index != 0,
                    icon = autoInvertUrl(Constants.pushGroupImageUrl(item.id, 64)),
                    onClick = {
                        model.analytics.previousOrigin = "custom_theme_more"
                        controller.navigate(ScreenRoutes.themeChooseTeamRoute(item.id))
                    }
                )
            }
        }
    }
}
