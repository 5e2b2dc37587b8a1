/*
 * Shows a full-screen error state with a refresh action when a data load has failed, and shows
 * nothing otherwise. For an HTTP failure, the status text from the exception message is added to
 * the subtitle, and the image is picked from two theme flags.
 */
package com.cyreza.core.universallist.ui.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belderex.core.base.util.DataResource
import com.belderex.ui.R
import com.cyreza.core.ui.components.EmptyState
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel
import retrofit2.HttpException

@Composable
fun DataErrorEmptyState(
    modifier: Modifier = Modifier,
    e: DataResource.Error<*>?,
    dataErrorAction: () -> Unit
) {
  // If either the error resource or its wrapped error is null, nothing is composed.
  e?.error?.let {
    // Append the HTTP status taken from the exception message, e.g. " [404]"
    var httpCode = ""
      if (it is HttpException && it.localizedMessage?.contains("HTTP") == true) {
          // A message of "HTTP 404 Not Found" becomes "404 Not Found", so the subtitle ends with "
          // [404 Not Found]".
          val hc = it.localizedMessage?.replace("HTTP ", "")?.trim()
          if (hc != null) {
              httpCode = " [${hc}]"
          }
      }
    // The view model is resolved only while an error is shown.
    val universalListViewModel = hiltViewModel<UniversalListViewModel>()
    // The action first runs the caller's callback and then triggers the ads repository refresh.
    EmptyState(
      modifier = modifier.fillMaxSize(),
      imageRes = if (CyreZaTheme.colors.customized)  {
          if (CyreZaTheme.colors.isDarkMode) {
              R.drawable.error_image_alternative_dark
          } else {
              R.drawable.error_image_alternative_light
          }
      } else {
          if (CyreZaTheme.colors.isDarkMode) {
              R.drawable.error_image_dark
          } else {
              R.drawable.error_image_light
          }
      },
      title = stringResource(R.string.error_title),
      subtitle = stringResource(R.string.error_subtitle) + httpCode,
      actionLabel = stringResource(R.string.refresh),
      imageSize = 199.dp,
      onAction = {
          dataErrorAction()
          universalListViewModel.globalAdsRepository.triggerRefresh()
      }
    )
  }
}
