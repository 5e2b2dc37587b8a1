/*
 * Routes each intent from the home screen's list to one action. Card and section toggles go to
 * ToggleHomeScreenCards, refresh intents restart the data fetch for the selected date page, and
 * several intents only set analytics.previousOrigin. Anything else goes to
 * HandleUniversalListIntentUseCase under the screen name "home". All screen state is read from and
 * written through the HomeViewModelStateManger passed to each call, while the handler itself keeps
 * only the last reported ad placement and a mutex that serializes section-key updates made from
 * background coroutines.
 */
package com.belderex.feature.home.domain.usecase

import com.belderex.core.GlobalAdsRepository
import com.belderex.core.a_newstructure.ui.model.RefreshReason
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.feature.home.ui.model.AutoRefresh
import com.belderex.core.universalist.FirstVisibleItemChanged
import com.belderex.feature.home.ui.model.OnClickBreakingNewsCloseBtn
import com.cyreza.core.universallist.ui.model.OnResume
import com.belderex.feature.home.ui.model.OnShowAllAssociationsCollapsed
import com.cyreza.core.universallist.ui.model.OnShowingHeroBanner
import com.cyreza.core.universallist.ui.model.OnShowingStickyFooter
import com.belderex.feature.home.ui.model.OnSwipePage
import com.belderex.feature.home.ui.model.OnTabClicked
import com.cyreza.core.universallist.ui.model.OpenNewsArticle
import com.belderex.feature.home.ui.model.PullToRefresh
import com.belderex.feature.home.ui.model.RefreshBtn
import com.belderex.core.universalist.ToggleAssociationCard
import com.belderex.core.universalist.ToggleCompetitionCard
import com.belderex.core.universalist.ToggleHeaderSection
import com.belderex.core.universalist.ToggleShowAllAssociations
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.belderex.feature.home.ui.model.GoToTodayBtn
import com.belderex.feature.home.ui.model.LiveToggled
import com.belderex.feature.home.ui.model.OnFavoriteCompetitionChipClicked
import com.belderex.feature.home.ui.model.OnFavoriteTeamChipClicked
import com.belderex.feature.home.ui.model.OnNextDayBtnClicked
import com.belderex.feature.home.ui.model.OnVerticalVideoFlameClicked
import com.cyreza.core.news.domain.usecase.GetVerticalVideoStatusUseCase
import com.cyreza.core.news.domain.usecase.GetVerticalVideosUseCase
import com.cyreza.core.news.domain.usecase.MarkVideoAsWatchedUseCase
import com.cyreza.core.news.ui.model.NewsCategoryHeaderUIModel
import com.cyreza.core.news.ui.model.toNavModel
import com.cyreza.core.ui.model.title.LargeTitleExpandToggleUIModel
import com.cyreza.core.universallist.domain.usecase.HandleUniversalListIntentUseCase
import com.cyreza.core.universallist.old_universal_list.global_ads.GlobalAdsState
import com.cyreza.core.universallist.old_universal_list.global_ads.trackLastShownImpression

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Process screen-specific user intents for home screen.
 * Tracks user interactions, coordinates pager state, and manages data refresh.
 * Delegates UI-state updates and background refresh orchestration
 * It delegates the actual work to helper classes, such as [ToggleHomeScreenCards] for card logic.
 */
