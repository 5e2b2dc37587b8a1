/*
 * Renders a settings screen where the user picks one of three dark-mode options, and reports page
 * views and selection changes to analytics. The rows read the selected mode from the view model's
 * LiveData and write a new choice back through setDarkMode, so the highlighted row follows
 * whatever the LiveData emits next. Each resume logs a page impression. Each pause compares the
 * current selection with a remembered baseline and logs it only when they differ.
 */
package com.belderex.homefeature.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.belderex.core.R
import com.belderex.homefeature.viewmodels.SettingsViewModel
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.basics.SettingsListItem
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.composition_locals.getContentHorizontalPadding
import com.belderex.ui.composition_locals.getLocalNavigationController
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun DarkModeScreen(
    controller: NavController = getLocalNavigationController().current.navController,
    model: SettingsViewModel = hiltViewModel(),
) {
    // Starts at -1, the value of AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, until the LiveData
    // emits, so the system row shows as selected before the first emission.
    val selectedDarkMode = model.darkModeLiveData.observeAsState(-1)
    // Baseline for change detection, read from the view model once and kept across recompositions;
    // onPause reassigns it, so it holds the last reported mode rather than strictly the mode at
    // opening.
    val darkModeAtScreenOpened = remember { mutableStateOf(model.darkMode) }
    val context = LocalContext.current
    ComposeLifecycle(
        onResume = {
            val analytics = model.analytics
            analytics.logPageImpression(
                screenName = "dark_mode_settings",
                origin = analytics.previousOrigin,
                context = context,
            )
        },
        onPause = {
            // Report the selection only if it changed since the last report
            if (selectedDarkMode.value != darkModeAtScreenOpened.value) {
                val selected = selectedDarkMode.value
                // Maps -1 to system_settings and 2 (MODE_NIGHT_YES) to dark; every other value,
                // including 1 (MODE_NIGHT_NO), is reported as light.
                model.analytics.logSettingsEvent(
                    "select",
                    "darkmode",
                    when (selected) {
                        -1 -> "system_settings"
                        2 -> "dark"
                        else -> "light"
                    },
                )
                // Example: opened with 1, user picks 2 and leaves, so dark is logged and the
                // baseline becomes 2; a later pause without a new choice logs nothing.
                darkModeAtScreenOpened.value = selectedDarkMode.value
            }
        },
    )

    Scaffold(
        topBar = {
            CyreZaAppBar(
                navController = controller,
                title = stringResource(R.string.z1),
                showBackButton = true,
            )
        },
        containerColor = CyreZaTheme.surfaces.screenBackground,
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentPadding = PaddingValues(
                horizontal = getContentHorizontalPadding().current,
                vertical = 16.dp,
            ),
        ) {
            // Passes the State object rather than its value, so each row reads the current mode
            // itself when it composes.
            buildSettingsList(model, selectedDarkMode)
        }
    }
}

/**
 * Adds the rows in the order system, dark, light; a row is selected when the observed mode equals
 * its constant, and clicking it calls setDarkMode with that constant.
 */
private fun LazyListScope.buildSettingsList(
    model: SettingsViewModel,
    selectedMode: State<Int>,
) {
    item {
        SettingsListItem(
            title = stringResource(R.string.a2),
            selected = selectedMode.value == -1,
            onClick = { model.setDarkMode(-1) },
        )
    }
    item {
        SettingsListItem(
            title = stringResource(R.string.b2),
            selected = selectedMode.value == AppCompatDelegate.MODE_NIGHT_YES,
            onClick = { model.setDarkMode(AppCompatDelegate.MODE_NIGHT_YES) },
        )
    }
    item {
        SettingsListItem(
            title = stringResource(R.string.c2),
            selected = selectedMode.value == AppCompatDelegate.MODE_NIGHT_NO,
            onClick = { model.setDarkMode(AppCompatDelegate.MODE_NIGHT_NO) },
        )
    }
}
