/*
 * Hilt-injected view model with an empty body; it receives remote config, analytics and Adjust
 * services through its constructor, and only the analytics instance is publicly readable.
 */
package com.belderex.newsfeature.ui

import com.belderex.core.AdjustService
import com.belderex.core.RemoteConfigService
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.CyreZaViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NewsArticleWebViewViewModel @Inject constructor(
    private val remoteConfigService: RemoteConfigService,
    val analytics: CyreZaAnalytics,
    private val adjustService : AdjustService
) : CyreZaViewModel() {

}
