/*
 * Handles intents from a shared list screen by tagging the analytics origin, removing breaking
 * news, marking vertical videos as watched, or navigating. Click intents for cards and headers
 * only set analytics.previousOrigin and start no navigation here. The open intents navigate
 * through uiManager inside coroutines launched on the injected scope. Each intent type reaches
 * exactly one branch, and any type not matched by name falls through to plain navigation.
 */
package com.cyreza.core.universallist.domain.usecase

import com.belderex.core.a_newstructure.domain.model.NewsType
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.manager.UIManager
import com.belderex.feature.home.ui.model.OnBreakingNewsCardClicked
import com.belderex.feature.home.ui.model.OnClickBreakingNewsCloseBtn
import com.belderex.feature.home.ui.model.OnExpandableAssociationHeaderClicked
import com.belderex.feature.home.ui.model.OnExpandableCompetitionHeaderClicked
import com.cyreza.core.universallist.ui.model.OnLargeNewsCardClicked
import com.belderex.feature.home.ui.model.OnMatchDetailsClicked
import com.cyreza.core.universallist.ui.model.OnNewsCategoryCtaButtonClicked
import com.cyreza.core.universallist.ui.model.OnNewsCategoryHeaderClicked
import com.cyreza.core.universallist.ui.model.OnSmallNewsCardClicked
import com.cyreza.core.universallist.ui.model.OpenCupFinalScreen
import com.cyreza.core.universallist.ui.model.OpenCupGroupScreen
import com.cyreza.core.universallist.ui.model.OpenNewsArticle
import com.cyreza.core.universallist.ui.model.OpenRoundsPicker
import com.cyreza.core.universallist.ui.model.UniversalListIntent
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
                // The whole string is lowercased, including the screen name, so screenName "Home"
                // gives "home_breaking_news_card".
                val originName = "${screenName}_breaking_news_card".lowercase()
                analytics.previousOrigin = originName
            }

            is OnLargeNewsCardClicked -> {
                val originName = "${screenName}_large_news_card".lowercase()
                analytics.previousOrigin = originName
            }

            is OnSmallNewsCardClicked -> {
                val originName = "${screenName}_small_news_card".lowercase()
                analytics.previousOrigin = originName
            }

            is OnNewsCategoryHeaderClicked -> {
                val originName = "${screenName}_news_category_header".lowercase()
                analytics.previousOrigin = originName
            }

            is OnNewsCategoryCtaButtonClicked -> {
                val originName = "${screenName}_news_category_cta".lowercase()
                analytics.previousOrigin = originName
            }

            is OnExpandableCompetitionHeaderClicked -> {
                // Fixed origin that ignores screenName, so every screen reports the home prefix.
                analytics.previousOrigin = "home_expandable_competition_header"
            }

            is OnExpandableAssociationHeaderClicked -> {
                analytics.previousOrigin = "home_expandable_association_header"
            }

            is OnMatchDetailsClicked -> {
                // Only the exact lowercase "home" is mapped; any other screen name is stored as
                // given, without a suffix and without lowercasing.
                val originName = if (screenName == "home") {
                    "home_match_details"
                } else screenName
                analytics.previousOrigin = originName
            }

            is OnClickBreakingNewsCloseBtn -> {
                // Called directly rather than launched, so it runs on the caller's thread.
                removeBreakingNewsUseCase(intent.newsId)
            }

            is OpenNewsArticle -> {
                if (intent.navModel.newsType == NewsType.VERTICAL) {
                    // A null provider id is passed on as an empty string. Marking and navigation
                    // are separate coroutines, so navigation does not wait for marking to finish.
                    scope.launch { markVideoAsWatchedUseCase(intent.navModel.providerNewsId ?: "") }
                }
                scope.launch { uiManager.navigate(intent) }
            }

            is OpenRoundsPicker -> {
                scope.launch {
                    // The origin is assigned in the same coroutine just before navigate, so it is
                    // set before navigation starts.
                    analytics.previousOrigin = intent.origin

                    uiManager.navigate(intent)
                }
            }

            else -> {
                // Every remaining intent is navigated; only the two cup screen types also set the
                // analytics origin first.
                scope.launch {
                    if (intent is OpenCupFinalScreen) {
                        analytics.previousOrigin = intent.origin
                    } else if (intent is OpenCupGroupScreen) {
                        analytics.previousOrigin = intent.origin
                    }
                    uiManager.navigate(intent)
                }
            }
        }
    }
}
