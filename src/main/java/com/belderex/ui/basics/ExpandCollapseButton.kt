/*
 * Shows the ExpandMore icon when expanded is true and ExpandLess otherwise, animating each change
 * with a scale transition.
 */
package com.belderex.ui.basics

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Expand/collapse indicator that depends on [expanded] state.
 * @param expanded Whether open or closed state is indicated.
 */
@Composable
public fun ExpandCollapseButton(expanded: Boolean) {
    // The incoming icon scales in over 200 ms after a 200 ms delay, while the outgoing one scales
    // out over 200 ms, so a swap takes about 400 ms.
    AnimatedContent(
        targetState = expanded,
        transitionSpec = {
            scaleIn(animationSpec = tween(200, 200)) togetherWith scaleOut(
                animationSpec = tween(200)
            )
        },
        label = "expandCollapseIcon"
    ) { showExpandIcon ->
        if (showExpandIcon) Icon(Icons.Filled.ExpandMore, null)
        else Icon(Icons.Filled.ExpandLess, null)
    }
}
