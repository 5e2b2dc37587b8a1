/*
 * Maps a loading flag onto the scrim controller from a coroutine: show while loading, hide
 * otherwise.
 */
package com.belderex.ui.dialogs

import com.belderex.ui.composition_locals.BackgroundScrimController

private suspend fun updateScrim(
    isLoading: Boolean,
    scrimController: BackgroundScrimController
) {
    if (isLoading) {
        scrimController.show()
    } else {
        scrimController.hide()
    }
}
