/*
 * Bridges LiveData values to an RxJava Single, emitting the first value that passes the predicate
 * or failing with a mapped error.
 */
package com.belderex.core.base.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.SingleEmitter

class ToSingleObserver : Observer<Any> {
	lateinit var predicate: (data: Any?) -> Boolean
	lateinit var errorMapper: (data: Any?) -> Throwable?
	lateinit var liveData: LiveData<Any>
	lateinit var emitter: SingleEmitter<Any>

	override fun onChanged(data: Any) {
		data ?: return
		if (predicate(data)) {
			emitter.onSuccess(data)
			liveData.removeObserver(this)
		} else {
			// A null from the mapper leaves the Single pending and the observer attached.
			errorMapper(data)?.let {
				emitter.onError(it)
				liveData.removeObserver(this)
			}
		}
	}
}
