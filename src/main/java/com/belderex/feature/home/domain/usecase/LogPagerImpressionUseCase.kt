/*
 * Logs a home screen impression asynchronously: logImpression launches a coroutine on the injected
 * scope and returns at once. An explicit dismissSource or subScreenName takes precedence.
 * Otherwise the origin comes from analytics.getPreviousOrigin() and the subscreen name from
 * GetHomeSubscreenNameUseCase, using today's and the current page index.
 */
package com.belderex.feature.home.domain.usecase

import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.premium.PremiumManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LogPagerImpressionUseCase(
    private val analytics: CyreZaAnalytics,
    private val premiumManager: PremiumManager,
    private val scope: CoroutineScope,
    private val getHomeSubscreenNameUseCase: GetHomeSubscreenNameUseCase
) {
    fun logImpression(
        todayPageIndex: Int,
        currentPageIndex: Int,
        dismissSource: String? = null,
        subScreenName: String? = null
    ) {
        // Premium status and new follows are read when this coroutine runs, not when logImpression
        // is called.
        scope.launch {
            analytics.logScreenImpression(
                screen = "home",
                origin = dismissSource ?: analytics.getPreviousOrigin(),
                isPremium = premiumManager.isPremium,
                hasNewFollows = premiumManager.hasNewFollows(),
                subscreenName = subScreenName
                    ?: getHomeSubscreenNameUseCase.getSubscreenName(
                        todayPageIndex,
                        currentPageIndex
                    )
            )
        }
    }
}
