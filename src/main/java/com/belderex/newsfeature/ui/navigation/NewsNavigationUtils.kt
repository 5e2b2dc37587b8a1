/*
 * Adds NavController extensions that build news category and article routes through ScreenRoutes
 * and open them with navigateClearingStack.
 */
package com.belderex.newsfeature.ui.navigation

import androidx.navigation.NavController
import com.belderex.core.navigation.NewsNavModel
import com.belderex.core.navigation.navigateClearingStack
import com.belderex.navigation.ScreenRoutes

fun NavController.navigateToNewsCategory(
    categoryId : Int,
    categoryName : String,
    maxStackLimit : Int
) {
    // The stack-trimming rule lives in navigateClearingStack; maxStackLimit is forwarded
    // unchanged, so the caller decides the limit.
    navigateClearingStack(ScreenRoutes.newsCategoryRoute(categoryId, categoryName), maxStackLimit)
}

fun NavController.navigateToNewsScreen(
    newsNavModel: NewsNavModel,
    maxStackLimit : Int) {
    // The NewsNavModel fields are passed by position, so their order must match the parameters of
    // newsArticleChromeRoute.
    navigateClearingStack(ScreenRoutes.newsArticleChromeRoute(
        newsNavModel.url, newsNavModel.urlAdFree,
        newsNavModel.newsId, newsNavModel.provider,
        newsNavModel.color,
        newsNavModel.detailsType, newsNavModel.providerId, newsNavModel.isPremium,
        newsNavModel.trigger
    ), maxStackLimit)
}
