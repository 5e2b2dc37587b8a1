/*
 * Lets a list item act as its own LifecycleOwner. The item is STARTED when attached to the window
 * and DESTROYED when detached, so observers tied to it follow the row's time on screen.
 */
package com.belderex.core

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView

abstract class LifecycleViewHolder(view: View) : RecyclerView.ViewHolder(view), BindAwareViewHolder,
    LifecycleOwner {

    /**
     * The init block touches this value, so the lazy registry is in fact created during
     * construction.
     */
    private val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    init {
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
    }

    override val lifecycle: LifecycleRegistry
        get() = lifecycleRegistry

    override  fun attachedToWindow() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override  fun detachedFromWindow() {
        // LiveData observers registered with this owner are removed once it reaches DESTROYED.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }
}
