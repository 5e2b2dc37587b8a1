/*
 * Extension helpers that derive new LiveData from existing ones, each a MediatorLiveData that
 * observes its sources and reposts values: pairing two sources, dropping repeats, filtering,
 * debouncing through an RxJava subject, and observing until a condition holds. map and switchMap
 * only delegate to the lifecycle library functions, imported under other names so the calls do not
 * resolve back to these extensions.
 */
package com.belderex.core.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.map as lifecycleMap
import androidx.lifecycle.switchMap as lifecycleSwitchMap
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Emits only once both sources have given a non-null value, then on each change of either; e.g. a
 * emits 1, nothing is sent until b emits "x", giving (1, "x"), and a later a = 2 gives (2, "x").
 */
fun <A, B> zipLiveData(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A, B>> {
    return MediatorLiveData<Pair<A, B>>().apply {
        var lastA: A? = null
        var lastB: B? = null

        fun update() {
            // A null from either source clears its slot, so emission pauses until that source
            // sends a non-null value again.
            val localLastA = lastA ?: return
            val localLastB = lastB ?: return
            this.value = Pair(localLastA, localLastB)
        }

        addSource(a) {
            lastA = it
            update()
        }
        addSource(b) {
            lastB = it
            update()
        }
    }
}

fun <A, B> LiveData<A>.zip(b: LiveData<B>): LiveData<Pair<A, B>> = zipLiveData(this, b)

fun <A, B> LiveData<A>.map(function: (A) -> B): LiveData<B> = this.lifecycleMap(function)

fun <A, B> LiveData<A>.switchMap(function: (A) -> LiveData<B>): LiveData<B> =
    this.lifecycleSwitchMap(function)

/**
 * The first value is always forwarded, even null; later ones only when not equal to the last
 * forwarded one. postValue hands off to the main thread, so quick successive values can reach
 * observers as just the last.
 */
fun <T> LiveData<T>.getDistinct(): LiveData<T> {
    val distinctLiveData = MediatorLiveData<T>()
    distinctLiveData.addSource(this, object : Observer<T> {
        private var initialized = false
        private var lastObj: T? = null

        override fun onChanged(obj: T) {
            if (!initialized) {
                initialized = true
                lastObj = obj
                distinctLiveData.postValue(lastObj)
            } else if ((obj == null && lastObj != null)
                || obj != lastObj
            ) {
                lastObj = obj
                distinctLiveData.postValue(lastObj)
            }
        }
    })
    return distinctLiveData
}

/**
 * Nulls are dropped; other values reach the result only after no newer value arrived within
 * timeout.
 */
fun <T> LiveData<T?>.debounced(timeout: Long, unit: TimeUnit): LiveData<T?> {
    val debouncedLiveData = MediatorLiveData<T?>()
    val subject = PublishSubject.create<T & Any>()
    debouncedLiveData.addSource(this) { newValue: T? ->
        if (newValue == null) return@addSource
        subject.onNext(newValue)
    }

    debouncedLiveData.addSource(
        subject.replay(1)
            .refCount()
            .debounce(timeout,
                unit
            ).toFlowable(BackpressureStrategy.BUFFER).toLiveData()
    ) { debouncedLiveData.postValue(it) }
    return debouncedLiveData
}

fun <T> LiveData<T>.observeUntil(until: (T) -> Boolean, observer: Observer<T>) {
    this.observeForever(object : Observer<T> {
        // The predicate is checked first, yet the matching value is still delivered before
        // removal; observeForever ties nothing to a lifecycle.
        override fun onChanged(value: T) {
            val result = until(value)
            observer.onChanged(value)
            if (result) {
                this@observeUntil.removeObserver(this)
            }
        }
    })
}

fun <T> LiveData<T>.observeUntil(until: (T) -> Boolean, observer: (T) -> Unit) {
    this.observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            val result = until(value)
            observer(value)
            if (result) {
                this@observeUntil.removeObserver(this)
            }
        }
    })
}

fun <T> LiveData<T>.filter(filter: (T) -> Boolean): LiveData<T> {
    val filteredLiveData = MediatorLiveData<T>()
    filteredLiveData.addSource(this, object : Observer<T> {
        override fun onChanged(value: T) {
            if (filter(value)) {
                filteredLiveData.postValue(value)
            }
        }
    })
    return filteredLiveData
}

/**
 * The property form of getDistinct() used by the repositories.
 */
@get:JvmName("distinctLiveData")
val <T> LiveData<T>.distinct: LiveData<T>
    get() = getDistinct()
