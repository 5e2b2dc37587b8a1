/*
 * Shows a full-size error empty state only when the given resource carries an error; otherwise
 * nothing is drawn. The message gets a bracketed status suffix for an HttpException, the image is
 * chosen from the theme's dark flag and new-logo flag, and the button runs the caller's action
 * before updating the list view model's global variables.
 */
package com.belderex.ui.emptystates

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belderex.core.base.util.Resource
import com.belderex.ui.R
import com.belderex.ui.universal_list.UniversalListViewModel
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import retrofit2.HttpException

@Composable
fun DataErrorEmptyState(
    modifier: Modifier = Modifier,
    resource: Resource<*>?,
    dataErrorAction: () -> Unit
) {
    // A null resource or null error emits no UI. For an HttpException whose message is "HTTP 404
    // Not Found", the suffix becomes " [404 Not Found]".
    resource?.error?.let {
        // Appends the HTTP status (without the "HTTP " prefix) to the message
        val logId = if (it is HttpException && it.localizedMessage?.contains("HTTP") == true) {
            " [${it.localizedMessage?.replace("HTTP ", "")?.trim()}]"
        } else ""
        // Requested inside the error branch, so this view model is obtained only while an error is
        // shown.
        val viewModel: UniversalListViewModel = hiltViewModel()

        EmptyState(
            modifier = modifier
                .fillMaxSize(),
            title = stringResource(R.string.data_error_title),
            text = stringResource(R.string.data_error_message) + logId,
            image = if (CyreZaTheme.cyreZaColor.isDarkTheme) {
                // Dark theme picks between the new-logo and default dark images.
                if (CyreZaTheme.cyreZaColor.isNewLogoActive) {
                    R.drawable.data_error_dark_new_logo
                } else {
                    R.drawable.data_error_dark
                }
            } else {
                // Light theme makes the same new-logo choice.
                if (CyreZaTheme.cyreZaColor.isNewLogoActive) {
                    R.drawable.data_error_light_new_logo
                } else {
                    R.drawable.data_error_light
                }
            },
            imageSize = 199.dp,
            buttonText = stringResource(R.string.data_error_button),
            onClick = {
                dataErrorAction()
                viewModel.globalVariables.update()
            })
    }
}
