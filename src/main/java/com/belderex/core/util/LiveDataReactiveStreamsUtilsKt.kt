/*
 * Converts between RxJava types and LiveData. Publishers become LiveData through
 * LiveDataReactiveStreams, and a Completable becomes a true/false LiveData. toSingle and
 * toCompletable observe a LiveData until a predicate accepts or rejects a value, then emit and
 * remove their observer. Values that neither predicate matches are ignored, and disposal also
 * removes the observer. Because observeForever is used, subscriptions must happen on the main
 * thread.
 */
@file:JvmName("LiveDataReactiveStreamsUtilsKt")

package com.belderex.core.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.Observer
import io.reactivex.Completable
import io.reactivex.Single
import org.reactivestreams.Publisher

fun <T : Any> Publisher<T>.toLiveData(): LiveData<T> {
    return LiveDataReactiveStreams.fromPublisher(this)
}

fun Completable.toLiveData(): LiveData<Boolean> {
    // Completion maps to true and any error maps to false, so the error itself is lost.
    return toSingleDefault(true).onErrorReturnItem(false).toFlowable().toLiveData()
}

fun <T : Any> LiveData<T>.toFlowable(owner: LifecycleOwner): Publisher<T> {
    // The publisher follows the owner's lifecycle.
    return LiveDataReactiveStreams.toPublisher(owner, this)
}

fun <T : Any> LiveData<T>.toSingle(success: (T) -> Boolean, error: (T) -> Throwable?): Single<T> {
    return Single.create { emitter ->
        this.observeForever(object : Observer<T> {
            init {
                // This is registered before observeForever is called, so disposing the Single at
                // any point detaches the observer.
                emitter.setCancellable { this@toSingle.removeObserver(this) }
            }

            override fun onChanged(value: T) {
                // Skips nulls that arrive despite the non-null bound.
                value ?: return
                if (success(value)) {
                    emitter.onSuccess(value)
                    this@toSingle.removeObserver(this)
                } else {
                    // If error returns null, the value is skipped and the Single keeps waiting for
                    // the next one.
                    error(value)?.let {
                        emitter.onError(it)
                        this@toSingle.removeObserver(this)
                    }
                }
            }
        })
    }
}

/**
 * Unlike toSingle, nullable values pass straight to the predicates, which must handle null.
 */
fun <T : Any?> LiveData<T>.toCompletable(
    complete: (T) -> Boolean,
    error: (T) -> Throwable?
): Completable {
    return Completable.create { emitter ->
        this.observeForever(object : Observer<T> {
            init {
                emitter.setCancellable { this@toCompletable.removeObserver(this) }
            }

            override fun onChanged(value: T) {
                if (complete(value)) {
                    emitter.onComplete()
                    this@toCompletable.removeObserver(this)
                } else {
                    error(value)?.let {
                        emitter.onError(it)
                        this@toCompletable.removeObserver(this)
                    }
                }
            }
        })
    }
}
