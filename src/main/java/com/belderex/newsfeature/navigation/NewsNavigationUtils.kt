/*
 * Extension functions on NavController that build routes through ScreenRoutes and navigate to
 * them. One opens a news category screen by id and name. The other opens a news detail screen from
 * a NewsNavModel.
 */
package com.belderex.newsfeature.navigation

import androidx.navigation.NavController
import com.belderex.core.navigation.NewsNavModel
import com.belderex.navigation.ScreenRoutes

fun NavController.navigateToCategory(categoryId: Int, categoryName: String) {
    navigate(
        ScreenRoutes.newsCategoryRoute(categoryId, categoryName),
    )
}

fun NavController.navigateToNewsModel(
    newsNavModel: NewsNavModel,
) {
    // Nine values from the model are forwarded by name, and no other model data reaches the detail
    // route.
    navigate(
        ScreenRoutes.newsDetailRoute(
            newsId = newsNavModel.newsId,
            sportId = newsNavModel.sportId,
            matchdayId = newsNavModel.matchdayId,
            categoryId = newsNavModel.categoryId,
            isVideo = newsNavModel.isVideo,
            open = newsNavModel.open,
            leagueId = newsNavModel.leagueId,
            tid = newsNavModel.tid,
            seasonId = newsNavModel.seasonId,
        )
    )
}
