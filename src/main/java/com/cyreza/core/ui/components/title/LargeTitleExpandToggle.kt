/*
 * Maps a LargeTitleExpandToggleUIState onto CustomLargeTitle. The title comes from the state, the
 * indicator slot shows a live Indicator while showLive is true, and the trailing slot holds an
 * ExpandCollapseButton. A tap is reported through onIntent; no state is changed here.
 */
package com.cyreza.core.ui.components.title

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import com.belderex.core.universalist.ToggleHeaderSection
import com.cyreza.core.ui.components.button.ExpandCollapseButton
import com.cyreza.core.ui.model.title.LargeTitleExpandToggleUIState
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun LargeTitleExpandToggle(
    state: LargeTitleExpandToggleUIState,
    onIntent: (ToggleHeaderSection) -> Unit,
) {
    // The indicator fades in, but its exit uses a 0 ms tween, so it vanishes at once when showLive
    // turns false. The click event carries the uid and the current expanded value, not the toggled
    // one.
    CustomLargeTitle(
        title = state.title,
        indicator = {
            AnimatedVisibility(
                visible = state.showLive,
                enter = fadeIn(),
                exit = fadeOut(animationSpec = tween(durationMillis = 0))
            ) {
                Indicator(color = CyreZaTheme.colors.errorColor)
            }
        },
            onClick = { onIntent(ToggleHeaderSection(state.uid, state.expanded)) },
            trailing = {
                ExpandCollapseButton(state.expanded)
            }
        )
    }
