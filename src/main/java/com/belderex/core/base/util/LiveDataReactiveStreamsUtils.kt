/*
 * Turns a Reactive Streams publisher into LiveData, which subscribes only while it is observed.
 */
package com.belderex.core.base.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import org.reactivestreams.Publisher

fun <T> Publisher<T>.toLiveData(): LiveData<T> =
    LiveDataReactiveStreams.fromPublisher(this)
