/*
 * Defines the cup group screen's pages as singleton NewPage subclasses. Table has empty content
 * and no-op hooks. Matches gets CupMatchesViewModel from Hilt while composing and keeps it, so
 * trackPage can log an impression later. Until Matches.Content has composed once, trackPage logs
 * nothing.
 */
package com.belderex.homefeature.cup

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.belderex.core.R
import com.belderex.homefeature.viewmodels.CupMatchesViewModel
import com.belderex.ui.NewPage

sealed class CupGroupPage : NewPage() {
    object Table : CupGroupPage() {
        override val position: Int = R.string.M2

        private val standingsKey: String = "cup_group_standings"

        @Composable
        override fun Content() {
        }

        override fun onShow() {
        }

        override fun onHide() {
        }

        override fun trackPage(origin: String) {
        }
    }

    object Matches : CupGroupPage() {
        /**
         * Because Matches is an object, this field is shared by every use and holds the last
         * ViewModel obtained.
         */
        private var viewModel: CupMatchesViewModel? = null

        override val position: Int = R.string.o0

        @Composable
        override fun Content() {
            viewModel = hiltViewModel<CupMatchesViewModel>()
        }

        override fun onShow() {
        }

        override fun onHide() {
        }

        override fun trackPage(origin: String) {
            // A blank origin falls back to analytics.previousOrigin, or to an empty string when
            // that is null.
            viewModel?.analytics?.logPageImpression(
                screenName = "cup_group_matches",
                origin = origin.ifBlank { viewModel?.analytics?.previousOrigin.orEmpty() },
                groupNumber = viewModel?.groupOrNull,
                competitionId = viewModel?.cupCompetitionId,
            )
        }
    }
}
