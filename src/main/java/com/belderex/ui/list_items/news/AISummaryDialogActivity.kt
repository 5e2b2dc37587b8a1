/*
 * Shows a news item's AI summary in a dialog-style activity. The window is made transparent and
 * full width, the summary is loaded once through GetAiSummaryUseCase, and ScrollableDialog renders
 * the Loading state and then the result. Lifecycle callbacks write analytics.previousOrigin so
 * that each impression logged in onResume reports the origin set before it.
 */
package com.belderex.ui.list_items.news

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.util.DataResource
import com.belderex.ui.R
import com.cyreza.core.ui.components.ScrollableDialog
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AISummaryDialogActivity : Hilt_AISummaryDialogActivity() {
    @Inject
    lateinit var analytics: CyreZaAnalytics

    @Inject
    lateinit var getAiSummaryUseCase: GetAiSummaryUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A transparent background leaves only the composed dialog visible, and the layout fills
        // the screen's width while its height wraps the content.
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
        )

        intent.getStringExtra("news_url")
        // Defaults to -1 when the extra is absent, and that value is still passed to loadSummary.
        val id = intent.getIntExtra("news_id", -1)

        setContent {
            CyreZaTheme() {
                // Starts as Loading so the dialog has content before the fetch returns, and
                // remember keeps the value across recompositions.
                var state by remember {
                    mutableStateOf<DataResource<String>>(DataResource.Loading())
                }

                // Keyed on Unit, the fetch runs once when this content enters composition rather
                // than on every recomposition.
                LaunchedEffect(Unit) {
                    state = getAiSummaryUseCase.loadSummary(id)
                }

                ScrollableDialog(
                    title = stringResource(R.string.ai_summary_title),
                    content = state,
                    message = stringResource(R.string.ai_summary_action),
                    onClose = { finish() },
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        analytics.previousOrigin = "go_back"
    }

    override fun onPause() {
        super.onPause()
        // After a pause, the next onResume impression reports app_start unless something else sets
        // the origin first.
        analytics.previousOrigin = "app_start"
    }

    override fun onResume() {
        super.onResume()
        analytics.logPageImpression(screenName = "news_article_ai_summary", origin = analytics.getPreviousOrigin())
    }
}
