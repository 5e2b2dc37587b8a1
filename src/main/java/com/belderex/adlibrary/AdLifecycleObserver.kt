/*
 * Observes an activity's lifecycle: it subscribes itself as soon as it is constructed and
 * unsubscribes on destroy, leaving resume and pause as empty hooks for subclasses.
 */
package com.belderex.adlibrary

import android.app.Activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

open class AdLifecycleObserver(private val activity: Activity) : LifecycleObserver {

    /**
     * The activity must implement LifecycleOwner, or this cast throws.
     */
    init {
        (activity as LifecycleOwner).lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onActivityResume() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onActivityPause() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onActivityDestroy() {
        (activity as LifecycleOwner).lifecycle.removeObserver(this)
    }
}
