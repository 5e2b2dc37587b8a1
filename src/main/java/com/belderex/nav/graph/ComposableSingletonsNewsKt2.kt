/*
 * Opens a news article in NewsArticleWebView using the decoded url plus the newsId, provider and
 * color arguments.
 */
package com.belderex.nav.graph

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belderex.newsfeature.ui.NewsArticleWebView

internal object ComposableSingletonsNewsKt2 {
  @Composable
  @JvmStatic
  fun invoke(
    animatedContentScope: AnimatedContentScope,
    it: NavBackStackEntry,
  ) {
    // Uri.decode turns percent escapes back into characters, for example %3A becomes a colon. A
    // missing url skips decoding and yields an empty string.
    val uri: String = it.arguments?.getString("url")?.let { value -> return@let Uri.decode(value) } ?: ""
    val id: Int = it.arguments?.getInt("newsId") ?: -1
    val provider: String = it.arguments?.getString("provider") ?: ""
    val color: String = it.arguments?.getString("color") ?: ""
    NewsArticleWebView(uri, id, provider, color)
  }
}
