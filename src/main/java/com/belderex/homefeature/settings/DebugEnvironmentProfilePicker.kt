/*
 * Lists environment profiles from DebugSettingsViewModel, marks the one whose id equals the view
 * model's current profile id, and saves a tapped profile before going back. The composable first
 * asks the view model to load profiles, then observes its two LiveData streams as Compose state,
 * so the list redraws when either emits. Endpoint details appear under each title only when Utils
 * reports isTADevice for the current context. "Done" leaves without changing anything, while
 * tapping a row stores that profile and then navigates up.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.belderex.core.base.util.Utils
import com.belderex.core.models.coredata.EnvironmentProfile
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem
import com.belderex.ui.composition_locals.LocalNavigationController
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun DebugEnvironmentProfilePicker(
    model: DebugSettingsViewModel = hiltViewModel(),
    controller: NavController = LocalNavigationController.current.navController,
) {
    // The constant key runs loadProfiles once when this composable enters composition, not again
    // on recomposition.
    LaunchedEffect("loadProfiles") {
        model.loadProfiles()
    }
    // Starts as an empty list, so the list renders with no rows until the LiveData first emits.
    val profiles = model.environmentProfiles.observeAsState(listOf<EnvironmentProfile>())

    // The initial -1 leaves every row unselected until the real id arrives, unless some profile's
    // id is -1.
    val selectedId = model.profileIdLiveData.observeAsState(-1)

    val context = LocalContext.current

    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Navigates up without touching the stored profile; the unbounded ripple lets the touch
        // feedback spread past the text bounds.
        Text("Done", modifier = Modifier
            .clickable(remember { MutableInteractionSource() },
                ripple(bounded = false)) {
                controller.navigateUp()
            }
            .padding(start=0.dp, top=16.dp, end = 16.dp, bottom = 24.dp)
            .align(Alignment.End),
            color= CyreZaTheme.colors.primary,
            style = CyreZaTheme.typography.bodyLarge,
            )
        Text("Please select an environment profile",
            modifier = Modifier.padding(start=16.dp, top=0.dp, end=0.dp, bottom=10.dp),
            color = CyreZaTheme.colors.onSurface,
            style = CyreZaTheme.typography.bodyMedium)
        // weight(1f) gives the list all the column height left below the two texts, so it scrolls
        // inside that space.
        Box(Modifier.weight(1f),
            contentAlignment = Alignment.TopStart) {
                LazyColumn {
                    // For a profile named "Dev" with an empty pushPrefix, the title is "Dev - ()",
                    // which removeSuffix and trim reduce to "Dev". The subtitle joins each
                    // endpoint as "type : url" plus a newline, then trims the final newline.
                    itemsIndexed(
                        getProfiles(profiles),
                        itemContent = { index, profile ->
                            val selected = getSelectedProfileId(selectedId) == profile.id
                            val title = profile.name + " - (" + profile.pushPrefix + ")"
                            val subTitle =
                                if (!with(Utils) { context.isTADevice() })
                                    ""
                                else
                                    profile.endpoints.fold( "", { acc, endpoint ->
                                        acc + endpoint.type + " : " + endpoint.url + "\n"
                                    }).trim()
                            SettingsListItem(
                                Modifier,
                                title.removeSuffix("- ()").trim(),
                                subTitle,
                                null,
                                null,
                                null,
                                null,
                                selected,
                                false,
                                null,
                                false,
                                index != 0,
                            ) {
                                // The profile is stored before this screen is popped, so the
                                // previous screen sees the new selection.
                                model.setEnvironmentProfile(profile)
                                controller.navigateUp()
                            }
                        })
                }
            }
    }
}

/**
 * Reading State.value here during composition subscribes the caller, so new emissions recompose
 * the list.
 */
private fun getProfiles(live: State<List<EnvironmentProfile>>) = live.value
private fun getSelectedProfileId(live: State<Int?>) = live.value
