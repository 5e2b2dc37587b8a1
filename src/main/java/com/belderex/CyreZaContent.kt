package com.belderex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * The activity's content: the splash screen until start-up reports done, then the app shell.
 * The view model is the activity's own (no NavHost owns this composition yet).
 */
@Composable
fun CyreZaContent(
    startUpState: State<Boolean>,
    viewModel: CyreZaActivityViewModel = hiltViewModel(),
) {
    if (startUpState.value) {
        AppScaffold(viewModel)
    } else {
        SplashScreen()
    }
}
