/*
 * Draws a fixed-width score tile with its text, a background that flashes on blink events, and a
 * progress bar along the bottom edge. A ScoreBoxAnimator from the composition local supplies the
 * events; each one runs a 600 ms linear animation from 0 to 1, and a derived state turns that
 * value into alternating highlight frames. Progress snaps to each new value unless blink is true,
 * in which case it animates after 200 ms. Font scales above 1.2 shrink the text and cap the tile
 * height instead of fixing it.
 */
package com.belderex.ui.match

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.theme.designsystem.multiWeightFamily
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

/**
 * Defaults to null, so a ScoreBox with no provider above it never flashes.
 */
val LocalScoreBoxAnimator = compositionLocalOf<ScoreBoxAnimator?> { null }

@Composable
internal fun ScoreBox(
    modifier: Modifier,
    scoreBoxInfo: MatchStatusInfo,
    width: Dp,
    height: Dp,
    textSize: TextUnit,
    color: Color,
    barHeight: Dp,
    enabled: Boolean,
    blink: Boolean = false,
) {
    val blinkAnim = remember { Animatable(0.0f) }
    val scoreBoxAnimator = LocalScoreBoxAnimator.current
    if (scoreBoxAnimator != null) {
        // The constant key keeps one collector running across recompositions instead of restarting
        // it.
        LaunchedEffect("scoreBoxAnimator") {
            scoreBoxAnimator.blinkEvents.collect {
                // Collection is sequential, so each event plays the full animation, and ending at
                // 0 leaves the tile unhighlighted.
                blinkAnim.snapTo(0f)
                blinkAnim.animateTo(1f, tween(durationMillis = 600, easing = LinearEasing))
                blinkAnim.snapTo(0f)
            }
        }
    }

    // Toggles on and off while the blink animation runs
    val highlighted = remember { derivedStateOf {      
      // The value maps to t from 0 to 6, and odd t means highlighted. For example, 0.1 gives 1
      // (on), 0.3 gives 2 (off), 0.5 gives 3 (on) and 1.0 gives 6 (off), so there are three
      // flashes per event.
      val t = (blinkAnim.value * 6).roundToInt()
      blinkAnim.value != 0f && t % 2 != 0
    } }
    
    val isLoweredFontScale = LocalDensity.current.fontScale > 1.2f
    val isHighlighted = highlighted.value
    Box(
        modifier = modifier.width(width)
    ) {
        Column(
            modifier = Modifier
                .background(scoreBoxInfo.scoreBoxBackground)
                .background(if (isHighlighted) scoreBoxInfo.scoreTextColor else Color.Unspecified)
                .width(width)
                .then(
                    if (isLoweredFontScale) {
                        Modifier.heightIn(max = height)
                    } else {
                        Modifier.height(height)
                    }
                ),            
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // With fill = false the text box takes at most the leftover height rather than being
            // stretched to it.
            Box(
                Modifier.weight(1.0f, fill = false),
                contentAlignment = Alignment.Center
            ) {
                // While highlighted, the score colour fills the tile and the text turns black,
                // which inverts the colours.
                val textColor = if (isHighlighted) Color.Black else scoreBoxInfo.scoreTextColor
                val scale = if (isLoweredFontScale) 0.8f else 1.0f
                Text(
                    text = scoreBoxInfo.scoreText,
                    style = TextStyle(fontWeight = FontWeight.Bold, fontSize = textSize * scale, fontFamily = multiWeightFamily, color = textColor),
                    fontWeight = FontWeight.Bold,
                    softWrap = false,
                    maxLines = 1
                )
            }
        }
        
        // Progress Bar at the very bottom
        val progressAnim = remember { Animatable(0.0f) }
        // Keying on both values means a new progress or blink change cancels the running animation
        // and starts again. Carrying the current velocity keeps the motion continuous after such a
        // restart.
        LaunchedEffect(blink, scoreBoxInfo.progress) {
            if (!blink) {
                progressAnim.snapTo(scoreBoxInfo.progress)
            } else {
                delay(200L)
                progressAnim.animateTo(scoreBoxInfo.progress, initialVelocity = progressAnim.velocity)
            }
        }
        
        // The bar width is the progress fraction of the tile width.
        Box(
            modifier = Modifier
                .height(barHeight)
                .fillMaxWidth(progressAnim.value)
                .align(Alignment.BottomStart)
                .background(CyreZaTheme.colors.progress)
                .align(Alignment.BottomCenter)
        )
    }
}
