/*
 * Holds fixed composable lambdas built around ScrollableDialog: two AnimatedVisibilityScope
 * blocks, one showing an empty-state message and one a progress spinner in a Box, and five calls
 * that render the dialog with literal strings. The dialog calls share one long title and differ in
 * bottom text and in the DataResource body, covering short, very long, blank and loading content.
 * Each lambda is a single stored value, so every use gets the same instance.
 */
package com.cyreza.core.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.f
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belderex.core.base.util.DataResource
import com.cyreza.core.ui.R

internal object ComposableSingletonsScrollableDialogKt {
  /**
   * The message text is resolved from string resources during composition, so it follows the
   * current configuration's locale.
   */
  val `lambda-1`: @Composable AnimatedVisibilityScope.() -> Unit = {
    EmptyState(
      isButtonVisible = true,
      drawableResource = R.drawable.dialog_empty,
      emptyMessage = stringResource(R.string.dialog_empty_message),
    )
  }

  /**
   * Wraps the spinner in a Box so the modifier and alignment passed here decide where it sits.
   */
  val `lambda-2`: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(modifier = Modifier.f(), contentAlignment = Alignment.Companion.e()) {
      CircularProgressIndicator()
    }
  }

  /**
   * Fills the title, the bottom text and a short Success body, so all three text slots get
   * content.
   */
  val `lambda-3`: @Composable () -> Unit = {
    ScrollableDialog(
      title = "This is a very long title, this is a very",
      bottomText = "This is the bottom text, this is the bottom text, this is the bottom " +
        "text, this is the bottom text",
      body = DataResource.Success("This is the content, this is the content, this is the content, " +
        "this is the content."),
    )
  }

  /**
   * Same title and bottom text as lambda-3, but the body text repeats to a length far beyond any
   * other body here.
   */
  val `lambda-4`: @Composable () -> Unit = {
    ScrollableDialog(
      title = "This is a very long title, this is a very",
      bottomText = "This is the bottom text, this is the bottom text, this is the bottom " +
        "text, this is the bottom text",
      body = DataResource.Success("This is long content, this is long content, this is long content, this is long content, this is long content, this is long content, this is long content, this is long content,this is long content, this is long content, this is long content, this is long content, this is long content,this is long content, this is long content, this is long content, this is long content, this is long content,this is long content, this is long content, this is long content, this is long content, this is long content,this is long content, this is long content, this is long content, this is long content, this is long content,this is long content, this is long content, this is long content, this is long content, this is long content,this is long content, this is long content, this is long content, this is long content, this is long content,this is long content, this is long content, this is long content, this is long content, this is long content,this is long content, this is long content, this is long content, this is long content, this is long content,this is long content, this is long content, this is long content, this is long content, this is long content,this is long content, this is long content, this is long content, this is long content, this is long content,this is long content, this is long content, "),
    )
  }

  /**
   * Omits bottomText, so ScrollableDialog uses its default value for that parameter.
   */
  val `lambda-5`: @Composable () -> Unit = {
    ScrollableDialog(title = "This is a very long title, this is a very",
        body = DataResource.Success("Content"))
  }

  /**
   * Passes DataResource.Loading instead of Success, with no bottom text.
   */
  val `lambda-6`: @Composable () -> Unit = {
    ScrollableDialog(title = "This is a very long title, this is a very",
        body = DataResource.Loading())
  }

  /**
   * Success with an empty string, so the body state is success yet carries no text.
   */
  val `lambda-7`: @Composable () -> Unit = {
    ScrollableDialog(title = "This is a very long title, this is a very",
        body = DataResource.Success(""))
  }
}
