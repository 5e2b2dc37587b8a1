/*
 * Holds a fixed set of composable lambdas, each rendering one news UI component with hard-coded
 * sample data. Most of them build a NewsCardUIState and pass it, with a no-op onIntent handler, to
 * a card composable, so interaction does nothing. Variants of the same card differ in exactly one
 * field, which isolates how that field changes the layout. The lambdas share no state and can be
 * invoked in any order from within a composition.
 */
package com.cyreza.core.news.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.cyreza.core.news.ui.model.NewsCardUIState
import com.cyreza.core.news.ui.model.NewsCategoryHeaderUIState

/**
 * Every property is a var, so code in this module can swap any lambda for another of the same
 * composable type.
 */
internal object ComposableSingletons {

  /**
   * Baseline breaking card. The next two samples keep the same summary, color and category, and
   * change only the title length or set isHighlighted to true.
   */
  internal var breakingNewsCardPreview: @Composable () -> Unit = {
        BreakingNewsCard(
            news = NewsCardUIState(
                title = "Football elevated to new heights",
                summary = "This is big !!!",
                color = Color.b.l(),
                category = "BREAKING",
            ),
            onIntent = { }
        )
  } /* end breakingNewsCardPreview */

  internal var breakingNewsCardLongTitlePreview: @Composable () -> Unit = {
        BreakingNewsCard(
            news = NewsCardUIState(
                title = "Football elevated to new heights the news is really long and should be wrapped",
                summary = "This is big !!!",
                color = Color.b.l(),
                category = "BREAKING",
            ),
            onIntent = { }
        )
  } /* end breakingNewsCardLongTitlePreview */

  internal var breakingNewsCardHighlightedPreview: @Composable () -> Unit = {
        BreakingNewsCard(
            news = NewsCardUIState(
                title = "Football elevated to new heights",
                summary = "This is big !!!",
                color = Color.b.l(),
                category = "BREAKING",
                isHighlighted = true
            ),
            onIntent = { }
        )
  } /* end breakingNewsCardHighlightedPreview */

  internal var smallNewsCardPreview: @Composable () -> Unit = {
        SmallNewsCard(
            news = NewsCardUIState(
                title = "Football elevated to new heights",
                summary = "This is big !!!",
                color = Color.b.h()
            ),
            onIntent = { }
        )
  } /* end smallNewsCardPreview */

  /**
   * Same as the previous sample except that isLayoutExpanded is true. The large card pair below
   * follows the same pattern.
   */
  internal var smallNewsCardExpandedPreview: @Composable () -> Unit = {
        SmallNewsCard(
            news = NewsCardUIState(
                title = "Football elevated to new heights",
                summary = "This is big !!!",
                color = Color.b.h(),
                isLayoutExpanded = true
            ),
            onIntent = { }
        )
  } /* end smallNewsCardExpandedPreview */

  internal var largeNewsCardPreview: @Composable () -> Unit = {
        LargeNewsCard(
            news = NewsCardUIState(
                title = "Football elevated to new heights",
                summary = "This is big !!!",
                color = Color.b.h()
            ),
            onIntent = { }
        )
  } /* end largeNewsCardPreview */

  internal var largeNewsCardExpandedPreview: @Composable () -> Unit = {
        LargeNewsCard(
            news = NewsCardUIState(
                title = "Football elevated to new heights",
                summary = "This is big !!!",
                color = Color.b.h(),
                isLayoutExpanded = true
            ),
            onIntent = { }
        )
  } /* end largeNewsCardExpandedPreview */

  internal var discoverPlaceholderCardPreview: @Composable () -> Unit = {
        DiscoverPlaceholderCard()
  } /* end discoverPlaceholderCardPreview */

  /**
   * Exercises the header with an empty subtitle and the icon flag on, with iconDegree set to 1.
   */
  internal var newsCategoryHeaderPreview: @Composable () -> Unit = {
        NewsCategoryHeader(
            uiState = NewsCategoryHeaderUIState(
                title = "Sample Title",
                subtitle = "",
                icon = true,
                iconDegree = 1
            ),
            onClick = { }
        )
  } /* end newsCategoryHeaderPreview */

  /**
   * Only title and thumbnail are set, so every other state field keeps its default. Unlike the
   * other cards, it takes playback flags rather than an intent handler, here not playing and with
   * isPreview true.
   */
  internal var verticalVideoNewsCardPreview: @Composable () -> Unit = {
        VerticalVideoNewsCard(
            NewsCardUIState(
                title = "Football Match Highlights: Amazing Goals and Saves",
                thumbnail = "https://example.com/image.jpg",
            ),
            isPlaying = false,
            isPreview = true
        )
  }
}
