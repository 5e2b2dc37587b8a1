/*
 * Shows a full-width error empty state only when the given resource holds an error; otherwise it
 * emits nothing. It picks one of four images from the theme's dark-mode and customized flags. For
 * an HttpException it appends the status detail to the subtitle. The action button runs the
 * caller's callback and then asks the list view model's global ads repository to refresh.
 */
package com.cyreza.core.universallist.old_universal_list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belderex.core.base.util.Resource
import com.belderex.ui.R
import com.cyreza.core.ui.components.EmptyState
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import retrofit2.HttpException

@Composable
@Suppress("FunctionName")
fun DataErrorEmptyState(
    modifier: Modifier = Modifier,
    resource: Resource<*>? = null,
    dataErrorAction: () -> Unit,
) {
    // Nothing is shown unless the resource carries an error
    val error = resource?.error
    if (error != null) {
        var errorDetails = ""
        // Only HttpException messages that contain "HTTP" add detail. For example, "HTTP 500
        // Internal Server Error" becomes " [500 Internal Server Error]". Any other error leaves
        // errorDetails empty, so the subtitle is the plain string resource.
        if (error is HttpException) {
            error.localizedMessage?.let {
                if (it.contains("HTTP")) {
                    errorDetails =
                        " [${error.localizedMessage?.replace("HTTP ", "")?.trim()}]"
                }
            }
        }
        // The view model is requested only inside the error branch, so a composition with no error
        // never obtains one.
        val listViewModel: UniversalListViewModel = hiltViewModel()
        EmptyState(
            modifier = modifier.fillMaxWidth(),
            imageRes = if (CyreZaTheme.colors.isDarkMode) {
                if (CyreZaTheme.colors.customized) {
                    R.drawable.img_data_error_dark_alternate
                } else {
                    R.drawable.img_data_error_dark
                }
            } else {
                if (CyreZaTheme.colors.customized) {
                    R.drawable.img_data_error_light_alternate
                } else {
                    R.drawable.img_data_error_light
                }
            },
            title = stringResource(R.string.data_error_title),
            subtitle = stringResource(R.string.data_error_text) + errorDetails,
            actionLabel = stringResource(R.string.data_error_action),
            imageSize = 199.dp,
            onAction = { retryAndRefresh(dataErrorAction, listViewModel) }
        )
    }
}

private fun retryAndRefresh(
    dataErrorAction: () -> Unit,
    listViewModel: UniversalListViewModel
) {
    // The caller's retry runs first, and the shared ads refresh is triggered after it on every
    // tap.
    dataErrorAction()
    listViewModel.globalAdsRepository.triggerRefresh()
}
