/*
 * Defines the match-details pages as singleton objects, each with a string-resource `position`, a
 * route string and hooks for tracking and hiding. Each page's `Content` fetches
 * `MatchDetailsViewModel` through Hilt and caches it in the object, and `trackPage` and `onHide`
 * later work through that cached reference. Until `Content` has been composed once, `trackPage`
 * and `onHide` do nothing. `trackPage` reads the view model's analytics and current state and logs
 * an impression, while `onHide` asks the view model to load a section on the pages that define
 * one.
 */
package com.belderex.matchdetails.compose

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

import com.belderex.core.R
import com.belderex.matchdetails.view_models.MatchDetailsViewModel
import com.belderex.ui.NewPage

/**
 * Each subclass is an object, so a single instance per page is shared by every caller and keeps
 * its fields between compositions.
 */
sealed class Page : NewPage() {

    object Details : Page() {
        /**
         * Holds a string resource id, not a numeric index.
         */
        override val position: Int = R.string.details

        // Keeps the shared view model so the page callbacks can reach it.
        @Composable
        override fun Content() {
            val viewModel = hiltViewModel<MatchDetailsViewModel>()
            // Reassigned on every composition, so the object points at the view model from the
            // latest run of `Content`.
            this.viewModel = viewModel
        }

        override fun trackPage(origin: String) {
            // A null view model or null analytics skips logging without error. The `origin`
            // argument is not passed on; the logged origin is `analytics.previousOrigin`.
            viewModel?.let { viewModel ->
                viewModel.analytics?.let { analytics ->
                    val state = viewModel.pageStateFlow?.value
                    // `detailsId` comes from the view model's `matchId` here, while the other
                    // pages read it from the match in the page state. `matchStatus` is null when
                    // the flow, its value or its match is null.
                    analytics.logPageImpression(
                        screenName = route,
                        origin = analytics.previousOrigin,
                        competitionId = viewModel.competitionId,
                        detailsId = viewModel.matchId,
                        matchStatus = state?.match?.status,
                    )
                }
            }
        }

        /**
         * Sent as the screen name of this page's impressions.
         */
        val route = "match_details"

        /**
         * Empty, so showing this page starts no load.
         */
        override fun onShow() {

        }

        override fun onHide() {

        }

        /**
         * Null until `Content` is composed, and kept afterwards for as long as the object lives.
         */
        private var viewModel: MatchDetailsViewModel? = null
    }

    object Lineup : Page() {
        override val position: Int = R.string.lineup

        @Composable
        override fun Content() {
            val viewModel = hiltViewModel<MatchDetailsViewModel>()
            this.viewModel = viewModel
        }

        override fun trackPage(origin: String) {
            viewModel?.let { viewModel ->
                viewModel.analytics?.let { analytics ->
                    val state = viewModel.pageStateFlow?.value
                    // `detailsId` is the state's match id passed through `toInt`, and it is null
                    // while the state or its match is absent.
                    analytics.logPageImpression(
                        screenName = route,
                        origin = analytics.previousOrigin,
                        competitionId = viewModel.competitionId,
                        detailsId = state?.match?.matchId?.toInt(),
                        matchStatus = state?.match?.status,
                    )
                }
            }
        }

        val route = "match_lineup"

        override fun onShow() {

        }

        /**
         * Leaving the lineup calls `loadLineup(false)`, but only once `Content` has cached a view
         * model.
         */
        override fun onHide() {
            (viewModel)?.loadLineup(false)
        }

        private var viewModel: MatchDetailsViewModel? = null
    }

    object Stats : Page() {
        override val position: Int = R.string.stats

        @Composable
        override fun Content() {
            val viewModel = hiltViewModel<MatchDetailsViewModel>()
            this.viewModel = viewModel
        }

        override fun trackPage(origin: String) {
            viewModel?.let { viewModel ->
                viewModel.analytics?.let { analytics ->
                    val state = viewModel.pageStateFlow?.value
                    analytics.logPageImpression(
                        screenName = route,
                        origin = analytics.previousOrigin,
                        competitionId = viewModel.competitionId,
                        detailsId = state?.match?.matchId?.toInt(),
                        matchStatus = state?.match?.status,
                    )
                }
            }
        }

        val route = "match_stats"

        override fun onShow() {

        }

        /**
         * Leaving the stats page calls `loadStatistics(false)`, and this is skipped while no view
         * model is cached.
         */
        override fun onHide() {
            (viewModel)?.loadStatistics(false)
        }

        private var viewModel: MatchDetailsViewModel? = null
    }

    object Ticker : Page() {
        override val position: Int = R.string.ticker

        @Composable
        override fun Content() {
            val viewModel = hiltViewModel<MatchDetailsViewModel>()
            this.viewModel = viewModel
        }

        override fun trackPage(origin: String) {
            viewModel?.let { viewModel ->
                viewModel.analytics?.let { analytics ->
                    val state = viewModel.pageStateFlow?.value
                    analytics.logPageImpression(
                        screenName = route,
                        origin = analytics.previousOrigin,
                        competitionId = viewModel.competitionId,
                        detailsId = state?.match?.matchId?.toInt(),
                        matchStatus = state?.match?.status,
                    )
                }
            }
        }

        val route = "match_live_ticker"

        override fun onShow() {

        }

        /**
         * Leaving the ticker calls `loadMatchTicker` with no argument, unlike the other pages.
         */
        override fun onHide() {
            (viewModel)?.loadMatchTicker()
        }

        private var viewModel: MatchDetailsViewModel? = null
    }

    object Table : Page() {
        override val position: Int = R.string.table

        @Composable
        override fun Content() {
            val viewModel = hiltViewModel<MatchDetailsViewModel>()
            this.viewModel = viewModel
        }

        override fun trackPage(origin: String) {
            viewModel?.let { viewModel ->
                viewModel.analytics?.let { analytics ->
                    val tablesState = viewModel.tablesStateFlow?.value
                    val pageStateFlow = viewModel.pageStateFlow?.value

                    // With no table state, the impression logs screen `match_standings` and filter
                    // `default`. With `isExpanded` true it logs `extended`, plus the table state's
                    // screen name when that name is non-null.
                    analytics.logPageImpression(
                        screenName = tablesState?.screenName ?: route,
                        origin = analytics.previousOrigin,
                        competitionId = viewModel.competitionId,
                        filter = if (tablesState?.isExpanded == true) "extended" else "default",
                        detailsId = pageStateFlow?.match?.matchId?.toInt(),
                        matchStatus = pageStateFlow?.match?.status,
                    )
                }
            }
        }

        val route = "match_standings"

        override fun onShow() {

        }

        override fun onHide() {
            // Leaving the table calls `loadTable(false)` when a view model has been cached.
            viewModel?.loadTable(false)
        }

        private var viewModel: MatchDetailsViewModel? = null
    }
}
