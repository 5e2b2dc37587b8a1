/*
 * Renders an Info object as a list item: an empty state centered in a box as wide as the screen
 * and as tall as its parent. Its call-to-action either runs the Info's own click handler or, when
 * there is none, emits a refresh on the list state of the screen named by screenNameLocal. The
 * refresh is launched from a coroutine scope tied to this composition. The item's key is derived
 * from the Info's hash code.
 */
package com.cyreza.core.universallist.old_universal_list

import com.cyreza.core.ui.compositionlocals.screenNameLocal
import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.hilt.navigation.compose.hiltViewModel
import com.belderex.core.models.Info
import com.cyreza.core.ui.components.EmptyState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@Parcelize
class EmptyStateListItem(
    private val info: Info
) : UniversalListItem(), Parcelable {

    @Composable
    override fun ListComposable() {
        val coroutineScope = rememberCoroutineScope()
        val listViewModel: UniversalListViewModel = hiltViewModel()
        // The state is looked up by the current screen name, so the fallback refresh reaches the
        // list of whichever screen hosts this item.
        val screenState = listViewModel.getScreenState(screenNameLocal.current)
        val density = LocalDensity.current
        val dimens = LocalConfiguration.current
        // This converts screenWidthDp to pixels and back to dp, which keeps the dp value (360
        // gives 360.dp, apart from float rounding). It is recomputed only when density or
        // configuration change.
        val widthInDp by remember(density, dimens) {
            mutableStateOf(
                with(density) { dimens.screenWidthDp.dp.toPx().toDp() }
            )
        }

        Box(
            modifier = Modifier
                .width(widthInDp)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            EmptyState(
                modifier = Modifier.fillMaxWidth(),
                imageRes = info.img,
                title = info.title.orEmpty(),
                subtitle = info.text,
                actionLabel = info.ctaButton.orEmpty(),
                onAction = { onCtaClicked(coroutineScope, screenState) }
            )
        }
    }

    /**
     * Items whose Info values hash equally get the same key.
     */
    override fun uniqueKey(): String {
        return info.hashCode().toString()
    }

    /**
     * A non-null ctaOnClick always takes precedence, and no refresh is emitted in that case.
     */
    private fun onCtaClicked(coroutineScope: CoroutineScope, screenState: UniversalListState) {
        if (info.ctaOnClick != null) {
            info.ctaOnClick?.invoke()
        } else {
            // The launch uses the remembered composition scope, so a refresh still pending when
            // the item leaves composition is cancelled with that scope.
            coroutineScope.launch {
                screenState.emitRefresh()
            }
        }
    }
}
