/*
 * Renders an in-app match notification with a centered title, an optional second line, and a row
 * holding the home team icon and name, a middle element and the away team icon and name. The
 * displayScore argument picks the middle element: a light/dark image when it is non-null, or an
 * animated score box built from the match when it is null. Both team icons are placed against
 * scoreBoxRef, so each branch has to constrain that reference. Without it, the icons have no
 * horizontal anchor.
 */
package com.belderex.notifications

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belderex.core.base.util.ui.scaledHeight
import com.belderex.core.base.util.ui.scaledWidth
import com.belderex.core.models.Match
import com.belderex.notifications.utils.teamNameSize
import com.belderex.ui.basics.teamIcon
import com.belderex.ui.match.LocalScoreBoxAnimator
import com.belderex.ui.match.ScoreBox
import com.belderex.ui.match.ScoreBoxAnimator
import com.belderex.ui.match.getScoreBoxInfo
import com.ironsource.sdk.mediation.R
import com.cyreza.core.ui.components.DarkLightImage
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import kotlinx.coroutines.delay

@Composable
public fun MatchInAppNotificationView(
  title: String,
  content: String,
  match: Match,
  animateScore: Boolean,
  displayScore: Boolean? = null,
  notificationImage: String = ""
) {
  // isTablet switches the team icon margins to larger values (26 instead of 16 dp from the top, 30
  // instead of 20 dp from the middle element) and is also passed to teamNameSize.
  val isTablet = booleanResource(R.bool.isTablet)
  // The density supplies fontScale, which the team name size and the score box width and height
  // all take into account.
  val localDensity = LocalDensity.current
  Box(
    modifier = Modifier
  ) {
    var height by remember {
      mutableStateOf(0.dp)
    }
    Column(
      modifier = Modifier.onSizeChanged { size ->
        height = with(localDensity) { size.height.toDp() }
      }
    ) {
      Text(
        text = title,
        modifier = Modifier.padding(vertical = 4.dp).fillMaxWidth(),
        color = CyreZaTheme.colors.onSurface,
        textAlign = TextAlign.Center,
        style = CyreZaTheme.typography.headingSmall
      )
      // Content that is empty or only whitespace drops the second line entirely instead of leaving
      // an empty text row.
      if (content.isNotBlank()) {
        Text(
          text = content,
          modifier = Modifier.fillMaxWidth(),
          color = CyreZaTheme.colors.textSecondary,
          textAlign = TextAlign.Center,
          style = CyreZaTheme.typography.paragraphSmall
        )
      }
      ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
      ) {
        // The five references are taken in a fixed order. The icons anchor to scoreBoxRef, and
        // each name hangs below its own icon.
        val refs = createRefs()
        val homeTeamIcon = refs.component1()
        val homeTeamName = refs.component2()
        val awayTeamIcon = refs.component3()
        val awayTeamName = refs.component4()
        val scoreBoxRef = refs.component5()
        val iconSize = 48.dp
        teamIcon(
          Modifier.size(iconSize).constrainAs(homeTeamIcon) {
            // The home icon's end sits a fixed gap before the middle element's start, and the away
            // icon mirrors this, so the row is laid out around the centered middle element.
            top.linkTo(parent.top, if (!isTablet) 16.dp else 26.dp)
            end.linkTo(scoreBoxRef.start, if (!isTablet) 20.dp else 30.dp)
          },
          match.homeTeamId.toString(),
          true
        )
        Text(
          text = match.homeTeamName,
          modifier = Modifier.constrainAs(homeTeamName) {
            top.linkTo(homeTeamIcon.bottom, 4.dp)
            centerHorizontallyTo(homeTeamIcon)
          }.teamNameSize(localDensity.fontScale, isTablet),
          color = CyreZaTheme.colors.onSurface,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = CyreZaTheme.typography.paragraphSmall
        )
        if (displayScore != null) {
          // Notification image unless blank or the empty placeholder, else a bundled drawable resource id
          val lightImage: Any =
            if (notificationImage.isNotBlank() && !notificationImage.endsWith("empty.png")) notificationImage
            else if (displayScore) 2131231176 else 2131231178
          // The dark image follows the same rule as the light one, so a usable remote image is
          // shown in both themes and only the fallback differs. For example, a notificationImage
          // ending in "empty.png" with displayScore true gives 2131231176 for light and 2131231177
          // for dark.
          val darkImage: Any =
            if (notificationImage.isNotBlank() && !notificationImage.endsWith("empty.png")) notificationImage
            else if (displayScore) 2131231177 else 2131231179
          DarkLightImage(
            modifier = Modifier.size(iconSize).constrainAs(scoreBoxRef) {
              start.linkTo(parent.start)
              end.linkTo(parent.end)
              top.linkTo(homeTeamIcon.top)
              bottom.linkTo(homeTeamIcon.bottom)
            },
            lightImage = lightImage,
            darkImage = darkImage,
            contentDescription = ""
          )
        } else {
          val scoreBoxInfo = match.getScoreBoxInfo()
          // remember keeps one animator across recompositions, so the trigger emitted below
          // reaches the same instance that ScoreBox reads through the composition local.
          val scoreBoxAnimator = remember { ScoreBoxAnimator() }
          // The effect restarts whenever animateScore changes, and a restart cancels any pending
          // delay. After 150 ms it emits a single trigger, and only when animateScore is true.
          LaunchedEffect(animateScore) {
            delay(150L)
            if (animateScore) {
              scoreBoxAnimator.animationTrigger.emit(Unit)
            }
          }
          // Providing the animator through LocalScoreBoxAnimator lets ScoreBox pick up the trigger
          // without it being a parameter.
          CompositionLocalProvider(
            LocalScoreBoxAnimator provides scoreBoxAnimator
          ) {
            ScoreBox(
              Modifier.constrainAs(scoreBoxRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(homeTeamIcon.top)
                bottom.linkTo(homeTeamIcon.bottom)
              },
              scoreBoxInfo,
              scaledWidth(58.dp, 5, scoreBoxInfo.scoreText.length, localDensity.fontScale),
              scaledHeight(32.dp, fontScale = localDensity.fontScale),
              19.sp,
              scoreBoxInfo.scoreTextColor,
              3.dp,
              false
            )
          }
        }
        teamIcon(
          Modifier.size(iconSize).constrainAs(awayTeamIcon) {
            top.linkTo(parent.top, if (!isTablet) 16.dp else 26.dp)
            start.linkTo(scoreBoxRef.end, if (!isTablet) 20.dp else 30.dp)
          },
          match.awayTeamId.toString(),
          true
        )
        // The away name mirrors the home name: a single line, ellipsized, and sized by
        // teamNameSize.
        Text(
          text = match.awayTeamName,
          modifier = Modifier.constrainAs(awayTeamName) {
            top.linkTo(awayTeamIcon.bottom, 4.dp)
            centerHorizontallyTo(awayTeamIcon)
          }.teamNameSize(localDensity.fontScale, isTablet),
          color = CyreZaTheme.colors.onSurface,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = CyreZaTheme.typography.paragraphSmall
        )
      }
    }
  }
}
