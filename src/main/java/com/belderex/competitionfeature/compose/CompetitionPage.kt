/*
 * Defines the competition screen's pages as a sealed set of NewPage subtypes, each giving a title
 * resource, a tracking name and hooks for init, pause, resume and page tracking. Matches, Table
 * and Scorers are singletons that resolve a Hilt view model from the current
 * LocalViewModelStoreOwner inside Init and keep it in a mutable field. Their trackPage logs only
 * after Init has run in composition; before that the null view model turns it into a no-op. News
 * and Highlights hold no view model and forward pause, resume and tracking to lambdas given at
 * construction, which default to doing nothing.
 */
package com.belderex.competitionfeature.compose

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.belderex.competitionfeature.view_models.RoundsViewModel
import com.belderex.competitionfeature.view_models.ScorersViewModel
import com.belderex.competitionfeature.view_models.TableViewModel
import com.belderex.core.R
import com.belderex.ui.NewPage

sealed class CompetitionPage : NewPage() {

    data object Matches : CompetitionPage() {
        /**
         * Lives on the shared object, so it holds whatever view model the latest Init resolved and
         * is null until the first composition.
         */
        private var roundsViewModel: RoundsViewModel? = null

        @Composable
        override fun Init() {
            val thisViewModelStoreOwner = LocalViewModelStoreOwner.current
            // Throws IllegalStateException when the composition provides no owner, instead of
            // resolving a view model without a store.
            check(thisViewModelStoreOwner != null) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
            // Runs again on every recomposition of Init; for the same owner hiltViewModel hands
            // back the same cached instance.
            roundsViewModel = hiltViewModel<RoundsViewModel>(thisViewModelStoreOwner)
        }

        override fun onResume() {}
        override fun onPause() {}

        /**
         * A blank origin falls back to the analytics object's analyticsScreen, and a currentRound
         * of -1 becomes null; e.g. origin "" with currentRound -1 logs screenName =
         * analyticsScreen and round2 = null.
         */
        override fun trackPage(origin: String) {
            roundsViewModel?.analytics?.let { cyreZaAnalytics ->
                cyreZaAnalytics.logPage(
                    feature = trackingName,
                    screenName = origin.ifBlank { cyreZaAnalytics.analyticsScreen },
                    round = roundsViewModel?.roundFlow?.value,
                    round2 = roundsViewModel?.currentRound?.takeIf { it != -1 },
                )
            }
        }

        override val titleResId: Int
            get() = R.string.y

        val trackingName: String
            get() = "competition_matches"
    }

    /**
     * As a data class, equality and hashCode compare the three lambda references.
     */
    data class News(
        val onPause: CompetitionPage.() -> Unit = {},
        val onResume: CompetitionPage.() -> Unit = {},
        val trackPage: CompetitionPage.(String) -> Unit = {}
    ) : CompetitionPage() {
        @Composable
        override fun Init() {

        }

        override fun onPause() {
            // Resolves to the lambda property rather than this method, because the call passes an
            // argument; the page itself becomes the lambda's receiver.
            onPause(this)
        }

        override fun onResume() {
            onResume(this)
        }

        override fun trackPage(origin: String) {
            // Calls the tracking lambda with this page as receiver and origin as its String
            // argument.
            trackPage(this, origin)
        }

        override val titleResId: Int
            get() = R.string.t
        val trackingName: String
            get() = "competition_news"
    }

    /**
     * Same forwarding shape as News; only the title and tracking name differ.
     */
    data class Highlights(
        val onPause: CompetitionPage.() -> Unit = {},
        val onResume: CompetitionPage.() -> Unit = {},
        val trackPage: CompetitionPage.(String) -> Unit = {}
    ) : CompetitionPage() {
        @Composable
        override fun Init() {

        }

        override fun onPause() {
            onPause(this)
        }

        override fun onResume() {
            onResume(this)
        }

        override fun trackPage(origin: String) {
            trackPage(this, origin)
        }

        override val titleResId: Int
            get() = R.string.x
        val trackingName: String
            get() = "competition_highlights"
    }

    data object Table : CompetitionPage() {
        /**
         * Null until Init runs; until then trackPage logs nothing.
         */
        private var tableViewModel: TableViewModel? = null

        @Composable
        override fun Init() {
            val thisViewModelStoreOwner = LocalViewModelStoreOwner.current
            check(thisViewModelStoreOwner != null) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
            tableViewModel = hiltViewModel<TableViewModel>(thisViewModelStoreOwner)
        }

        override fun onPause() {

        }

        override fun onResume() {

        }

        override fun trackPage(origin: String) {
            tableViewModel?.analytics?.let { cyreZaAnalytics ->
                // Debug message is built but not emitted
                "logging analytics with filter = ${
                    if (tableViewModel?.extendedFlow?.value == true) "extended"
                    else "default"
                }"
                // filter is "extended" only when extendedFlow currently holds true; false, or a
                // missing view model, gives "default". round is selectedRound as it stands.
                cyreZaAnalytics.logPage(
                    feature = trackingName,
                    screenName = origin.ifBlank { cyreZaAnalytics.analyticsScreen },
                    round = tableViewModel?.selectedRound,
                    filter = if (tableViewModel?.extendedFlow?.value == true) "extended"
                    else "default"
                )
            }
        }

        override val titleResId: Int
            get() = R.string.A
        val trackingName: String
            get() = "competition_standings"

    }

    data object Scorers : CompetitionPage() {
        private var scorersViewModel: ScorersViewModel? = null

        @Composable
        override fun Init() {
            val thisViewModelStoreOwner = LocalViewModelStoreOwner.current
            check(thisViewModelStoreOwner != null) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
            scorersViewModel = hiltViewModel<ScorersViewModel>(thisViewModelStoreOwner)
        }

        override fun onPause() {
        }

        override fun onResume() {
        }

        override fun trackPage(origin: String) {
            // Sends competitionId in the round slot; this page logs no filter or second round.
            scorersViewModel?.analytics?.let { cyreZaAnalytics ->
                cyreZaAnalytics.logPage(
                    feature = trackingName,
                    screenName = origin.ifBlank { cyreZaAnalytics.analyticsScreen },
                    round = scorersViewModel?.competitionId
                )
            }
        }

        override val titleResId: Int
            get() = R.string.z
        val trackingName: String
            get() = "competition_scorers"
    }

}
