/*
 * Base AndroidViewModel that acts as its own LifecycleOwner, so subclasses can observe LiveData
 * without a view. Starting in STARTED makes observers added through observeLiveData active at
 * once; their callback ignores the values.
 */
package com.belderex.core.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData

abstract class CyreZaAndroidViewModel(application: Application) : AndroidViewModel(application), LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    init {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    protected fun observeLiveData(liveData: LiveData<*>) {
        liveData.observe(this, ::onLiveDataChanged)
    }

    private fun onLiveDataChanged(value: Any?) {}

    override fun onCleared() {
        // Reaching DESTROYED makes LiveData remove the observers bound to this owner.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        super.onCleared()
    }
}
