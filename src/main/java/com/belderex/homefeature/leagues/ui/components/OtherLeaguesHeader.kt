/*
 * Shows the "other leagues" title with an expand/collapse button. Clicking it runs the caller's
 * onClick and then shows a snackbar for the new state.
 */
package com.belderex.homefeature.leagues.ui.components

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.belderex.ui.composition_locals.LocalSnackbarController
import com.belderex.ui.composition_locals.SnackbarController
import com.cyreza.core.ui.components.button.ExpandCollapseButton
import com.cyreza.core.ui.components.title.LargeTitle

@Composable
fun OtherLeaguesHeader(isExpanded: Boolean = false, onClick: () -> Unit = {}) {
    // Both the controller and the resources are captured during composition, because the click
    // lambda is not composable and cannot call stringResource.
    val snackbarController = LocalSnackbarController.current
    val resources = LocalContext.current.resources
    LargeTitle(
        title = stringResource(id = com.belderex.core.R.string.other_leagues),
        onClick = {
            showSnackbarMessage(onClick, snackbarController, resources, isExpanded)
        },
        content = {
            ExpandCollapseButton(isExpanded)
        },
    )
}

/**
 * onClick runs first. isExpanded is the value captured before the click, so the message describes
 * the state the click switches to.
 */
private fun showSnackbarMessage(
    onClick: () -> Unit,
    snackbarController: SnackbarController,
    resources: Resources,
    isExpanded: Boolean,
) {
    onClick()
    // A collapsed header (false) shows the "shown" message; an expanded one shows the "hidden"
    // message.
    val message = if (!isExpanded) {
        resources.getString(com.belderex.core.R.string.other_leagues_shown)
    } else {
        resources.getString(com.belderex.core.R.string.other_leagues_hidden)
    }
    snackbarController.show(message)
}
