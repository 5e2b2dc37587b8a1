/*
 * Holds the update-app button content as one shared lambda that forwards its BoxScope to
 * UpdateAppButtonLambda1.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsUpdateAppButton {
    val updateAppButtonLambda: @Composable BoxScope.() -> Unit = { with(UpdateAppButtonLambda1) { render() } }
}
