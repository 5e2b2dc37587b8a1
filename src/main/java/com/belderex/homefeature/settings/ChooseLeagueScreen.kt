/*
 * Shows a scrollable list of push groups taken from the view model, with an app bar that has a
 * back button. Each row's icon comes from the group id, and tapping a row navigates to the
 * activate-teams route for that group's id and name. The page impression is logged once when the
 * screen is created, using the origin recorded by the previous screen.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.belderex.core.Constants
import com.belderex.core.R
import com.belderex.navigation.ScreenRoutes
import com.belderex.ui.R as UiR
import com.belderex.ui.ScrollToTop
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.basics.SettingsListItem
import com.belderex.ui.basics.autoInvertUrl
import com.belderex.ui.composition_locals.LocalDefaultPadding
import com.belderex.ui.composition_locals.LocalNavigationController
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun ChooseLeagueScreen(
    controller: NavController = LocalNavigationController.current.navController,
    model: ChooseLeagueScreenViewModel = hiltViewModel()
) {
    // Starting from an empty list lets the first composition show no rows until the LiveData
    // emits.
    val state = model.groups.observeAsState(emptyList())

    // The impression reads the previous origin here. Later, a row tap overwrites it with
    // "all_pushgroups" so that the next screen sees this one as its origin.
    ComposeLifecycle(onCreate = {
        val analytics = model.analytics
        analytics.logPageImpression("all_pushgroups", analytics.getPreviousOrigin())
    })

    val lazyListState = rememberLazyListState()
    // This uses the same screen name as the impression and the origin.
    ScrollToTop(listState = lazyListState, screenName = "all_pushgroups")

    Scaffold(
        topBar = {
            CyreZaAppBar(
                navController = controller,
                title = stringResource(R.string.x1),
                showBackButton = true
            )
        }
    ) {
        // Applying the scaffold's inner padding keeps the first rows from sitting under the app
        // bar.
        LazyColumn(
            modifier = Modifier
                .background(CyreZaTheme.colors.background)
                .padding(it),
            state = lazyListState,
            contentPadding = PaddingValues(horizontal = LocalDefaultPadding.current, vertical = 16.dp)
        ) {
            // Only the first row has no divider, so with three groups the dividers appear above
            // rows 1 and 2.
            itemsIndexed(state.value) { index, group ->
                SettingsListItem(
                    title = group.name,
                    icon = autoInvertUrl(Constants.pushGroupImageUrl(group.id, size = 64)),
                    showDivider = index != 0,
                    placeholderRes = UiR.drawable.J,
                    errorRes = UiR.drawable.K,
                    onClick = {
                        model.analytics.previousOrigin = "all_pushgroups"
                        controller.navigate(ScreenRoutes.activateTeamsRoute(group.id, group.name))
                    }
                )
            }
        }
    }
}
