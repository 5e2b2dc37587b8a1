/*
 * Says whether an ad slot is currently off screen or on screen.
 */
package com.belderex.ui.list_items.ads

sealed class ContentAdVisibilityState {
    object OffScreen : ContentAdVisibilityState()
    object OnScreen : ContentAdVisibilityState()
}
