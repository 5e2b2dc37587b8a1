/*
 * Holds shared composable lambdas for an analytics debug view, each stored once as a field of one
 * object. One lambda shows the first segment of an event string, split on "<br>", under a small
 * label. The other two are a one-dp gap for lazy list items and a rounded "Scroll to top" pill.
 * The pill's shadow and background use the same 50.dp corner shape.
 */
package com.belderex.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belderex.ui.basics.RichText
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

internal object ComposableSingletonsAnalyticsDebugViewKt {
  /** lambda-1 */
  @JvmField
  val lambda1: @Composable AnimatedContentScope.(String) -> Unit = { item ->
    Column(
      modifier = Modifier
        .padding(horizontal = 2.dp)
        .fillMaxWidth(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {

      // The "LATEST EVENT" label appears only for non-blank text, but the RichText below is
      // composed in every case.
      if (item.isNotBlank()) {
        Text(
          text = "LATEST EVENT",
          style = CyreZaTheme.typography.bodySmall.copy(fontSize = 8.sp),
        )
      }
      // Only the part before the first "<br>" is shown, so "Login<br>user=42" renders "Login".
      // Text without "<br>" is shown whole, because split then returns the full string as its
      // single element.
      RichText(
        text = item.split("<br>").firstOrNull() ?: "",
        textStyle = CyreZaTheme.typography.body.copy(fontWeight = FontWeight.Bold),
      )
    }
  }

  /** lambda-2 */
  @JvmField
  val lambda2: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.height(1.dp))
  }

  /** lambda-3 */
  @JvmField
  val lambda3: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
      text = "Scroll to top",
      modifier = Modifier
        .shadow(
          elevation = 2.dp,
          shape = RoundedCornerShape(50.dp),
        )
        .background(
          color = CyreZaTheme.colors.background,
          shape = RoundedCornerShape(50.dp),
        )
        .padding(10.dp),
      color = CyreZaTheme.colors.onBackground,
      fontSize = 12.sp,
    )
  }
}
