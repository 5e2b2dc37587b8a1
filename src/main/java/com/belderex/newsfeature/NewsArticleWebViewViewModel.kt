/*
 * Hilt-injected view model for a news article web view; its body is empty, so it only holds the
 * three services passed to its constructor.
 */
package com.belderex.newsfeature

import com.belderex.core.AdjustService
import com.belderex.core.RemoteConfigService
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.CyreZaViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Of the three constructor properties, only analytics is public, so callers can reach it through
 * this view model.
 */
@HiltViewModel
class NewsArticleWebViewViewModel @Inject constructor(
    private val remoteConfigService: RemoteConfigService,
    val analytics: CyreZaAnalytics,
    private val adjustService: AdjustService,
) : CyreZaViewModel() {

}
