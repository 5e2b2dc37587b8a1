/*
 * Renders one content ad inside a list, backed by an ad state looked up by key in the screen's
 * shared list ad state. The item reserves a box whose height starts at the ad's configured height
 * and switches to any height the ad state's progress flow reports. The collected loading state
 * selects what fills the box: an empty placeholder, a shimmer, the ad state's Android view or
 * container hosted in a FrameLayout, or a no-ad message. Lifecycle callbacks track whether the
 * screen is resumed and clear the ad on destroy. A shared preference flag can overlay a debug
 * dialog built from the same ad state.
 */
package com.cyreza.core.universallist.old_universal_list.ads

import com.cyreza.core.ui.compositionlocals.screenNameLocal
import com.belderex.ui.list_items.ads.ContentAdLoadingState
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belderex.core.R
import com.belderex.core.base.util.booleanFlow
import com.belderex.core.base.util.ui.removeFromParent
import com.belderex.core.models.CyreZaContentAd
import com.belderex.ui.basics.ComposeLifecycle
import com.cyreza.core.ui.compositionlocals.matchIdLocal
import com.cyreza.core.ui.compositionlocals.competitionIdLocal
import com.belderex.ui.composition_locals.LocalCurrentPage
import com.belderex.ui.composition_locals.LocalPagerPosition
import com.belderex.ui.dialogs.AdDebugDialog
import com.belderex.ui.list_items.ads.ContentAdShimmer
import com.cyreza.core.ui.components.WithinBounds
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel

/**
 * Handles a content ad inside a list.
 *
 *   -Handles lifecycle, creates and displays the different ad-views and takes over the height reported by the loaded ad
 */
