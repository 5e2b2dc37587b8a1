/*
 * Builds the frame's state from three manager flows and forwards paywall display requests, hiding
 * the paywall when display fails.
 */
package com.fentalix.inapppurchase.ui

import android.content.Context
import com.fentalix.inapppurchase.ui.model.FentenoFrameState
import com.belderex.core.base.CyreZaViewModel
import com.belderex.core.premium.FentenoManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.combine

@HiltViewModel
internal class FentenoFrameViewModel @Inject constructor(
    val fentenoManager: FentenoManager,
) : CyreZaViewModel() {

    val state =
        combine(
            fentenoManager.sdkReadyFlow,
            fentenoManager.presentationViewedFlow,
            fentenoManager.presentationViewFlow,
        ) { isReady, discountApplied, view ->
            when {
                // Not being ready takes priority: even if a view is present, the state is Error.
                !isReady -> {
                    FentenoFrameState.Error
                }

                view != null -> {
                    // For example, ready with a view and the viewed flag false gives alpha 0f; the
                    // flag true gives 1f.
                    FentenoFrameState.Success(
                        view = view,
                        alpha = if (discountApplied) 1f else 0f,
                    )
                }

                else -> {
                    FentenoFrameState.Loading
                }
            }
        }

    fun showPaywall(context: Context, trigger: String) {
        // Only a false return calls hidePaywall.
        if (!fentenoManager.showPaywall(context, trigger)) {
            fentenoManager.hidePaywall()
        }
    }
}
