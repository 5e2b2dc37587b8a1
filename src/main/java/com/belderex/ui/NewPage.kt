/*
 * Abstract page contract: a position, composable content, show and hide hooks, and a tracking call
 * that takes an origin.
 */
package com.belderex.ui

import androidx.compose.runtime.Composable

abstract class NewPage {
    abstract val position: Int

    @Composable
    abstract fun Content()

    abstract fun onShow()
    abstract fun onHide()
    abstract fun trackPage(origin: String = "")
}
