/*
 * Lays out a centered, padded, full-width box that is at least as tall as the list minus its top
 * bar. The heights come from LocalDimens, which must be provided or reading it throws. Inside the
 * box, a remembered copy of the last non-null resource decides what to show, so a null resource
 * keeps the previous state.
 */
package com.cyreza.core.universallist.old_universal_list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.belderex.core.base.util.Resource

/**
 * Empty state of a universal list: shows the data error state or the custom empty state
 * once a resource has arrived, or the custom empty state right away when forced.
 */
@Composable
fun UniversalListEmptyState(
    resource: Resource<*>?,
    dataErrorAction: () -> Unit,
    customEmptyState: @Composable () -> Unit,
    forceCustomEmpty: Boolean = false,
) {
    val density = LocalDensity.current
    val dimens = LocalDimens.current

    // Converts px to dp, e.g. list 1200 and topBar 200 at density 2 give 500.dp. It is recomputed
    // only when density or dimens change.
    val maxHeight by remember(density, dimens) {
        mutableStateOf(
            with(density) {
                (dimens.list - dimens.topBar).toDp()
            }
        )
    }

    val contentModifier =
        Modifier
            .defaultMinSize(minHeight = maxHeight)
            .fillMaxWidth()
            .padding(30.dp)

    Box(
        modifier = contentModifier,
        contentAlignment = Alignment.Center,
    ) {
        var resourceState: Resource<*>? by remember {
            mutableStateOf(null)
        }

        // Keep the last non-null resource
        LaunchedEffect(resource) {
            // The effect runs after composition, so a new resource is shown from the next
            // recomposition.
            resourceState = resource ?: return@LaunchedEffect
        }

        when {
            forceCustomEmpty ->
                customEmptyState()

            // An error takes precedence over the custom empty state.
            resourceState?.error != null -> {
                DataErrorEmptyState(
                    resource = resourceState,
                    dataErrorAction = dataErrorAction
                )
            }

            // With no resource seen yet and no forcing, no branch matches and the box stays blank.
            resourceState != null -> {
                customEmptyState()
            }
        }
    }
}
