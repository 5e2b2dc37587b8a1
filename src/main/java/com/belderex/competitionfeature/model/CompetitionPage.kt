/*
 * Models the competition screen's tabs as a sealed hierarchy, each giving a string resource id as
 * position, show and hide hooks, a trackPage call and a Composable Content. Most pages forward
 * these hooks to lambdas with a CompetitionPage receiver that default to no-ops, so a page built
 * without arguments does nothing. Matches instead holds a RoundsViewModel that its Content obtains
 * through Hilt, and its trackPage logs an impression only after Content has run.
 */
package com.belderex.competitionfeature.model

import androidx.compose.runtime.Composable

import com.belderex.competitionfeature.view_models.RoundsViewModel
import com.belderex.core.R
import com.belderex.ui.NewPage

sealed class CompetitionPage : NewPage() {
    data class News(
        private val onPause: CompetitionPage.() -> Unit = {},
        private val onResume: CompetitionPage.() -> Unit = {},
        private val trackPage: CompetitionPage.(String) -> Unit = {},
    ) : CompetitionPage() {
        public override val position: Int get() = R.string.t
        override fun onShow() = onPause(this@News)
        override fun onHide() = onResume(this@News)
        // The two-argument call resolves to the trackPage lambda property, not to this
        // one-argument override, so it does not recurse.
        override fun trackPage(origin: String) = trackPage(this@News, origin)

        @Composable
        override fun Content() = Unit
        val pageName: String get() = "competition_news"
    }

    data class Scorers(
        private val onResume: CompetitionPage.() -> Unit = {},
        private val trackPage: CompetitionPage.(String) -> Unit = {},
    ) : CompetitionPage() {
        // Stored once at construction, whereas News exposes its position through a getter.
        public override val position: Int = R.string.competition_tab_scorers
        override fun onShow() = Unit
        override fun onHide() = onResume(this@Scorers)
        override fun trackPage(origin: String) = trackPage(this@Scorers, origin)

        @Composable
        override fun Content() = Unit

        val pageName = "competition_scorers"
    }

    data class Table(
        private val onResume: CompetitionPage.() -> Unit = {},
        private val trackPage: CompetitionPage.(String) -> Unit = {},
    ) : CompetitionPage() {
        public override val position: Int = R.string.competition_tab_tables
        override fun onShow() = Unit
        override fun onHide() = onResume(this@Table)
        override fun trackPage(origin: String) = trackPage(this@Table, origin)

        @Composable
        override fun Content() = Unit

        val pageName = "competition_standings"
    }

    data class Matches(
        private val onResume: CompetitionPage.() -> Unit = {},
    ) : CompetitionPage() {
        public override val position: Int = R.string.competition_tab_matches
        override fun onShow() = Unit
        override fun onHide() = onResume(this@Matches)

        // Obtained in Init so that trackPage can read analytics and round state
        private var viewModel: RoundsViewModel? = null

        // Does nothing while viewModel or its analytics is null.
        override fun trackPage(origin: String) {
            viewModel?.let { vm ->
                vm.analytics?.let { analytics ->
                    analytics.logPageImpression(
                        screenName = pageName,
                        origin = origin.ifBlank { analytics.previousOrigin },
                        roundNumber = viewModel?.currentRound.takeUnless { it == -1 },
                    )
                }
            }
        }

        @Composable
        override fun Content() {
            // Runs on every composition of this tab and reassigns the field with the
            // RoundsViewModel that hiltViewModel returns, which trackPage then reads.
            viewModel = androidx.hilt.navigation.compose.hiltViewModel<RoundsViewModel>()
        }

        // Sent as the screenName of each impression this page logs.
        val pageName = "competition_matches"
    }

    data class Highlights(
        private val onPause: CompetitionPage.() -> Unit = {},
        private val onResume: CompetitionPage.() -> Unit = {},
        private val trackPage: CompetitionPage.(String) -> Unit = {},
    ) : CompetitionPage() {
        public override val position: Int get() = R.string.x
        override fun onShow() = onPause(this@Highlights)
        override fun onHide() = onResume(this@Highlights)
        override fun trackPage(origin: String) = trackPage(this@Highlights, origin)

        @Composable
        override fun Content() = Unit
        val pageName: String get() = "competition_highlights"
    }
}
