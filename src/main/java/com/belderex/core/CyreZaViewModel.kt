/*
 * Plain ViewModel that is its own lifecycle owner, so it can observe LiveData without a UI. It
 * moves up to RESUMED on construction and back down to DESTROYED when cleared. LiveData then drops
 * every observer it registered.
 */
package com.belderex.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

abstract  class CyreZaViewModel : ViewModel(), LifecycleOwner {
    private val lifeCycleRegistry = LifecycleRegistry(this)

    init {
        // States are marked in ascending order up to RESUMED, so observers bound to this owner are
        // active right after construction.
        lifeCycleRegistry.markState(Lifecycle.State.CREATED)
        lifeCycleRegistry.markState(Lifecycle.State.STARTED)
        lifeCycleRegistry.markState(Lifecycle.State.RESUMED)

    }

    override fun onCleared() {
        // Stepping down through STARTED and CREATED to DESTROYED detaches all observers bound to
        // this owner before super.onCleared().
        lifeCycleRegistry.markState(Lifecycle.State.STARTED)
        lifeCycleRegistry.markState(Lifecycle.State.CREATED)
        lifeCycleRegistry.markState(Lifecycle.State.DESTROYED)
        super.onCleared()
    }

    override val lifecycle: Lifecycle get() = lifeCycleRegistry

    /**
     * Registers a no-op observer whose only effect is to keep the LiveData active.
     */
    protected fun <T> register(liveData: LiveData<T>) = liveData.observe(this, Observer {  })

    protected fun <T> register(liveData: LiveData<T>, observer: Observer<T>) = liveData.observe(this, observer)

    protected fun <T> unregister(liveData: LiveData<T>){
        liveData.removeObservers(this)
    }

    /**
     * Removes only the given observer, leaving the others registered by this owner in place.
     */
    protected fun <T> unregister(liveData: LiveData<T>, observer: Observer<T>){
        liveData.removeObserver(observer)
    }
}
