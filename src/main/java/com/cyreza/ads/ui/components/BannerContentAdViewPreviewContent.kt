/*
 * Renders a caller-supplied ad view through ContentAdView in a 300 by 250 box with 16 dp margins
 * above and below.
 */
package com.cyreza.ads.ui.components

import android.view.View
import androidx.compose.runtime.Composable
import com.cyreza.ads.ui.model.ContentAdCache
import com.cyreza.ads.ui.model.ContentAdUIState

class BannerContentAdViewPreviewContent {
    /**
     * Must be assigned before content() composes, or reading it throws.
     */
    lateinit var adView: View

    @Composable
    fun content() {
        ContentAdView(
            state = ContentAdUIState(
                adCache = ContentAdCache.Ad(adView),
                width = 300,
                height = 250,
                marginTop = 16,
                marginBottom = 16
            )
        )
    }
}