@Composable
public fun ContentAd(
    ad: CyreZaContentAd,
    adKey: String,
    model: UniversalListViewModel = hiltViewModel()
) {
    // The screen state is chosen by the screen name from the composition local, so ads on
    // different screens keep separate ad states.
    val screenState = model.getScreenState(screenNameLocal.current)

    // Height reported by the loaded ad, 0 until one is known
    var loadedHeight by rememberSaveable { mutableStateOf(0) }
    // Default height of the ad until a loaded ad reports its own height
    val heightState by remember {
        // Example: with ad.height 250 and nothing reported, the box is 250 dp; once the progress
        // flow emits 320, loadedHeight becomes 320 and every height reader recomposes at 320 dp.
        derivedStateOf { if (loadedHeight != 0) loadedHeight else ad.height }
    }

    // Missing margins fall back to 0 dp of top or bottom padding.
    val marginTop = ad.marginTop ?: 0
    val marginBottom = ad.marginBottom ?: 0
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = marginTop.dp, bottom = marginBottom.dp)
    ) {
        // The current reserved height is passed as maxHeight; the content lambda receives
        // isInBounds, which gates the ad lookup below.
        WithinBounds(
            maxHeight = heightState.dp,
            alwaysCompose = true
        ) { isInBounds ->
            val context = LocalContext.current
            val isLight = CyreZaTheme.colors.isLight
            val adSlotIndex = competitionIdLocal.current
            // The values from the competition and match composition locals are forwarded unchanged
            // to the ad state lookup.
            val adSlotCount = matchIdLocal.current

            var contentAdState = remember {
                // The theme's isLight flag is passed negated. The lookup is keyed by adKey, so the
                // same key can resolve to an already created ad state.
                screenState.listAdState.getOrCreateAdState(adKey, ad, context, !isLight, adSlotIndex, adSlotCount)
            }
            // NoAd is shown until the loading state flow emits its first value.
            val contentAdLoadingState by contentAdState.loadingState.collectAsStateWithLifecycle(
                initialValue = ContentAdLoadingState.NoAd
            )

            LaunchedEffect(Unit) {
                // Each emitted value is stored as the loaded height, which overrides ad.height
                // through heightState once it is non-zero.
                contentAdState.progress.collect {
                    loadedHeight = it
                }
            }

            var isResumed by remember { mutableStateOf(false) }
            // onDestroy resets the resumed flag and clears the ad through its ad state.
            ComposeLifecycle(
                onResume = {
                    isResumed = true
                },
                onDestroy = {
                    isResumed = false
                    contentAdState.clearAd()
                }
            )

            // True only while this item's pager position equals the page the pager currently
            // shows.
            val isCurrentPage = LocalPagerPosition.current == LocalCurrentPage.current

            // Requests the ad once the item is on the current page, within bounds and resumed
            LaunchedEffect(
                isCurrentPage && isInBounds,
                contentAdLoadingState == ContentAdLoadingState.Initial,
                isResumed
            ) {
                // The effect restarts whenever visibility, whether the state is Initial, or the
                // resumed flag changes. It re-runs the lookup only while all three conditions
                // hold.
                if (isCurrentPage && isInBounds && isResumed) {
                    contentAdState = screenState.listAdState.getOrCreateAdState(
                        adKey, ad, context, !isLight, adSlotIndex, adSlotCount
                    )
                }
            }

            // A width of -1 fills the available width; any other value is used in dp, for example
            // 300 gives 300 dp.
            val sizeModifier =
                if (ad.width == -1) Modifier.fillMaxWidth()
                else Modifier.width(ad.width.dp)

            Box(
                contentAlignment = Alignment.Center,
                modifier = sizeModifier.then(
                    Modifier
                        .align(Alignment.Center)
                        .height(heightState.dp)
                        .background(color = CyreZaTheme.colors.surface)
                ),
            ) {
                when (contentAdLoadingState) {
                    ContentAdLoadingState.Initial -> Text(text = "", style = CyreZaTheme.typography.body)
                    // The shimmer is sized from the configured ad.height, not from the reported
                    // height.
                    ContentAdLoadingState.Loading, ContentAdLoadingState.Shimmer -> ContentAdShimmer(ad.height)
                    ContentAdLoadingState.Banner -> {
                        AndroidView(
                            factory = { context ->
                                val containerView = FrameLayout(context).apply {
                                    // The container fills the box so the hosted ad view gets the
                                    // full reserved area.
                                    layoutParams = FrameLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                }
                                contentAdState.adView?.also {
                                    // A View can have only one parent, so the ad view is detached
                                    // from any earlier container before it is added. Without this,
                                    // Android would throw when the item is composed again.
                                    it.removeFromParent()
                                    containerView.addView(it)
                                }
                                containerView
                            },
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                    ContentAdLoadingState.AdTag -> {
                        AndroidView(
                            factory = { context ->
                                val containerView = FrameLayout(context).apply {
                                    layoutParams = FrameLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                }
                                contentAdState.adContainer?.also {
                                    // Same detach-then-add step for the ad tag container.
                                    it.removeFromParent()
                                    containerView.addView(it)
                                }
                                containerView
                            },
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                    ContentAdLoadingState.NoAd -> {
                        Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxSize()) {
                            // Shown for NoAd, including before the loading state flow has emitted.
                            Text(text = stringResource(R.string.no_ad_available))
                        }
                    }
                }
            }

            // The flag is read from shared preferences and defaults to false.
            val debugDisplatAdInfo by model.sharedPreferences
                .booleanFlow("DEBUG_KEY_SHOW_AD_INFO", false)
                .collectAsStateWithLifecycle(initialValue = false)

            if (debugDisplatAdInfo) {
                // The dialog receives debug info built with the consent manager and the view that
                // matches the current loading state.
                AdDebugDialog(
                    contentAdState.buildDebugInfo(context, model.consentManager),
                    contentAdState.findAdView()
                )
            }
        }
    }
}

/**
 * Reads the loading state flow's current value directly. It returns adView for Banner, adContainer
 * for AdTag, and null for any other state.
 */
private fun SingleAdState.findAdView(): View? {
    return when (this.loadingState.value) {
        is ContentAdLoadingState.Banner -> this.adView
        is ContentAdLoadingState.AdTag -> this.adContainer
        else -> null
    }
}
