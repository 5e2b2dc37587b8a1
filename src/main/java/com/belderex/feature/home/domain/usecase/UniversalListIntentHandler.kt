/*
 * Routes each home-screen list intent to the matching action. Refresh intents mark the screen as
 * loading, replace any running refresh job, and for user-started refreshes also log a pager
 * impression and refresh ads. Card and section toggles go to ToggleHomeScreenCards, click intents
 * go to analytics, and scroll changes work out a sub-screen name in a background coroutine and log
 * it only when it changes. Screen state lives in the HomeViewModelStateManger passed to each call.
 * The handler itself keeps only the last banner placement, which hero and footer intents set and
 * the refresh and resume paths pass to refreshAds.
 */
package com.belderex.feature.home.domain.usecase

import com.belderex.core.GlobalAdsRepository
import com.belderex.core.a_newstructure.ui.model.RefreshReason
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.manager.UIManager
import com.belderex.feature.home.ui.model.AutoRefresh
import com.belderex.feature.home.ui.model.FirstVisibleItemChanged
import com.belderex.feature.home.ui.model.GoToTodayBtn
import com.belderex.feature.home.ui.model.LargeTitleExpandToggleUIModel
import com.belderex.feature.home.ui.model.LiveToggled
import com.belderex.feature.home.ui.model.NewsCategoryHeaderUIModel
import com.belderex.feature.home.ui.model.OnBreakingNewsCardClicked
import com.belderex.feature.home.ui.model.OnClickBreakingNewsCloseBtn
import com.belderex.feature.home.ui.model.OnExpandableAssociationHeaderClicked
import com.belderex.feature.home.ui.model.OnExpandableCompetitionHeaderClicked
import com.belderex.feature.home.ui.model.OnFavoriteCompetitionChipClicked
import com.belderex.feature.home.ui.model.OnFavoriteTeamChipClicked
import com.belderex.feature.home.ui.model.OnMatchDetailsClicked
import com.belderex.feature.home.ui.model.OnNextDayBtnClicked
import com.belderex.feature.home.ui.model.OnShowAllAssociationsCollapsed
import com.belderex.feature.home.ui.model.OnSwipePage
import com.belderex.feature.home.ui.model.OnTabClicked
import com.belderex.feature.home.ui.model.PullToRefresh
import com.belderex.feature.home.ui.model.RefreshBtn
import com.belderex.feature.home.ui.model.ToggleAssociationCard
import com.belderex.feature.home.ui.model.ToggleCompetitionCard
import com.belderex.feature.home.ui.model.ToggleHeaderSection
import com.belderex.feature.home.ui.model.ToggleShowAllAssociations
import com.belderex.feature.home.ui.model.onLargeNewsCardClicked
import com.belderex.feature.home.ui.model.onNewsCategoryCtaButtonClicked
import com.belderex.feature.home.ui.model.onNewsCategoryHeaderClicked
import com.belderex.feature.home.ui.model.onSmallNewsCardClicked
import com.cyreza.ads.ui.model.GlobalAdsState
import com.cyreza.ads.ui.model.refreshAds
import com.cyreza.core.news.domain.usecase.RemoveBreakingNewsUseCase
import com.cyreza.core.universallist.ui.model.OnResume
import com.cyreza.core.universallist.ui.model.OnShowingHeroBanner
import com.cyreza.core.universallist.ui.model.OnShowingStickyFooter
import com.cyreza.core.universallist.ui.model.UniversalListIntent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no screen state of its own apart from bannerPlacement, so one handler can serve any state
 * manager passed to onIntent.
 */
