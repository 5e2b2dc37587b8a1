/*
 * Shows an update card only when viewModel.showUpdateOption is true and updateAvailableFlow
 * currently holds true. A tap on the card opens the store listing for this app's own package
 * through Utils.openPlayStore, which is also passed the view model's analytics. The card sits
 * inside a box that animates its size, so the layout eases in and out as the card appears or
 * disappears.
 */
package com.belderex.homefeature.settings

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.belderex.core.R
import com.belderex.core.base.util.Utils
import com.belderex.homefeature.viewmodels.SettingsViewModel
import com.cyreza.core.ui.components.card.SquareCard

@Composable
fun UpdateAppButton(
    viewModel: SettingsViewModel = hiltViewModel()
) {
    if (viewModel.showUpdateOption) {
        // Collection is tied to the lifecycle: it pauses while the owner is below STARTED and
        // resumes with the latest value.
        val updateAvailable = viewModel.updateAvailableFlow.collectAsStateWithLifecycle()
        val context = LocalContext.current

        // animateContentSize animates this box's height whenever the card inside appears or
        // disappears.
        Box(
            modifier = Modifier.animateContentSize()
        ) {
            // This full-width, 1 dp spacer keeps the outer box non-empty and full width even when
            // no card is shown.
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(1.dp))

            if (updateAvailable.value) {
                // The click lambda is remembered on context and viewModel, so it is rebuilt only
                // when one of them changes.
                SquareCard(
                    modifier = Modifier
                        .clickable(onClick = remember(context, viewModel) { { onClick(context, viewModel) } })
                        .fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(R.string.update_app),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                    )
                }
            }
        }
    }
}

private fun onClick(context: Context, viewModel: SettingsViewModel) {
    // Uses context.packageName, so the listing opened is always the running app's own.
    Utils.openPlayStore(context, context.packageName, viewModel.analytics)
}