class HomeIntentHandler(
    private val scope: CoroutineScope,
    private val analytics: CyreZaAnalytics,
    private val toggleHomeScreenCards: ToggleHomeScreenCards,
    private val refreshHomeDataUseCase: RefreshHomeDataUseCase,
    private val logPagerImpressionUseCase: LogPagerImpressionUseCase,
    private val globalAdsRepository: GlobalAdsRepository,
    private val handleUniversalListIntentUseCase: HandleUniversalListIntentUseCase,
    private val markVideoAsWatchedUseCase: MarkVideoAsWatchedUseCase,
    private val getVerticalVideoStatusUseCase: GetVerticalVideoStatusUseCase,
    private val getVerticalVideosUseCase: GetVerticalVideosUseCase
) {
    /**
     * Null until a hero banner or sticky footer intent arrives, then holds "hero" or "footer",
     * whichever came last. Passed as lastShownGlobalAdType whenever an impression is tracked on
     * resume or refresh.
     */
    private var visibilitySource: String? = null
    /**
     * Makes the compare-then-set of sectionKey atomic. Scroll coroutines run on
     * Dispatchers.Default and may overlap, so without the lock two of them with the same new name
     * could both see the old key and both log.
     */
    private val sectionKeyMutex = Mutex()
    companion object

    /**
     * When the caller omits globalAdState, impression tracking works on a freshly constructed
     * GlobalAdsState rather than any state the screen holds.
     */
    fun onIntent(
        intent: UniversalListIntent,
        stateManger: HomeViewModelStateManger,
        globalAdState: GlobalAdsState = GlobalAdsState()
    ) {
        // The flow is captured once, but flow.value is read again at each use, so later reads in
        // the same call see state written earlier, such as the isRefreshing flag.
        val flow = stateManger.uiState
        fun handlePagerIntent(intent: UniversalListIntent, stateManger: HomeViewModelStateManger) {
            // If selectedPageIndex is outside datePager, for example index 0 on an empty pager,
            // getOrNull yields null and the refresh is skipped entirely: no refreshing flag, no
            // job.
            val pagerItem =
                flow.value.datePager.getOrNull(flow.value.selectedPageIndex) ?: return
            // The timestamp is taken before launching, so the fetch targets the page selected when
            // the intent arrived even if the user swipes before the coroutine runs.
            val timeStampInSec = pagerItem.timeStampInSeconds
            // RefreshReason receives true only for PullToRefresh and RefreshBtn, so an AutoRefresh
            // is marked as not user-triggered.
            stateManger.setUiState(
                flow.value.copy(
                    isRefreshing = true,
                    refreshReason = RefreshReason(intent is PullToRefresh || intent is RefreshBtn)
                )
            )

            // Cancelling before storing the new job keeps a single tracked fetch. A second refresh
            // replaces the first rather than adding to it.
            stateManger.cancelFetchDataJob()
            stateManger.setFetchDataJob(
                scope.launch {
                    refreshHomeDataUseCase(timeStampInSec)
                }
            )

        }

        when (intent) {
            is ToggleShowAllAssociations -> {
                toggleHomeScreenCards.toggleShowAllAssociations(
                    intent.expandKey,
                    intent.isExpanded,
                    stateManger
                )
            }

            is ToggleCompetitionCard -> {
                // ToggleCompetitionCard and ToggleAssociationCard both go through the same
                // toggleCard path, keyed only by cardKey.
                toggleHomeScreenCards.toggleCard(
                    cardKey = intent.cardKey,
                    isExpanded = intent.isExpanded,
                    stateManger = stateManger,
                )
            }

            is AutoRefresh -> {
                handlePagerIntent(intent, stateManger)
            }

            is PullToRefresh -> {
                // The refresh starts first; the impression is logged afterwards with the same
                // indices, since handlePagerIntent never changes them. It is logged even when the
                // refresh was skipped.
                handlePagerIntent(intent, stateManger)

                logPagerImpressionUseCase.logImpression(
                    todayPageIndex = stateManger.uiState.value.todayPageIndex,
                    currentPageIndex = stateManger.uiState.value.selectedPageIndex,
                    dismissSource = "pull_to_refresh"
                )

                // visibilitySource may still be null here if no banner or footer has been shown
                // yet.
                globalAdState.trackLastShownImpression(
                    lastShownGlobalAdType = visibilitySource,
                    globalAdsRepository = globalAdsRepository
                )

            }

            is RefreshBtn -> {
                // Same sequence as pull-to-refresh, differing only in the dismissSource label.
                handlePagerIntent(intent, stateManger)

                logPagerImpressionUseCase.logImpression(
                    todayPageIndex = stateManger.uiState.value.todayPageIndex,
                    currentPageIndex = stateManger.uiState.value.selectedPageIndex,
                    dismissSource = "refresh_btn"
                )
                globalAdState.trackLastShownImpression(
                    lastShownGlobalAdType = visibilitySource,
                    globalAdsRepository = globalAdsRepository
                )
            }

            is OnFavoriteCompetitionChipClicked -> analytics.previousOrigin = "home_competition_chip"

            is OnFavoriteTeamChipClicked -> analytics.previousOrigin = "home_favourite_team_chip"

            is OnNextDayBtnClicked -> {
                analytics.previousOrigin = "next_day_btn"
                // On the main thread: the home screen scrolls its pager where the event reaches it,
                // and a pager moved from the scope's background thread never settles.
                scope.launch(Dispatchers.Main) {
                    // The selected index is read when the coroutine runs, not when the intent
                    // arrived. For example, a selected index of 3 emits 4.
                    stateManger.emitPageIndex(stateManger.uiState.value.selectedPageIndex + 1)
                }

            }

            is OnShowAllAssociationsCollapsed -> {
                // Always writes false, whatever the current value.
                stateManger.setUiState(flow.value.copy(showAllAssociationsCollapsed = false))
            }

            is OnTabClicked -> analytics.previousOrigin = "select_tab"

            is OnSwipePage -> analytics.previousOrigin = "swipe_tab"

            is OnShowingHeroBanner -> visibilitySource = "hero"

            is OnShowingStickyFooter -> visibilitySource = "footer"

            is ToggleHeaderSection -> toggleHomeScreenCards.toggleSection(
                uid = intent.uid,
                isExpanded = intent.isExpanded,
                stateManger = stateManger
            )

            is ToggleAssociationCard -> toggleHomeScreenCards.toggleCard(
                cardKey = intent.cardKey,
                isExpanded = intent.isExpanded,
                stateManger = stateManger
            )

            is LiveToggled -> {
                // Inverts the current live flag, so two LiveToggled intents restore the
                // previous value.
                stateManger.setLiveOn(!stateManger.isLiveOn.value)
            }

            is GoToTodayBtn -> analytics.previousOrigin = "go_to_today_btn"

            is OnResume -> {
                // No dismissSource is passed, so logImpression's default for that parameter
                // applies.
                logPagerImpressionUseCase.logImpression(
                    todayPageIndex = flow.value.todayPageIndex,
                    currentPageIndex = flow.value.selectedPageIndex,
                )

                globalAdState.trackLastShownImpression(
                    lastShownGlobalAdType = visibilitySource,
                    globalAdsRepository = globalAdsRepository
                )

            }

            is OnVerticalVideoFlameClicked -> {
                scope.launch {
                    // Reads the page at todayPageIndex, not selectedPageIndex, so the videos come
                    // from today's page whichever page is on screen. An out-of-range index gives
                    // an empty list.
                    val visibleCards = flow.value.daysData.getOrNull(flow.value.todayPageIndex)
                        ?.items ?: emptyList()
                    val videoUiModels =
                        getVerticalVideosUseCase.extractVerticalVideos(visibleCards)
                    val nextVideoToWatch =
                        getVerticalVideoStatusUseCase.getFirstUnwatchedVideo(videoUiModels)

                    // The video is marked as watched before the article is opened. When no video
                    // is returned, the coroutine ends with neither step.
                    nextVideoToWatch?.let { video ->
                        markVideoAsWatchedUseCase.invoke(video.providerNewsId)
                        handleUniversalListIntentUseCase.invoke(
                            intent = OpenNewsArticle(navModel = video.toNavModel()),
                            screenName = "home"
                        )
                    } ?: return@launch

                }
            }

            is OnClickBreakingNewsCloseBtn -> {
                // Unlike the analytics-only branches, this one logs the impression and then still
                // forwards the intent itself to the shared handler.
                logPagerImpressionUseCase.logImpression(
                    todayPageIndex = stateManger.uiState.value.todayPageIndex,
                    currentPageIndex = stateManger.uiState.value.selectedPageIndex,
                    dismissSource = "close_breaking_news_button"
                )

                handleUniversalListIntentUseCase.invoke(
                    intent = intent,
                    screenName = "home"
                )
            }

            is FirstVisibleItemChanged -> {
                // Moved to Dispatchers.Default because resolving the sub-screen name can scan the
                // whole list with findLast.
                scope.launch(Dispatchers.Default) {
                    val subScreenName = when (val item = intent.item) {
                        is LargeTitleExpandToggleUIModel -> {
                            @Suppress("LoopWithTooManyJumpStatements")
                            when (intent.listItems.findLast { card -> card.stableId == item.uid }?.key) {
                                "top_competition" -> "top_matches"
                                "other_competition" -> "other_competitions"
                                else -> ""
                            }
                        }
                        is NewsCategoryHeaderUIModel -> {
                            // News category headers carry their own sub-screen name, used as-is.
                            item.subScreenName
                        }
                        else -> ""
                    }
                    sectionKeyMutex.withLock {
                        // Blank names are never logged, and a name equal to the current sectionKey
                        // is skipped, so scrolling within one section logs once. For example, with
                        // the key "top_matches", another title resolving to "top_matches" is
                        // ignored, while one resolving to "other_competitions" logs and moves the
                        // key.
                        if (subScreenName.isNotBlank() && subScreenName != stateManger.sectionKey.value) {
                            logPagerImpressionUseCase.logImpression(
                                todayPageIndex = flow.value.todayPageIndex,
                                currentPageIndex = flow.value.selectedPageIndex,
                                dismissSource = "scroll_sub_screen",
                                subScreenName = subScreenName
                            )
                            // The key is updated inside the lock, right after logging, so the next
                            // coroutine compares against the new section.
                            stateManger.setSectionKey(subScreenName)
                        }
                    }
                }
            }

            else -> {
                // Every intent not matched above, including the shared list intents, is handled by
                // the universal-list use case under screen name "home".
                handleUniversalListIntentUseCase.invoke(
                    intent = intent,
                    screenName = "home"
                )
            }
        }
    }
}
