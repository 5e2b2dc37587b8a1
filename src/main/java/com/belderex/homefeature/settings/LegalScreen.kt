/*
 * Shows the legal notice page in a web view under an app bar with a back button, or an error state
 * when the device is offline or the page fails to load. One remembered isError flag picks which of
 * the two is shown. It is set from the offline check at first composition and on every resume, set
 * true by the web view's error callback, and re-checked by the error state's retry action. Tapped
 * links leave the web view for an external ACTION_VIEW activity and are logged as a bounce.
 */
package com.belderex.homefeature.settings

import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.belderex.core.R
import com.belderex.core.base.util.Resource
import com.belderex.core.base.util.Utils
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.composition_locals.LocalNavController
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.universallist.old_universal_list.DataErrorEmptyState
import com.cyreza.core.webview.compose.CyreZaWebView

@Composable
fun LegalScreen(
    controller: NavController = LocalNavController.current.navController,
    model: LegalScreenViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Starts from the current connectivity, so an offline device shows the error state instead of
    // trying to load the page.
    var isError by remember { mutableStateOf(Utils.isOffline(context)) }
    // Each resume logs a page impression and re-checks connectivity, so coming back after
    // reconnecting shows the page again.
    ComposeLifecycle(onResume = {
        val analytics = model.getAnalytics()
        analytics.logPageImpression("legal_notice", analytics.getPreviousOrigin())
        isError = Utils.isOffline(context)
    })
    Scaffold(
        topBar = {
            CyreZaAppBar(
                navController = controller,
                title = stringResource(R.string.E1),
                showBackButton = true
            )
        },
        backgroundColor = CyreZaTheme.colors.background,
        content = { padding ->
            Box(
                modifier = Modifier
                    .padding(padding),
                contentAlignment = Alignment.Center
            ) {
                if (isError)
                    // Retry only re-runs the offline check; if the device is back online, isError
                    // becomes false and the web view branch is composed in place of the error
                    // state.
                    DataErrorEmptyState(resource = Resource.error(InternalError(), null),
                        dataErrorAction = {
                            isError = Utils.isOffline(context)
                        })
                else
                    CyreZaWebView(
                        modifier = Modifier.fillMaxSize(),
                        url = model.getLegalNoticeUrl(),
                        // Links are opened outside of the web view
                        shouldOverrideUrl = { view, request ->
                            view?.context?.startActivity(
                                Intent(Intent.ACTION_VIEW, request?.url)
                            )
                            model.getAnalytics().logBounceApp("bounce_legal_notice")
                            true
                        },
                        onReceivedError = { _, _, _ ->
                            isError = true
                        })
            }
        }
    )
}
