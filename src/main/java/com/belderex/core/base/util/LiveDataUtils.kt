/*
 * Extension helpers over androidx LiveData: a deduplicating wrapper, observers that remove
 * themselves, a pairwise combiner built on MediatorLiveData, and identity maps that only retype
 * values as nullable. The returned LiveData objects read their sources only while they have an
 * active observer. The observeUntil helpers instead attach with observeForever and stay attached
 * until their predicate returns true.
 */
package com.belderex.core.base.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map

fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this, object : Observer<T> {
        // Tracks whether any value has arrived, so the first value is always forwarded, even when
        // it is null and so equals the initial lastValue.
        private var hasValue = false
        private var lastValue: T? = null

        override fun onChanged(value: T) {
            if (!hasValue) {
                hasValue = true
                lastValue = value
                // postValue hands the value to the main thread, so several posts made before that
                // thread runs reach observers as only the latest one.
                result.postValue(value)
            } else if ((value == null && lastValue != null) || value != lastValue) {
                lastValue = value
                result.postValue(value)
            }
        }
    })
    return result
}

fun <T> LiveData<T>.observeUntil(until: (T) -> Boolean, observer: Observer<T>) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            // The predicate runs before the observer, so the value that ends observation is still
            // delivered, and removal happens only after delivery.
            val booleanValue = until(value)
            observer.onChanged(value)
            if (booleanValue) removeObserver(this)
        }
    })
}

fun <T> LiveData<T>.observeUntilWithLambda(until: (T) -> Boolean, observer: (T) -> Unit) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            val booleanValue = until(value)
            observer(value)
            if (booleanValue) removeObserver(this)
        }
    })
}

infix fun <A, B> LiveData<A>.zipWith(b: LiveData<B>): LiveData<Pair<A, B>> = zip(this, b)

// Emits a pair once both sources have delivered a non-null value.
fun <L, R> zip(a: LiveData<L>, b: LiveData<R>): LiveData<Pair<L, R>> {
    val result = MediatorLiveData<Pair<L, R>>()

    var left: L? = null
    var right: R? = null

    // Example: a emits 1 while b has emitted nothing, so nothing is set; b emits x and (1, x) is
    // set; a then emits 2 and (2, x) is set. A later null from either side pauses output until
    // that side is non-null again.
    fun emitPairIfReady() {
        left?.let { l ->
            right?.let { r ->
                result.value = l to r
            }
        }
    }

    result.addSource(a) { left = it; emitPairIfReady() }
    result.addSource(b) { right = it; emitPairIfReady() }

    return result
}

/**
 * Same as [zipWith]: emits the pair once both sides hold a value, then on every change of either.
 */
infix fun <A, B> LiveData<A>.combineWith(b: LiveData<B>): LiveData<Pair<A, B>> = zip(this, b)

/**
 * The same values, typed as nullable (what RepositoryLiveResource.loadFromLocal hands on).
 */
fun <T> LiveData<T>.wrapLiveData(): LiveData<T?> = map { it }

fun <T> LiveData<T>.asLiveData(): LiveData<T?> = map { it }
