/*
 * A LiveData that runs a load-local, decide, maybe-fetch-remote, store pipeline and posts Resource
 * states as it goes. The first full run starts during construction. A CompletableSubject marks the
 * end of the current run, whether it succeeded or failed. While a run is active, refresh returns
 * that same subject rather than starting another.
 */
package com.belderex.core.util

import androidx.lifecycle.LiveData
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.CompletableSubject

@Deprecated("Use RepositoryLiveResource instead")
abstract class RepositoryResource<L, R> : LiveData<Resource<L>>() {

	/**
	 * Completes when the current run ends, and refresh callers wait on it; replaced only once
	 * completed.
	 */
	private var subject: CompletableSubject = CompletableSubject.create()
	private var disposable: Disposable

	init {
		value = Resource.loading<L>(null)

		// Both handlers complete the subject, so errors reach observers only as Resource.error and
		// never fail the Completable.
		disposable = createCompleteStream().subscribe({
			subject.onComplete()
		}) {
			subject.onComplete()
		}
	}

	protected abstract fun loadRemote(): Single<R>
	protected abstract fun loadLocal(): Single<Optional<L>>
	protected abstract fun storeToLocal(data: R): Single<L>
	protected abstract fun shouldFetch(localData: L?): Single<Boolean>

	fun refresh(completeRefresh: Boolean = false): Completable {
		if (this.subject.hasComplete()) {
			this.subject = CompletableSubject.create()
			// A partial refresh skips local storage and reuses the held data: if value is
			// success(list), Optional.some(list) is passed, and if it is loading(null),
			// Optional.none() is passed. value!! relies on init having set it.
			val observable = if (!completeRefresh) {
				createStream(Single
					.just(value!!
						.data
						?.let { Optional.some(it) } ?: Optional.none()))
			} else {
				createCompleteStream()
			}
			disposable = observable.subscribe({ subject.onComplete() }) { subject.onComplete() }
		}
		return subject
	}

	private fun createCompleteStream(): Completable = createStream(loadLocal())

	private fun createStream(loadLocal: Single<Optional<L>>): Completable {
		return loadLocal
			.onErrorReturnItem(Optional.none())

			.observeOn(AndroidSchedulers.mainThread())
			.flatMap { local -> shouldFetch(local.get()).map { it to local.get() } }
			.flatMapCompletable { (shouldFetch, local) ->
				if (!shouldFetch) {
					postValue(Resource.success(local))
					return@flatMapCompletable Completable.complete()
				} else {
					// Loading is posted together with the local data, so observers can show it
					// while the remote call runs.
					postValue(Resource.loading(local))
					return@flatMapCompletable loadRemote()
						.doOnError {
							postValue(Resource.error(it, local))
						}
						.flatMapCompletable { remote ->
							storeToLocal(remote)

								.doOnError {
									postValue(Resource.error(it, local))
								}
								.doOnSuccess {
									// Success carries what storeToLocal returned, not the raw
									// remote value.
									postValue(Resource.success(it))
								}
								.toCompletable()
						}
				}
			}
	}

	override fun onInactive() {
		super.onInactive()
		// Completing the subject after disposal lets a later refresh call start a new run instead
		// of returning a stuck subject.
		if (!disposable.isDisposed) {
			disposable.dispose()
			subject.onComplete()
		}
	}
}
