/*
 * Renders one universal-list row as an empty state built from an Info value. The row's height is
 * the list height minus the header height, both read from a composition local. Its call-to-action
 * either runs the Info's own callback or refreshes the list state found under the current list
 * key.
 */
package com.belderex.ui.emptystates

import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.hilt.navigation.compose.hiltViewModel
import com.belderex.core.models.Info
import com.belderex.ui.composition_locals.LocalUniversalListKey
import com.belderex.ui.universal_list.LocalUniversalListEmptyStateDimens
import com.belderex.ui.universal_list.UniversalListItem
import com.belderex.ui.universal_list.UniversalListViewModel
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@Parcelize
class EmptyStateListItem(private val info: Info): UniversalListItem(), Parcelable {
    @Composable
    override fun renderContent() {
        val scope = rememberCoroutineScope()
        val viewModel: UniversalListViewModel = hiltViewModel()
        // The list state is looked up by the key from LocalUniversalListKey, so the refresh below
        // acts on whichever list this item is rendered in.
        val state = viewModel.getState(LocalUniversalListKey.current)
        val density = LocalDensity.current
        val dimens = LocalUniversalListEmptyStateDimens.current
        // Height left for the empty state, converted from pixels
        val heightState = remember(density, dimens) {
            mutableStateOf(
                with(density) {
                    (dimens.listHeight - dimens.headerHeight).toDp()
                }
            )
        }
        val height by heightState

        Box(
            modifier = Modifier
                .height(height)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            EmptyState(
                modifier = Modifier.fillMaxSize(),
                title = info.title ?: "",
                text = info.text,
                img = info.img,
                ctaButton = info.ctaButton ?: "",
                onCtaClick = {
                    if (info.ctaOnClick != null) {
                        info.ctaOnClick?.invoke()
                    } else scope.launch {
                        state.emitRefresh()
                    }
                }
            )
        }
    }

    /**
     * The key comes from info's hashCode, so two items whose Info values hash alike share a key.
     */
    override fun getKey() = info.hashCode().toString()
}
