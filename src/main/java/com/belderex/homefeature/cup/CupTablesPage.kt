/*
 * Declares two cup table pages as subtypes of NewPage: group standings as a singleton object and
 * scorers as a class. Each gives its position as a string resource and keeps a private key string.
 * Their content, show, hide and tracking overrides do nothing.
 */
package com.belderex.homefeature.cup

import androidx.compose.runtime.Composable
import com.belderex.core.R
import com.belderex.ui.NewPage

sealed class CupTablesPage : NewPage() {

    object Groups : CupTablesPage() {

        override val position = R.string.D
        private val key = "cup_all_groups_standings"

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

    /**
     * Scorers is a class, unlike Groups, so each construction makes a separate page instance.
     */
    class Scorers : CupTablesPage() {
        override val position = R.string.z
        private val key = "cup_all_groups_scorers"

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
}
