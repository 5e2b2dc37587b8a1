/*
 * Base ViewModel that is its own LifecycleOwner. Its registry is raised to RESUMED on creation and
 * lowered to DESTROYED on clearing, so LiveData observed through observeLiveData stays active for
 * the ViewModel's whole life.
 */
package com.belderex.core.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

abstract class CyreZaViewModel : ViewModel(), LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    init {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    protected fun observeLiveData(liveData: LiveData<*>) {
        liveData.observe(this, ::onLiveDataChanged)
    }

    private fun onLiveDataChanged(value: Any?) {}

    /**
     * Stepping down to DESTROYED makes LiveData remove every observer bound to this owner before
     * the ViewModel is cleared.
     */
    override fun onCleared() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        super.onCleared()
    }
}
