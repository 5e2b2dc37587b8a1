/*
 * Base ViewModel that acts as its own lifecycle owner, so it can observe LiveData without a UI
 * component. Observers registered through it become active as soon as it is constructed and are
 * dropped when the ViewModel is cleared.
 */
package com.belderex.core

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

abstract class CyreZaAndroidViewModel(application: Application) : AndroidViewModel(application), LifecycleOwner {
    private val lifeCycleRegistry = LifecycleRegistry(this)

    init {
        // STARTED makes observers bound to this owner active at once, so they receive values from
        // construction on.
        lifeCycleRegistry.markState(Lifecycle.State.STARTED)
    }

    override fun onCleared() {
        // Marking DESTROYED makes LiveData detach every observer bound to this owner, so nothing
        // outlives the ViewModel. This happens before super.onCleared().
        lifeCycleRegistry.markState(Lifecycle.State.DESTROYED)
        super.onCleared()
    }

    override val lifecycle: Lifecycle get() = lifeCycleRegistry

    /**
     * The no-op observer only keeps the LiveData active, so its upstream work runs even when
     * nobody uses the values.
     */
    protected fun <T> register(liveData: LiveData<T>) = liveData.observe(this, Observer {  })

    protected fun <T> register(liveData: LiveData<T>, observer: Observer<T>) = liveData.observe(this, observer)

    /**
     * Removes every observer this owner registered on the given LiveData.
     */
    protected fun <T> unregister(liveData: LiveData<T>){
        liveData.removeObservers(this)
    }

    protected fun <T> unregister(liveData: LiveData<T>, observer: Observer<T>){
        liveData.removeObserver(observer)
    }
}
