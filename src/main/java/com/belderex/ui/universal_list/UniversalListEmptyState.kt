/*
 * Shows a list's placeholder: a full-width, padded, centred box sized from the empty-state dimens,
 * holding either the caller's custom empty state or an error view. The last non-null resource is
 * kept in state, so the view does not clear when dataError turns null.
 */
package com.belderex.ui.universal_list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.belderex.core.base.util.Resource
import com.belderex.ui.emptystates.dataErrorEmptyState

@Composable
fun UniversalListEmptyState(
    dataError: Resource<*>?,
    dataErrorAction: () -> Unit,
    customEmptyState: @Composable () -> Unit,
    showCustomEmptyState: Boolean = false
) {
    val density = LocalDensity.current
    val dimens = LocalUniversalListEmptyStateDimens.current
    // The difference is converted to dp with the current density, e.g. 1000 minus 200 at density 2
    // gives 400.dp, and it is recomputed only when density or dimens change.
    val customHeight = remember(density, dimens) {
        mutableStateOf(with(density) {
            (dimens.minHeight - dimens.navigationHeightPadding).toDp()
        })
    }
    Box(
        modifier = Modifier
            .defaultMinSize(minHeight = customHeight.value)
            .fillMaxWidth()
            .padding(30.dp),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = false,
    ) {
        // Holds the last non-null resource
        val compositionDataError = remember {
            mutableStateOf<Resource<*>?>(null)
        }
        // Runs after composition, so a new error appears on the following recomposition, and null
        // values are skipped.
        LaunchedEffect(dataError) {
            dataError?.let {
                compositionDataError.value = it
            }
        }

        when {
            // The flag wins. Otherwise a kept resource with content shows the error view, one
            // without content shows the custom state, and before any resource arrives the box
            // stays empty.
            showCustomEmptyState -> customEmptyState()
            compositionDataError.value?.content != null -> {
                dataErrorEmptyState(
                    dataError = compositionDataError.value,
                    dataErrorAction = dataErrorAction
                )
            }
            compositionDataError.value != null -> {
                customEmptyState()
            }
        }
    }
}
