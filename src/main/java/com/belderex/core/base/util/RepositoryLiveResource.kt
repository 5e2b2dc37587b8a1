/*
 * Exposes one resource as LiveData of Resource states. It starts at loading and waits for the
 * first local value, then asks shouldFetch. It then either publishes local data as success, or
 * fetches remotely, saves the result and publishes a freshly loaded local source. The outcome of
 * this Rx chain is relayed through refreshSubject, which refresh returns. Local LiveData is
 * attached as a MediatorLiveData source, so those calls are kept on the main thread.
 */
package com.belderex.core.base.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.CompletableSubject
import com.belderex.core.util.Optional

abstract class RepositoryLiveResource<L : Any, R : Any> : MediatorLiveData<Resource<out L>>() {

    private var localSource: LiveData<L?>? = null
    private var refreshSubject: CompletableSubject = CompletableSubject.create()
    private var refreshSubscription: Disposable

    init {
        // refresh reads value!!.data, so value must never be null; observers also see loading
        // before any local value arrives.
        value = Resource.loading(null)

        // loadFromLocal is called here during construction, so implementations must not depend on
        // subclass properties that the subclass constructor sets.
        val fetchCompletable = createLoadCompletable()

        refreshSubscription = fetchCompletable.subscribe(
                    { refreshSubject.onComplete() },
                    { refreshSubject.onError(it) }
                )

    }

    // Waits for the first local value, then decides whether to fetch from remote.
    private fun createLoadCompletable(): Completable {
        localSource = loadFromLocal()

        return Single.create<Optional<L?>> { emitter ->
            addSource(localSource!!) { value ->
                removeSource(localSource!!)
                // The value is wrapped because an RxJava Single cannot emit null.
                emitter.onSuccess(Optional.of(value))
            }
        }.flatMapCompletable { resolveFetch(it.get()) }
    }

    private fun resolveFetch(data: L?): Completable =
        shouldFetch(data).flatMapCompletable { shouldFetch ->
            if (shouldFetch) {

                addSource(localSource!!) {
                    postValue(Resource.success(it))
                }

                // The main-thread hop keeps source calls on that thread. doOnEvent runs on success
                // or failure and drops the interim source, because MediatorLiveData rejects the
                // same source added again with a different observer.
                loadFromRemote().observeOn(AndroidSchedulers.mainThread()).doOnEvent { _, _ ->
                    removeSource(localSource!!)
                }.flatMapCompletable { remoteData -> saveCallResult(remoteData) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { e ->
                        addSource(localSource!!) { postValue(Resource.error(e!!, it)) }
                    }
                    .doOnComplete {
                        // Observe a fresh local source after the remote result has been saved.
                        localSource = loadFromLocal()
                        // successWithCache without a flag gives isCache false, unlike success.
                        // Remote and save failures are turned into completion, so refreshSubject
                        // does not error for them.
                        addSource(localSource!!) { postValue(Resource.successWithCache(it)) }
                    }.onErrorComplete()
            } else {
                addSource(localSource!!) {
                    postValue(Resource.success(it))
                }
                Completable.complete()
            }
        }

    protected abstract fun loadFromLocal(): LiveData<L?>

    protected abstract fun loadFromRemote(): Single<R>

    protected abstract fun shouldFetch(localData: L?): Single<Boolean>

    protected abstract fun saveCallResult(data: R): Completable

    open fun refresh(completeRefresh: Boolean = false): Completable {
        // While a chain is in flight, callers share its subject instead of starting a second
        // chain; a new chain starts once the last one has completed or was disposed.
        if (refreshSubject.hasComplete() || refreshSubscription.isDisposed) {
            refreshSubject = CompletableSubject.create()
            // The new chain adds this source again, so it must be detached first.
            removeSource(localSource!!)
            // Without completeRefresh, the current data goes straight to shouldFetch; with it,
            // loadFromLocal is called again and its first value is awaited.
            refreshSubscription =
                (
                    if (!completeRefresh) resolveFetch(value!!.data)
                    else createLoadCompletable()
                    ).subscribe({
                    refreshSubject.onComplete()
                }, {
                    refreshSubject.onError(it)
                })
        }

        return refreshSubject
    }

    override fun onInactive() {
        super.onInactive()
        // Disposing when the last observer leaves makes the next refresh call start a new chain.
        if (!refreshSubscription.isDisposed) {
            refreshSubscription.dispose()
        }
    }
}
