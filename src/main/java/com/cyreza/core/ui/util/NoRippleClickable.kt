/*
 * Provides click modifiers that differ in visual feedback and in whether they attach at all. One
 * has no indication, two conditional variants add a click handler only when enabled, and one uses
 * an unbounded ripple. Each body runs inside composed, so remember can keep per-element state
 * across recompositions.
 */
package com.cyreza.core.ui.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.noRippleClickable(
    onClick: () -> Unit
) = composed {
    // Remembered so each element keeps a single interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // The wrapper lambda is rebuilt only when onClick changes, so clickable gets the same instance
    // otherwise.
    val runOnClick = remember(onClick) { { onClick() } }

    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = runOnClick
    )
}

fun Modifier.clickableIf(
    enabled: Boolean,
    onClick: () -> Unit
) = composed {
    // When disabled, the factory returns its receiver unchanged and adds no click handling.
    if (enabled) {
        clickable { onClick() }
    } else {
        this
    }
}

fun Modifier.clickableIfNoRipple(
    enabled: Boolean,
    onClick: () -> Unit
) = composed {
    if (enabled) {
        noRippleClickable { onClick() }
    } else {
        this
    }
}

fun Modifier.rippleClickable(
    onClick: () -> Unit
) = composed {
    // Unbounded, so the ripple can spread beyond the element's bounds.
    val ripple = ripple(bounded = false)
    val interactionSource = remember { MutableInteractionSource() }
    val runOnClick = remember(onClick) { { onClick() } }

    clickable(
        interactionSource = interactionSource,
        indication = ripple,
        onClick = runOnClick
    )
}
