/*
 * Renders the bottom banner ad area from the view model's banner state: the ad view for Show, a
 * loading view for Loading, a text for NoAd, and nothing when the state is Hidden. A banner is
 * requested on every lifecycle resume and, when banners are enabled, on each new page impression
 * whose origin is not app_start. The ad's Android View is detached from any earlier parent and
 * hosted in a FrameLayout through AndroidView. When the debug menu flow is true, a dialog shows
 * debug info built from the current state.
 */
package com.belderex.nav.bottombannerad

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belderex.R
import com.belderex.core.analytics.PageImpression
import com.belderex.core.base.util.ui.removeFromParent
import com.belderex.ui.dialogs.AdDebugDialog
import com.cyreza.ads.data.model.BottomBannerState
import com.cyreza.ads.domain.formatBottomBannerDebugInfo
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import timber.log.Timber

@Composable
fun NewBottomBannerAd(model: BottomBannerAdViewModel = hiltViewModel()) {
    val bannerState = model.bannerState.collectAsStateWithLifecycle()
    val debugMenuFlow = model.debugMenuFlow.collectAsStateWithLifecycle(initialValue = false)
    val context = LocalContext.current
    val density = LocalDensity.current

    // The Unit key keeps this effect from restarting on recomposition, so it fires once per
    // resume; LifecycleResumeEffect requires the block to end with onPauseOrDispose, even though
    // nothing is done on pause.
    LifecycleResumeEffect(key1 = Unit, effects = {
        model.requestBannerAd(context)

        onPauseOrDispose {
        }
    })

    if (model.isBannerEnabled()) {
        val pageImpressionFlow = model.analytics.pageImpressions
            .collectAsStateWithLifecycle(initialValue = null)

        val pageImpressionValue: PageImpression? = pageImpressionFlow.value

        // Keyed on the impression value, so it reruns for each new value; the initial null is
        // skipped.
        LaunchedEffect(key1 = pageImpressionValue) {
            Timber.d("pageImpression: ${pageImpressionFlow.value}")
            // only request banner ad if not first page view
            if (pageImpressionValue != null && pageImpressionValue.origin != "app_start") {
                model.requestBannerAd(context)
            }
        }
    }

    AnimatedVisibility(
        visible = bannerState.value != BottomBannerState.Hidden,
        modifier = Modifier
            .fillMaxSize(),
    ) {
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            val state: BottomBannerState = bannerState.value
            // Only the state is a key, so a change in the available width under the same state
            // keeps the height computed earlier.
            val height = remember(state) {
                when (state) {
                    is BottomBannerState.Show -> {
                        if (state.multiSizeEnabled) {
                            // height scales with the available width (250:1600)
                            val heightPx = constraints.maxWidth * 0.15625f
                            // For example, a maxWidth of 1080 px gives 168.75 px, which is then
                            // converted to dp with the current density.
                            with(density) { heightPx.toDp() }
                        } else {
                            53.dp
                        }
                    }
                    else -> {
                        53.dp
                    }
                }
            }

            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxSize()
                    .height(maxOf(height, 53.dp)),
            ) {
                // The else branch covers Hidden and any other state, drawing nothing.
                when (state) {
                    is BottomBannerState.Show -> BannerAdView(state)
                    is BottomBannerState.Loading -> BottomBannerLoadingView()
                    is BottomBannerState.NoAd -> NoAdTextView()
                    else -> Unit
                }
            }

            if (debugMenuFlow.value) {
                AdDebugDialog(
                    debugInfo = state.formatBottomBannerDebugInfo(
                        context = context,
                        sourcePointConsentManager = model.consentManager,
                        adjustService = model.adjustService,
                    ),
                    shareView = (state as? BottomBannerState.Show)?.ad,
                )
            }
        }
    }
}

@Composable
private fun BoxScope.BannerAdView(state: BottomBannerState) {
    AndroidView(
        factory = { context ->
            val frame = FrameLayout(context)
            if (state is BottomBannerState.Show) {
                val ad = state.ad
                // An Android View can have only one parent, and addView throws if the child is
                // still attached elsewhere, so the ad is detached first.
                ad.removeFromParent()
                val lp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    // Wrap-content size with centre gravity keeps the ad centred in the full-width
                    // frame.
                    gravity = Gravity.CENTER
                }
                frame.addView(ad, lp)
            }
            frame
        },
        modifier = Modifier
            .align(Alignment.Center)
            .fillMaxWidth(),
        update = { view ->
            if (state is BottomBannerState.Show) {
                val ad = state.ad
                // Clearing the frame before adding leaves it holding only the current state's ad;
                // for a non-Show state, the frame is left unchanged.
                view.removeAllViews()
                ad.removeFromParent()
                val lp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    gravity = Gravity.CENTER
                }
                view.addView(ad, lp)
            }
        },
    )
}

@Composable
private fun BoxScope.NoAdTextView() {
    // The text is centred and dimmed to 0.56 alpha on top of the secondary text colour.
    Text(
        text = stringResource(id = R.string.no_ad_text_view_text),
        modifier = Modifier
            .align(Alignment.Center)
            .alpha(0.56f),
        color = CyreZaTheme.colors.textSecondary,
    )
}
