package com.cyreza.core.universallist.domain.usecase

import com.belderex.core.a_newstructure.domain.model.NewsType
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.manager.UIManager
import com.belderex.core.universalist.OnBreakingNewsCardClicked
import com.belderex.core.universalist.OnClickBreakingNewsCloseBtn
import com.belderex.core.universalist.OnExpandableAssociationHeaderClicked
import com.belderex.core.universalist.OnExpandableCompetitionHeaderClicked
import com.belderex.core.universalist.OnLargeNewsCardClicked
import com.belderex.core.universalist.OnMatchDetailsClicked
import com.belderex.core.universalist.OnNewsCategoryCtaButtonClicked
import com.belderex.core.universalist.OnNewsCategoryHeaderClicked
import com.belderex.core.universalist.OnSmallNewsCardClicked
import com.belderex.core.universalist.OpenCupFinalScreen
import com.belderex.core.universalist.OpenCupGroupScreen
import com.belderex.core.universalist.OpenNewsArticle
import com.belderex.core.universalist.OpenRoundsPicker
import com.belderex.core.universalist.UniversalListIntent
import com.cyreza.core.news.domain.usecase.MarkVideoAsWatchedUseCase
import com.cyreza.core.news.domain.usecase.RemoveBreakingNewsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HandleUniversalListIntentUseCase(
    private val scope: CoroutineScope,
    private val analytics: CyreZaAnalytics,
    private val uiManager: UIManager,
    private val removeBreakingNewsUseCase: RemoveBreakingNewsUseCase,
    private val markVideoAsWatchedUseCase: MarkVideoAsWatchedUseCase,
) {
    operator fun invoke(intent: UniversalListIntent, screenName: String) {
        when (intent) {
            is OnBreakingNewsCardClicked -> {
                // For example, screenName "Home" gives "home_breaking_news_card". The card and
                // header clicks only record an origin and do not navigate.
                val originName = "${screenName}_breaking_news_card".lowercase()
                analytics.setPreviousOrigin(originName)
            }

            is OnLargeNewsCardClicked -> {
                val originName = "${screenName}_large_news_card".lowercase()
                analytics.setPreviousOrigin(originName)
            }

            is OnSmallNewsCardClicked -> {
                val originName = "${screenName}_small_news_card".lowercase()
                analytics.setPreviousOrigin(originName)
            }

            is OnNewsCategoryHeaderClicked -> {
                val originName = "${screenName}_news_category_header".lowercase()
                analytics.setPreviousOrigin(originName)
            }

            is OnNewsCategoryCtaButtonClicked -> {
                val originName = "${screenName}_news_category_cta".lowercase()
                analytics.setPreviousOrigin(originName)
            }

            is OnExpandableCompetitionHeaderClicked -> {
                // The "home_" prefix is fixed whatever screenName is passed.
                analytics.setPreviousOrigin("home_expandable_competition_header")
            }

            is OnExpandableAssociationHeaderClicked -> {
                analytics.setPreviousOrigin("home_expandable_association_header")
            }

            is OnMatchDetailsClicked -> {
                // Only "home" is rewritten. Any other screen name is passed through unchanged and
                // is not lowercased, unlike the card origins above.
                val originName = if (screenName == "home") {
                    "home_match_details"
                } else screenName
                analytics.setPreviousOrigin(originName)
            }

            is OnClickBreakingNewsCloseBtn -> {
                // This runs directly on the caller's thread, not in the scope.
                removeBreakingNewsUseCase(intent.data)
            }

            is OpenNewsArticle -> {
                if (intent.data.type == NewsType.VERTICAL) {
                    // Marking as watched and navigating run in two separate coroutines, so neither
                    // waits for the other and their order is not fixed.
                    scope.launch { markVideoAsWatchedUseCase(intent.data.videoId ?: "") }
                }
                scope.launch { uiManager.navigate(intent) }
            }

            is OpenRoundsPicker -> {
                scope.launch {
                    // Setting the origin and navigating share one coroutine, so the origin is
                    // always recorded before navigation starts.
                    analytics.setPreviousOrigin(intent.origin)

                    uiManager.navigate(intent)
                }
            }

            else -> {
                // Every intent not matched above navigates. Only the cup screens record an origin
                // first.
                scope.launch {
                    if (intent is OpenCupFinalScreen) {
                        analytics.setPreviousOrigin(intent.origin)
                    } else if (intent is OpenCupGroupScreen) {
                        analytics.setPreviousOrigin(intent.origin)
                    }
                    uiManager.navigate(intent)
                }
            }
        }
    }
}
