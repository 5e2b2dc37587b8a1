/*
 * Gives the legal screen its analytics instance and the legal notice URL, which is read from
 * remote config.
 */
package com.belderex.homefeature.settings

import com.belderex.core.RemoteConfigService
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.CyreZaViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LegalScreenViewModel @Inject constructor(
    private val remoteConfigService: RemoteConfigService,
    private val analytics: CyreZaAnalytics
) : CyreZaViewModel() {
    fun getAnalytics() = analytics
    /**
     * Reads the legal_notice_url key and passes the vendor page as the value to use when the key
     * has none.
     */
    fun getLegalNoticeUrl() = remoteConfigService.getString(
        "legal_notice_url",
        "https://app-vendor.example/app/legal_notice.html"
    )
}
