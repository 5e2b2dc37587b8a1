/*
 * Exposes DeleteIcon with its default modifier as a stored, parameterless composable slot.
 */
package com.belderex.homefeature.leagues.ui.components

import androidx.compose.runtime.Composable

object DeleteIconComposables {
    val deleteIcon: @Composable () -> Unit = {
        DeleteIcon()
    }
}
