/*
 * Shows a chevron icon that swaps with a scale animation whenever the expanded flag changes. The
 * transition spec is built once and remembered, then passed to AnimatedContent, which keys its
 * content on the Boolean and draws one of two icons.
 */
package com.cyreza.core.ui.components.button

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Icon that animates between the expanded and collapsed state.
 *
 */
@Composable
fun ExpandCollapseButton(
    expanded: Boolean
) {
    // The incoming icon scales in only after a 200 ms delay, matching the 200 ms scale-out, so the
    // old icon finishes shrinking first and a full swap takes about 400 ms.
    val transitionSpec: AnimatedContentTransitionScope<Boolean>.() -> ContentTransform = {
        scaleIn(
            animationSpec = tween(200, delayMillis = 200)
        ) togetherWith scaleOut(animationSpec = tween(200))
    }

    // With no keys, the first lambda instance is kept across recompositions.
    val transitionSpecRemember = remember {
        transitionSpec
    }

    AnimatedContent(
        targetState = expanded,
        transitionSpec = transitionSpecRemember,
        label = "expandCollapseIcon"
    ) { isExpanded ->
        if (isExpanded) {
            // A true state draws ExpandMore and false draws ExpandLess.
            Icon(
                imageVector = Icons.Default.ExpandMore,
                contentDescription = "Expand More"
            )
        } else {
            Icon(
                imageVector = Icons.Default.ExpandLess,
                contentDescription = "Expand Less"
            )
        }
    }
}
