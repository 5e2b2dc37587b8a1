/*
 * Draws a calendar icon as a clickable app bar action that gives a long-press haptic pulse and
 * then calls the caller's onClick. After each layout pass, it writes the icon's root position and
 * pixel size into four live values on a RoundsViewModel, which defaults to a Hilt-provided
 * instance. Anything reading those values can find where the icon sits on screen.
 */
package com.belderex.competitionfeature.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belderex.competitionfeature.view_models.RoundsViewModel
import com.cyreza.core.ui.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import kotlin.math.roundToInt

@Composable
fun RoundsPickerAction(
    modifier: Modifier = Modifier,
    model: RoundsViewModel = hiltViewModel(),
    onClick: () -> Unit
) {
    // The feedback handle is read here because a CompositionLocal can only be read during
    // composition, not inside the click lambda.
    val haptic = LocalHapticFeedback.current
    // The remember call keeps one interaction source across recompositions, so the ripple stays
    // tied to the same press state.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // Here fillMaxHeight comes before clickable, so the touch area spans the parent's full height.
    // The padding comes after clickable, so the 16dp side margins are tappable too.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false)
            ) {
                // The haptic pulse fires before onClick, so feedback comes even if the callback is
                // slow.
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onClick()
            }
            .padding(start = 16.dp, end = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_calendar),
            contentDescription = "Calendar",
            modifier = Modifier
                // Reports the icon's position and size to the view model
                .onGloballyPositioned {
                    // Runs after layout whenever the icon's placement changes. Root x goes to
                    // roundsPickerXLive and root y to roundsPickerYLive, rounded to whole pixels,
                    // e.g. 312.6 becomes 313.
                    model.roundsPickerXLive.value =
                        it.positionInRoot().x.roundToInt()
                    model.roundsPickerYLive.value =
                        it.positionInRoot().y.roundToInt()
                    // Width and height are already whole pixels for the 24.dp icon set below, so
                    // at density 2.0 both are 48.
                    model.roundsPickerWidthLive.value = it.size.width
                    model.roundsPickerHeightLive.value = it.size.height
                }
                .size(24.dp),
            colorFilter = ColorFilter.tint(CyreZaTheme.colors.iconTint)
        )
    }
}
