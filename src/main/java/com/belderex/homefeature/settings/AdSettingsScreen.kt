/*
 * Shows the ad settings screen: a top bar with a back button above a list whose only content is a
 * toggle bound to the view model's ad settings state. Turning the toggle sends the new value to
 * the model. The toggle's shown state comes back only through the collected flow. An analytics
 * event is logged from the lifecycle start callback.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belderex.core.R
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.basics.SettingsListItem
import com.belderex.ui.composition_locals.LocalHorizontalPadding
import com.belderex.ui.composition_locals.LocalNavigationController
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun AdSettingsScreen(
    controller: NavController = LocalNavigationController.current.navController,
    model: AdSettingsScreenViewModel = hiltViewModel(),
) {
    // Logging sits in the onStart callback rather than the composable body, so recomposition does
    // not repeat it.
    ComposeLifecycle(
        onStart = { logAdFreeSettingsClick(model) },
    )
    // The padding given to the content slot is applied to the Box, which keeps the list clear of
    // the top bar.
    Scaffold(
        topBar = {
            CyreZaAppBar(
                navController = controller,
                title = stringResource(R.string.F1),
                showBackButton = true,
            )
        },
        backgroundColor = CyreZaTheme.colors.background,
    ) { paddingValues ->

        Box(modifier = Modifier.padding(paddingValues), contentAlignment = Alignment.Center) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = LocalHorizontalPadding.current),
            ) {
                item {
                }
                item {
                    // Collected inside this item, so a state change recomposes only this row;
                    // collectAsStateWithLifecycle stops collecting while the lifecycle is below
                    // STARTED.
                    val adSettingsState = model.adSettingsState.collectAsStateWithLifecycle()
                    SettingsListItem(
                        title = stringResource(R.string.J0),
                        toggled = adSettingsState.value,
                        onClick = { checked ->
                            model.updateOddsVisibility(checked)
                        },
                    )
                }
            }
        }
    }
}

/**
 * Takes the analytics object from the view model and reports the ad-free settings event, passing
 * the previous origin as its trigger.
 */
private fun logAdFreeSettingsClick(model: AdSettingsScreenViewModel) {
    val analytics = model.analytics
    val origin = analytics.previousOrigin
    analytics.logAdEvent(eventType = "ad_free_settings", format = "", trigger = origin)
}
