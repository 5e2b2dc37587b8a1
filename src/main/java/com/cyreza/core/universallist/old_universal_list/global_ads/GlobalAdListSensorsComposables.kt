/*
 * Supplies two lazy-list item bodies that reserve vertical room for the current screen's top and
 * bottom global ads. Each one gets the screen's ads controller from the list view model, using the
 * screen name from the composition local, and collects the top or bottom ad state from it. The
 * state's visibility sets the item height. Only the top item adds a sensor box and lifecycle hooks
 * that report to the controller.
 */
package com.cyreza.core.universallist.old_universal_list.global_ads

import com.cyreza.core.ui.compositionlocals.screenNameLocal
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belderex.ui.basics.LifecycleEffect
import com.cyreza.core.ui.components.WithinBounds
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel

object GlobalAdListSensorsComposables {

    /**
     * Item placed at the head of the list. Its height follows the top ad state, and while the ad
     * is not Gone it hosts the sensor.
     */
    val TopSensor: @Composable LazyItemScope.() -> Unit = {
        val viewModel: UniversalListViewModel = hiltViewModel()
        val controller = with(viewModel) {
            getScreenState(screenNameLocal.current).globalAdsController()
        }
        val globalAdState = controller.topAdState().collectAsStateWithLifecycle(initialValue = controller.topAdState().value)
        val adHeight: Int = when(globalAdState.value.visibility) {
            // Hidden reserves the same banner height as Visible, so switching between the two does
            // not change the item height. A 100-high banner gives 100.dp in both cases, while a
            // missing banner or Gone gives 1.dp.
            GlobalAdVisibility.Hidden -> globalAdState.value.bannerAd?.height ?: 1
            GlobalAdVisibility.Visible -> globalAdState.value.bannerAd?.height ?: 1
            GlobalAdVisibility.Gone -> 1
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(adHeight.dp)
        ) {
            if (globalAdState.value.visibility != GlobalAdVisibility.Gone) {
                // One-dp sensor that notifies the controller while it lies within bounds
                Box(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .size(1.dp),
                ) {
                    WithinBounds(
                        minWidth = 1.dp
                    ) {
                        // Keying remember on the controller keeps one callback instance across
                        // recompositions and rebuilds it only when the controller changes.
                        LifecycleEffect(
                            onPause = remember(controller) { { controller.onSensorPause() } },
                        )
                    }
                }
                // Sits outside WithinBounds, so it is composed whenever the ad is not Gone, apart
                // from the sensor box.
                LifecycleEffect(
                    onDestroy = remember(controller) { { controller.onSensorDestroy() } },
                )
            }
        }
    }

    /**
     * Counterpart at the end of the list. It reserves the bottom ad's height by the same rule but
     * adds no sensor or lifecycle hooks.
     */
    val BottomSensor: @Composable LazyItemScope.() -> Unit = {
        val viewModel: UniversalListViewModel = hiltViewModel()
        val controller = with(viewModel) {
            getScreenState(screenNameLocal.current).globalAdsController()
        }
        val globalAdState = controller.bottomAdState().collectAsStateWithLifecycle(initialValue = controller.bottomAdState().value)
        val adHeight: Int = when(globalAdState.value.visibility) {
            GlobalAdVisibility.Hidden -> globalAdState.value.bannerAd?.height ?: 1
            GlobalAdVisibility.Visible -> globalAdState.value.bannerAd?.height ?: 1
            GlobalAdVisibility.Gone -> 1
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(adHeight.dp)
        )
    }
}
