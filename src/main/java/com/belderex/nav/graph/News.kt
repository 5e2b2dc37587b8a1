/*
 * Registers the news destinations. These are a category screen keyed by an integer id with an
 * optional name, an article screen with four required path arguments, and a browser-style article
 * route whose pattern is handed to addChromeDestination.
 */
package com.belderex.nav.graph

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.belderex.core.navigation.customComposable
import com.belderex.nav.addChromeDestination

@Suppress("ktlint:standard:max-line-length")
fun NavGraphBuilder.addNewsDestinations() {
    // The empty default for name lets news/categories/7 resolve without a ?name query part.
    val categoryArguments =
        listOf(
            navArgument("categoryId") { this.type = NavType.IntType },
            navArgument("name") {
                this.type = NavType.StringType
                this.defaultValue = ""
            },
        )
    customComposable(
        "news/categories/{categoryId}?name={name}",
        arguments = categoryArguments,
        content = NewsComposableSingletons.categoryDestination,
    )
    // All four are path segments without defaults, so each must be present, and a url value has to
    // be URI-encoded to fit into a single segment.
    val articleArguments =
        listOf(
            navArgument("url") { this.type = NavType.StringType },
            navArgument("newsId") { this.type = NavType.IntType },
            navArgument("provider") { this.type = NavType.StringType },
            navArgument("color") { this.type = NavType.StringType },
        )
    customComposable(
        "news/article/{url}/{newsId}/{provider}/{color}",
        arguments = articleArguments,
        content = NewsComposableSingletons.articleDestination,
    )
    // Only the route pattern is passed here, so the types of its nine query parameters are set
    // inside addChromeDestination.
    addChromeDestination(
        "news/article/chrome/?url={url}&urlAdfree={urlAdfree}&newsId={newsId}&provider={provider}&color={color}&detailsType={detailsType}&providerId={providerId}&isPremium={isPremium}&trigger={trigger}",
    )
}
