/*
 * Bridges LiveData values to an RxJava Completable, ending it when the predicate matches or the
 * mapper yields an error.
 */
package com.belderex.core.base.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.CompletableEmitter

class ToCompletableObserver : Observer<Any> {
	/**
	 * All four fields must be set before onChanged runs, or it throws.
	 */
	lateinit var predicate: (data: Any?) -> Boolean
	lateinit var errorMapper: (data: Any?) -> Throwable?
	lateinit var liveData: LiveData<Any>
	lateinit var emitter: CompletableEmitter

	override fun onChanged(data: Any) {
		if (predicate(data)) {
			emitter.onComplete()
			liveData.removeObserver(this)
		} else {
			errorMapper(data)?.let {
				emitter.onError(it)
				liveData.removeObserver(this)
			}
		}
	}
}
