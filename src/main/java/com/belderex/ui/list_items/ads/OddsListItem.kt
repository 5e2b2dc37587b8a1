/*
 * Wraps an Odds model as a parcelable universal list item keyed by adKey, and renders it through
 * OddsItem. OddsItem takes the enclosing list's ad state from the shared UniversalListViewModel,
 * gets the ad item for this slot, and collects its loading state to drive an animated height,
 * padding and shadow. ComposeLifecycle callbacks switch a local visibility flag and tell the ad
 * item when the slot goes on or off screen. Content is drawn only while the slot is visible: a
 * shimmer while loading, or the ad's own container view once the state is AdTag.
 */
package com.belderex.ui.list_items.ads

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.belderex.core.models.Odds
import com.belderex.ui.universal_list.UniversalListItem
import kotlinx.parcelize.Parcelize
import android.widget.FrameLayout
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belderex.core.base.util.ui.removeFromParent
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.basics.SquareCard
import com.belderex.ui.composition_locals.LocalListKey
import com.belderex.ui.universal_list.UniversalListViewModel
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * Odds list item integrated with UniversalListItem system
 */
@Parcelize
class OddsListItem(
    private val odds: Odds,
    private val adKey: String
) : UniversalListItem(), Parcelable {
    
    /**
     * The list key is the adKey passed in by the caller, not a value derived from the odds.
     */
    override val key: String
        get() = adKey
    
    @Composable
    override fun ListComposable() {
        OddsItem(odds, adKey)
    }
}

@Composable
fun OddsItem(
    odds: Odds,
    adKey: String,
    viewModel: UniversalListViewModel = hiltViewModel(),
) {
    // The state is looked up by LocalListKey, so one view model can serve several lists; this ad
    // state belongs to the enclosing list.
    val state = viewModel.getListState(LocalListKey.current)
    val adState = state.adState
    val context = LocalContext.current
    // Resolves the ad slot for this odds and adKey pair, passing the context and theme colors the
    // ad state uses to build it.
    val adItem = adState.getSingleAdState(
        odds,
        adKey,
        context,
        CyreZaTheme.colors.adTheme,
        CyreZaTheme.colors,
    )
    // Reads as Initial until the flow emits; collection follows the lifecycle and stops below
    // STARTED by default.
    val loadingState by adItem.loadingState.collectAsStateWithLifecycle(initialValue = ContentAdLoadingState.Initial)
    // The shadow is 2dp only when hasShadow is true (null counts as false) and the state is not
    // Loading, so it fades to 0dp while the shimmer shows.
    val shadow by animateDpAsState(
        targetValue = if (odds.hasShadow == true && loadingState != ContentAdLoadingState.Loading) 2.dp else 0.dp
    )
    // Only NoAd collapses the card to 0dp; every other state, including Initial and Loading, keeps
    // the ad item's height in dp.
    val adHeight by animateDpAsState(
        targetValue = if (loadingState == ContentAdLoadingState.NoAd) 0.dp else adItem.height.dp
    )

    // The padding collapses together with the height, so a NoAd slot takes no vertical space.
    val verticalPadding by animateDpAsState(
        targetValue = if (loadingState == ContentAdLoadingState.NoAd) 0.dp else 8.dp
    )

    // Starts false, so nothing is drawn inside the card until a lifecycle callback reports the
    // slot as shown.
    var isVisible by remember { mutableStateOf(false) }
    // Remembered per adItem so the lambda captures the current slot. Unlike onShow, this path also
    // marks the ad as on screen.
    val onLoadAndShow = remember(adItem) {
        {
            adItem.markOnScreen()
            isVisible = true
        }
    }
    val onShow = remember {
        {
            isVisible = true
        }
    }

    // Only hides the content; the ad is marked off screen solely in onDispose.
    val onHide = remember {
        {
            isVisible = false
        }
    }

    // Keyed on adItem so that disposal marks the same slot that onLoadAndShow marked as on screen.
    val onDispose = remember(adItem) {
        {
            adItem.markOffScreen()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = verticalPadding),
        contentAlignment = Alignment.TopStart
    ) {
        ComposeLifecycle(
            onLoadAndShow = onLoadAndShow,
            onShow = onShow,
            onHide = onHide,
            onDispose = onDispose
        )
        SquareCard(
            modifier = Modifier
                .align(Alignment.Center)
                .height(adHeight)
                .fillMaxWidth()
                .background(CyreZaTheme.colors.cardBackground),
            shadowElevation = shadow,
        ) {
            // A hidden slot keeps its animated height and padding but draws no content.
            if (isVisible) {
                when (loadingState) {
                    ContentAdLoadingState.Initial -> {
                        //no-op
                    }

                    ContentAdLoadingState.Loading -> {
                        OddsLoadingShimmer()

                    }

                    ContentAdLoadingState.AdTag -> {
                        // The factory runs once for each AndroidView instance, so the container is
                        // attached only when this view is first created.
                        AndroidView(
                            factory = { localContext ->
                                FrameLayout(localContext).apply {
                                    layoutParams = FrameLayout.LayoutParams(
                                        FrameLayout.LayoutParams.MATCH_PARENT,
                                        FrameLayout.LayoutParams.MATCH_PARENT
                                    )
                                    // A null container leaves the FrameLayout empty. The container
                                    // is detached from any previous parent first, because Android
                                    // throws if a view that already has a parent is added
                                    // elsewhere.
                                    adItem.adContainer?.let {
                                        it.removeFromParent()
                                        addView(it)
                                    }
                                }
                            },
                            modifier = Modifier.fillMaxSize(),
                        )
                    }

                    else -> {
                        // Banner, NoAd and Shimmer all land here and get an empty box that fills
                        // the card.
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier
                                .fillMaxSize(),
                        ) {
                        }
                    }
                }
            }
        }
    }
}
