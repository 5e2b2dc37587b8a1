/*
 * Builds Ad Manager request builders for subclasses, pre-tagged with the app key, the current
 * screen name and, when one is set, the current competition id from analytics.
 */
package com.cyreza.ads.data.service

import com.belderex.core.analytics.CyreZaAnalytics
import com.google.android.gms.ads.admanager.AdManagerAdRequest

abstract class BaseAdTargeting(
    private val analytics: CyreZaAnalytics?,
) {
    protected fun createAdRequestBuilder(): AdManagerAdRequest.Builder {
        val screenName = analytics?.currentScreenName ?: ""
        // A null analytics instance gives an empty screen name and -1, so only "app" and
        // "screen_name" are added.
        val competitionId = analytics?.currentCompetitionId ?: -1
        return AdManagerAdRequest.Builder()
            .addCustomTargeting("app", "ta")
            .addCustomTargeting("screen_name", screenName)
            .apply {
                // -1 means no competition is selected
                if (competitionId != -1) {
                    addCustomTargeting("competition_id", competitionId.toString())
                }
            }
    }
}
