package com.belderex.core

/**
 * A view holder told by its adapter when its view is attached to and detached from the window.
 */
interface BindAwareViewHolder {
    fun attachedToWindow()

    fun detachedFromWindow()
}
