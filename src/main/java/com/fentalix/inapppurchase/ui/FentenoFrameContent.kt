/*
 * Shows a frame state full-screen: a spinner while loading, a no-internet error state on failure,
 * and on success a hosted Android view that fades in over a spinner. When showDialog is true, an
 * empty dialog that cannot be dismissed is opened and the content box's blur animates up. The
 * blurred content then sits behind a layer that takes input until the caller sets showDialog back
 * to false. In the success state the view is detached from any earlier parent before it is hosted,
 * because an Android View can have only one parent.
 */
package com.fentalix.inapppurchase.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.fentalix.inapppurchase.ui.model.FentenoFrameState
import com.belderex.core.base.util.NoInternetException
import com.belderex.core.base.util.Resource
import com.belderex.core.base.util.ui.removeFromParent
import com.cyreza.core.ui.components.LoadingSpinner
import com.cyreza.core.universallist.old_universal_list.DataErrorEmptyState

@Composable
internal fun FentenoFrameContent(
    state: FentenoFrameState,
    showDialog: Boolean
) {
    if (showDialog) {
        // The dialog has no content and an empty onDismissRequest, and back press and outside taps
        // are turned off. It leaves only when showDialog becomes false.
        Dialog(
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            ),
            onDismissRequest = {}
        ) {
        }
    }
    // The blur radius animates between 0 dp and 7 dp, so turning the dialog on or off softens or
    // sharpens the content gradually rather than at once.
    val transition = animateDpAsState(targetValue = if (showDialog) 7.dp else 0.dp)
    Box(
        modifier = Modifier
            .blur(transition.value)
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        when (state) {
            is FentenoFrameState.Success -> {
                // The spinner is drawn first, so it stays visible beneath the view while the
                // view's alpha is still below 1.
                LoadingSpinner()
                //use alpha explicitly to fade to required opacity
                val alpha by animateFloatAsState(targetValue = state.alpha)
                // The factory runs when this AndroidView enters composition. Detaching the view
                // first keeps it from still being attached elsewhere, for example after the state
                // changes away and back, when adding it would fail. The hosted view is wrapped in
                // a vertical scroll.
                AndroidView(
                    factory = {
                        state.view.removeFromParent()
                        state.view
                    },
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .alpha(alpha)
                        .fillMaxSize()
                )
            }

            FentenoFrameState.Loading -> {
                LoadingSpinner()
            }

            FentenoFrameState.Error -> {
                // Every error is shown as a missing connection, with a null payload and an empty
                // retry action.
                DataErrorEmptyState(
                    resource = Resource.error(
                        NoInternetException(), null
                    )
                ) {
                }
            }
        }
    }
}