class UniversalListIntentHandler(
    private val scope: CoroutineScope,
    private val analytics: CyreZaAnalytics,
    private val uiManager: UIManager,
    private val toggleHomeScreenCards: ToggleHomeScreenCards,
    private val refreshHomeDataUseCase: RefreshHomeDataUseCase,
    private val logPagerImpressionUseCase: LogPagerImpressionUseCase,
    private val getHomeSubscreenNameUseCase: GetHomeSubscreenNameUseCase,
    private val globalAdsRepository: GlobalAdsRepository,
    private val removeBreakingNewsUseCase: RemoveBreakingNewsUseCase,
) {
    /**
     * Stays null until a hero or footer banner intent arrives, and the later of the two wins. It
     * is passed to refreshAds as it is, so refreshes before either intent pass null.
     */
    private var bannerPlacement: String? = null
    companion object

    /**
     * Returns as soon as the branch has run or launched its coroutine, so launched work finishes
     * later. If the caller omits globalAdState, a fresh GlobalAdsState() is used.
     */
    fun onIntent(
        intent: UniversalListIntent,
        stateManger: HomeViewModelStateManger,
        globalAdState: GlobalAdsState = GlobalAdsState(),
    ) {
        // The code reads _uiState.value again at each use instead of keeping one snapshot, so
        // later reads see whatever updateUiState has stored.
        val _uiState = stateManger.uiState

        when (intent) {
            // All three refresh intents share one branch. PullToRefresh is matched by value, while
            // RefreshBtn and AutoRefresh are matched by type.
            PullToRefresh,
            is RefreshBtn,
            is AutoRefresh,
                -> {

                // Only reload when a date is selected; logging below still runs
                val currentDate =
                    _uiState.value.dates.getOrNull(_uiState.value.currentPage)

                // getOrNull returns null when dates is empty or currentPage is past its end, for
                // example page 5 with three dates. In that case nothing reloads.
                if (currentDate != null) {
                    // The RefreshReason flag is true for a pull or button press and false for
                    // AutoRefresh.
                    stateManger.updateUiState(
                        _uiState.value.copy(
                            isLoading = true,
                            refreshReason = RefreshReason(intent is PullToRefresh || intent is RefreshBtn),
                        )
                    )

                    // The old job is cancelled before the new one is stored, so only the latest
                    // refresh runs. With two quick pulls, the first job is cancelled when the
                    // second is set.
                    stateManger.cancelRefreshJob()
                    stateManger.setRefreshJob(
                        scope.launch {
                            // The refresh takes the selected date's timestamp, while the
                            // impression logging below takes the page index.
                            refreshHomeDataUseCase.refresh(
                                date = currentDate.timestamp,
                            )
                        }
                    )
                }

                // Only refreshes started by the user log an impression and refresh ads.
                // AutoRefresh stops after the reload step.
                when (intent) {
                    is PullToRefresh,
                    is RefreshBtn,
                        -> {
                        // The else branch can't be reached, because the enclosing when lets only
                        // these two types through.
                        val triggerType =
                            when (intent) {
                                is PullToRefresh ->
                                    "pull_to_refresh"

                                is RefreshBtn ->
                                    "refresh_btn"

                                else -> throw IllegalStateException("Unexpected intent type")
                            }

                        // The date argument here is the currentPage index.
                        logPagerImpressionUseCase.logPagerImpression(
                            screenName =
                                _uiState.value.screenName,
                            date =
                                _uiState.value.currentPage,
                            trigger =
                                triggerType,
                        )

                        refreshAds(
                            globalAdState,
                            bannerPlacement,
                            globalAdsRepository
                        )
                    }

                    else -> Unit
                }
            }

            is LiveToggled -> {
                // The new value is the negation of the current one, so two toggles in a row bring
                // live mode back to where it started.
                stateManger.setLiveMode(!stateManger.isLiveMode.value)
            }

            is ToggleCompetitionCard -> {
                // The expanded flag comes from the intent and is forwarded without change.
                toggleHomeScreenCards.toggleCard(
                    cardKey = intent.cardKey,
                    isExpanded = intent.isExpanded,
                    stateManger = stateManger,
                )
            }

            is ToggleAssociationCard -> {
                // Association cards use the same toggleCard path as competition cards; their key
                // goes in as cardKey.
                toggleHomeScreenCards.toggleCard(
                    cardKey = intent.cardKey,
                    isExpanded = intent.isExpanded,
                    stateManger = stateManger,
                )
            }

            is ToggleHeaderSection -> {
                // Sections are identified by uid rather than by cardKey.
                toggleHomeScreenCards.toggleSection(
                    uid = intent.uid,
                    isExpanded = intent.isExpanded,
                    stateManger = stateManger,
                )
            }

            is ToggleShowAllAssociations -> {
                toggleHomeScreenCards.toggleShowAllAssociations(
                    key = intent.expandKey,
                    isExpanded = intent.isExpanded,
                    stateManger = stateManger
                )
            }

            is GoToTodayBtn -> {
                analytics.trackClick("go_to_today_btn")
            }

            is FirstVisibleItemChanged -> {
                // This runs on Dispatchers.Default after onIntent has returned, so the state it
                // reads is the state when the coroutine runs.
                scope.launch(Dispatchers.Default) {
                    val subScreenName =
                        when (intent.item) {
                            is LargeTitleExpandToggleUIModel -> {
                                // If more than one list item has a label equal to the item's uid,
                                // the last one decides.
                                val listItem =
                                    intent.listItems.lastOrNull {
                                        it.label == intent.item.uid
                                    }

                                // Only these two descriptions map to a name. Any other
                                // description, or no matching item, gives an empty string, and
                                // nothing is logged.
                                when (listItem?.description) {
                                    "top_competition" -> "top_matches"
                                    "other_competition" -> "other_competitions"
                                    else -> ""
                                }
                            }

                            is NewsCategoryHeaderUIModel -> intent.item.subScreenName

                            else -> ""
                        }
                    // Logging happens only when the name changes. Scrolling from "top_matches" to
                    // "top_matches" logs nothing, while moving on to "other_competitions" logs
                    // once.
                    if (
                        subScreenName.isNotBlank() &&
                        subScreenName !=
                        stateManger.currentSubScreenName.value
                    ) {
                        // Unlike the other calls here, the sub-screen name is passed positionally
                        // after the named arguments.
                        logPagerImpressionUseCase.logPagerImpression(
                            screenName =
                                _uiState.value.screenName,
                            date =
                                _uiState.value.currentPage,
                            trigger =
                                "scroll_sub_screen",
                            subScreenName,
                        )

                        // The name is stored after logging, so the next scroll event compares
                        // against it and the same sub-screen isn't logged twice.
                        stateManger.setCurrentSubScreenName(
                            subScreenName,
                        )
                    }
                }
            }

            is OnFavoriteCompetitionChipClicked -> {
                // Each of the click intents from here on only records an analytics click under its
                // own fixed name.
                analytics.trackClick("home_competition_chip")
            }

            is OnFavoriteTeamChipClicked -> {
                analytics.trackClick("home_favourite_team_chip")
            }

            is OnBreakingNewsCardClicked -> {
                analytics.trackClick("home_breaking_news_card")
            }

            is onLargeNewsCardClicked -> {
                analytics.trackClick("home_large_news_card")
            }

            is onSmallNewsCardClicked -> {
                analytics.trackClick("home_small_news_card")
            }

            is onNewsCategoryHeaderClicked -> {
                analytics.trackClick("home_news_category_header")
            }

            is onNewsCategoryCtaButtonClicked -> {
                analytics.trackClick("home_news_category_cta")
            }

            is OnExpandableCompetitionHeaderClicked -> {
                analytics.trackClick("home_expandable_competition_header")
            }

            is OnExpandableAssociationHeaderClicked -> {
                analytics.trackClick("home_expandable_association_header")
            }

            is OnMatchDetailsClicked -> {
                analytics.trackClick("home_match_details")
            }

            is OnNextDayBtnClicked -> {
                // The click is tracked right away, while the page change happens in the coroutine
                // below.
                analytics.trackClick("next_day_btn")

                scope.launch {
                    // The target page is currentPage plus one, read when the coroutine runs. From
                    // page 2, for example, it scrolls to page 3.
                    stateManger.scrollToPage(
                        (
                                stateManger.uiState.value
                                        ).currentPage + 1
                    )
                }
            }

            is OnShowAllAssociationsCollapsed -> {
                // This only collapses the list. Expanding it goes through
                // ToggleShowAllAssociations.
                stateManger.updateUiState(
                    _uiState.value.copy(
                        isShowAllAssociationsExpanded = false
                    )
                )
            }

            is OnTabClicked -> {
                analytics.trackClick("select_tab")
            }

            is OnSwipePage -> {
                analytics.trackClick("swipe_tab")
            }

            is OnShowingHeroBanner -> {
                // The placement is recorded so that later refreshAds calls on refresh or resume
                // use "hero".
                bannerPlacement = "hero"
            }

            is OnShowingStickyFooter -> {
                // Overwrites any earlier "hero" value, so the last banner shown decides the
                // placement.
                bannerPlacement = "footer"
            }

            is OnResume -> {
                // This impression call passes no trigger, unlike the other calls in this handler.
                logPagerImpressionUseCase.logPagerImpression(
                    screenName =
                        _uiState.value.screenName,
                    date =
                        _uiState.value.currentPage,
                )
                // Resuming refreshes ads with whatever placement was last recorded, or null if no
                // banner intent has arrived.
                refreshAds(
                    globalAdState,
                    bannerPlacement,
                    globalAdsRepository
                )
            }

            is OnClickBreakingNewsCloseBtn -> {
                // This is called directly on the caller's thread rather than launched in scope,
                // and it runs before the impression below is logged.
                removeBreakingNewsUseCase.remove(intent.newsId)

                // The call reads stateManger.uiState directly, which is the same holder as
                // _uiState.
                logPagerImpressionUseCase.logPagerImpression(
                    screenName =
                        (
                                stateManger.uiState.value
                                ).screenName,
                    date =
                        (
                                stateManger.uiState.value
                                ).currentPage,
                    trigger =
                        "close_breaking_news_button",
                )
            }

            else -> {
                // Any intent not matched above goes to UIManager inside a coroutine, so onIntent
                // returns before UIManager handles it.
                scope.launch {
                    uiManager.handleIntent(intent)
                }
            }
        }
    }
}
