/*
 * Hands every request from the view model's pipRequests flow to one PipRequestCollector, built
 * once with the nav controller and the premium-status flag.
 */
package com.belderex.newsfeature.ui.video

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.belderex.newsfeature.ui.view_models.NewsVideoViewModel

// Collects a shared flow, so this never returns normally.
suspend fun observePipRequests(
    newsVideoViewModel: NewsVideoViewModel,
    navController: NavController,
    reportPremiumStatusOnResume: MutableState<Boolean>,
) {
    newsVideoViewModel.pipRequests.collect(PipRequestCollector(navController, reportPremiumStatusOnResume))
}
