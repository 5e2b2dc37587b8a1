/*
 * Hosts a navigation-bound paywall screen. It watches the host lifecycle to decide whether to
 * build the view model at all. While visible, it starts the paywall whenever the manager's ready
 * flow emits, and it leaves the screen on back press or on a close event that arrives while the
 * SDK is ready.
 */
package com.fentalix.inapppurchase.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.fentalix.inapppurchase.ui.model.FentenoFrameState
import com.belderex.ui.composition_locals.LocalNavigationController

@Composable
internal fun FentenoFrame(
    controller: NavController = LocalNavigationController.current.navController,
    trigger: String,
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // The paywall content is only shown while the lifecycle owner has not been destroyed.
    var visible by remember { mutableStateOf(false) }

    // Keyed on the owner, so a new lifecycle owner disposes the old observer and registers a fresh
    // one.
    DisposableEffect(lifecycleOwner) {
        // Adding an observer replays events up to the current state, so visible turns true right
        // after registration; since it starts false, the first composition renders nothing.
        val observer = LifecycleEventObserver { _, event ->
            visible = event.targetState != Lifecycle.State.DESTROYED
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            // Without removal, the lifecycle would keep this observer, and the captured state
            // setter, after the composable leaves.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    BackHandler {
        // Back always pops, even when the SDK is not ready, unlike the close event below.
        controller.popBackStack()
    }

    if (visible) {
        // Obtained only inside the visible branch, so no flow from it is collected before the
        // observer has marked the screen visible.
        val fentenoFrameViewModel: FentenoFrameViewModel = hiltViewModel()

        val state by fentenoFrameViewModel.state.collectAsStateWithLifecycle(initialValue = FentenoFrameState.Loading)
        val isPremium by fentenoFrameViewModel.fentenoManager.inAppPurchasingFlowState.collectAsStateWithLifecycle(
            initialValue = false,
        )
        val context = LocalContext.current

        LaunchedEffect(Unit) {
            fentenoFrameViewModel.fentenoManager.paywallClosedFlow.collect {
                // A close event that arrives while the SDK is not ready is ignored, leaving the
                // screen in place.
                if (fentenoFrameViewModel.fentenoManager.sdkReadyFlow.value) {
                    controller.popBackStack()
                }
            }
        }

        LaunchedEffect(Unit) {
            fentenoFrameViewModel.fentenoManager.sdkReadyFlow.collect {
                // Every emission of the ready flow, true or false, asks for the paywall again with
                // the same trigger.
                fentenoFrameViewModel.showPaywall(context, trigger)
            }
        }

        FentenoFrameContent(
            state = state,
            showDialog = isPremium,
        )
    }
}
