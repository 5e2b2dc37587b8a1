/*
 * Wraps a content ad entry as a universal list row sized by width and height. Rendering runs with
 * the system display density. A CachedAd model shows the ad view and reports it as on screen in
 * three cases: when the item is created, on each model event, and when cachedAdModel changes. It
 * reports the ad hidden on disposal. A preference-driven debug dialog can overlay the ad. An
 * Initial model instead draws a fixed-size error placeholder.
 */
package com.cyreza.ads.ui.model

import android.content.res.Resources

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.base.util.getLongFlow
import com.belderex.core.base.util.Utils
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.dialogs.AdDebugDialog
import com.cyreza.ads.ui.components.ContentAdView
import com.cyreza.core.ui.compositionlocals.competitionIdLocal
import com.cyreza.core.ui.compositionlocals.screenNameLocal

data class ContentAdCardUIModel(val contentAd: UniversalDomainModel.ContentAd,
    val width: Int,
    val height: Int,
    val index: Int,
    val cachedAdModel: CachedAdModel = Initial): UniversalListUIModel() {
    /**
     * The index keeps keys distinct when the same ad appears twice in one list, e.g. ad key "x" at
     * index 3 gives "key_ContentAdCardUIModel_x_3".
     */
    override var key: String = "key_${ContentAdCardUIModel::class.simpleName}_${contentAd.key}_$index"

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) = CompositionLocalProvider(
        // Ads are laid out with the system density rather than any app-level density override
        LocalDensity provides Density(
            Resources.getSystem().displayMetrics.density
        )
    ) {
        when(val model = cachedAdModel) {
            is CachedAd -> {
                // These locals are read during composition because the lifecycle and effect
                // lambdas below cannot read CompositionLocals themselves.
                val context = LocalContext.current
                val screenName = screenNameLocal.current
                val competitionId = competitionIdLocal.current
                Box(contentAlignment = Alignment.TopStart) {
                    ComposeLifecycle(
                        onCreate = { model.adIsOnScreen(context, screenName, competitionId) },
                        onDispose = { model.onScreenHidden() }
                    )
                    // Keyed on Unit, this collector lives as long as the item stays composed, and
                    // each emitted event re-reports visibility.
                    LaunchedEffect(Unit) {
                        model.events.collect {
                            model.adIsOnScreen(context, screenName, competitionId)
                        }
                    }

                    // Restarts whenever cachedAdModel changes, so a replaced model is also
                    // reported as on screen.
                    LaunchedEffect(cachedAdModel) {
                        model.adIsOnScreen(context, screenName, competitionId)
                    }

                    val state = model.getState().collectAsStateWithLifecycle()

                    ContentAdView(state = state.value)

                    // The stored flag defaults to the isTADevice result, and the state reads false
                    // until the flow first emits.
                    val showAdInfo = getLongFlow(model.contentAdsUseCase.sharedPreferences, "DEBUG_KEY_SHOW_AD_INFO", with(Utils) { context.isTADevice() })
                        .collectAsStateWithLifecycle(false)
                    // For states other than Ad, the safe cast leaves shareView null.
                    if(showAdInfo.value && state.value.adCache != ContentAdCache.NoAd) {
                        AdDebugDialog(debugInfo = state.value.debugInfo, shareView = (state.value.adCache as? ContentAdCache.Ad)?.view)
                    }
                }
            }
            is Initial -> Box(
                modifier = Modifier.width(width.dp).height(height.dp),
                contentAlignment = Alignment.Center
            ) {
                Text("AD: ERROR", color = MaterialTheme.colors.error)
            }
        }
    }
}
