/*
 * Shows a header that is always visible, with content below it that expands and collapses
 * vertically from its middle. Both overloads share the same column layout and wrap the animated
 * content in BoundsProvider. One overload is driven by a MutableTransitionState that the caller
 * owns and uses a 500 ms tween. The other takes a plain Boolean and uses a medium-low stiffness
 * spring.
 */
package com.cyreza.core.ui.components.expandable_card

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cyreza.core.ui.components.BoundsProvider

/**
 * The caller owns expandedState, so it changes targetState to toggle the card and can read
 * currentState or isIdle to tell when the animation has finished. A state that starts false with a
 * target of true animates in on first composition.
 */
@Composable
fun BaseExpandableCard(
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
    expandedState: MutableTransitionState<Boolean>
) {
    // 避免在每次 recomposition 時新宣告物件，盡量使用 remember 進行持久物件快取
    val enterTransition = remember {
        // Enter and exit both last 500 ms and are anchored at the vertical centre, so the content
        // is revealed and hidden evenly from its middle.
        expandVertically(
            animationSpec = tween(500),
            expandFrom = Alignment.CenterVertically,
        )
    }

    val exitTransition = remember {
        shrinkVertically(
            animationSpec = tween(500),
            shrinkTowards = Alignment.CenterVertically,
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        header()

        BoundsProvider {
            AnimatedVisibility(
                visibleState = expandedState,
                enter = enterTransition,
                exit = exitTransition
            ) {
                content()
            }
        }
    }
}

/**
 * Changing expanded starts the animation. A card first composed with expanded set to true shows
 * its content at once, without animating in.
 */
@Composable
fun BaseExpandableCard(
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
    expanded: Boolean
) {
    // 避免在每次 recomposition 時新宣告物件，盡量使用 remember 進行持久物件快取
    val enterTransition = remember {
        // A spring has no fixed duration, so a toggle in mid-animation carries on from the current
        // motion instead of restarting a timed curve.
        expandVertically(
            animationSpec = spring(
                stiffness = Spring.StiffnessMediumLow,
            ),
            expandFrom = Alignment.CenterVertically,
        )
    }

    val exitTransition = remember {
        shrinkVertically(
            animationSpec = spring(
                stiffness = Spring.StiffnessMediumLow,
            ),
            shrinkTowards = Alignment.CenterVertically,
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        header()

        BoundsProvider {
            AnimatedVisibility(
                visible = expanded,
                enter = enterTransition,
                exit = exitTransition
            ) {
                content()
            }
        }
    }
}
