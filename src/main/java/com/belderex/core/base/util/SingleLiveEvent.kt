package com.belderex.core.base.util

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [MutableLiveData] that emits each set value as a single-shot event.
 *
 * An [Observer] is only notified once per set value; with several
 * observers registered, only one of them gets it.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only one observer ever receives a value, because all observers share the same pending
        // flag.
        if (hasActiveObservers()) {
            Log.w(
                "SingleLiveEvent",
                "Multiple observers registered but only one will be notified of changes."
            )
        }
        super.observe(owner, Observer {
            // The first wrapper to run clears the flag, so any other observers skip that value.
            if (pending.compareAndSet(true, false)) observer.onChanged(it)
        })
    }

    override fun setValue(value: T) {
        // The flag is raised before super.q, so the wrapper finds it set.
        pending.set(true)
        super.setValue(value)
    }
}
