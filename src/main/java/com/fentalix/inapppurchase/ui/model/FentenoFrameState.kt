/*
 * Sealed states for a frame: loading, error, or success carrying a View and alpha.
 */
package com.fentalix.inapppurchase.ui.model

import android.view.View

internal sealed class FentenoFrameState {
    object Loading: FentenoFrameState()
    object Error: FentenoFrameState()
    data class Success(val view: View, val alpha: Float): FentenoFrameState()
}
