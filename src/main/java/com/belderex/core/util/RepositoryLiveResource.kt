/*
 * Publishes Resource states for locally stored data that may be refreshed remotely. It starts as
 * loading, waits for the first local value and asks shouldFetch; it then shows local data as
 * success, or as cache while loadRemote and storeToLocal run, then as success after a reread or
 * with the error attached. Each run ends by completing the subject that refresh returns, on
 * success or failure.
 */
package com.belderex.core.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.CompletableSubject

abstract class RepositoryLiveResource<L, R : Any> :
    MediatorLiveData<Resource<L>>() {

    private var localSource: LiveData<L?>? = null
    private var subject: CompletableSubject = CompletableSubject.create()

    init {
        value = Resource.loading(null)
    }

    /**
     * Declared after the init block, so the loading value is set before the first stream is
     * subscribed.
     */
    private var disposable: Disposable =
        createCompleteStream().subscribe({ subject.onComplete() }) { subject.onComplete() }

    /**
     * While a run is still going the same subject is returned and nothing restarts;
     * completeRefresh waits for a fresh local value, otherwise the current data is reused.
     */
    fun refresh(completeRefresh: Boolean = false): Completable {
        if (subject.hasComplete() || disposable.isDisposed) {
            subject = CompletableSubject.create()
            removeSource(localSource!!)
            disposable = (if (completeRefresh) {
                createCompleteStream()
            } else {
                createStream(value!!.data)
            })
                .subscribe({ subject.onComplete() }) { subject.onComplete() }
        }
        return subject
    }

    // Waits for the first local value before deciding whether to fetch remotely.
    private fun createCompleteStream(): Completable {
        localSource = localData()
        // Optional carries the first local value, possibly null, through the Single; the source is
        // removed at once so only one value is taken.
        return Single.create<Optional<L?>> { emitter ->
            addSource(localSource!!) {
                removeSource(localSource!!)
                emitter.onSuccess(Optional.of(it))
            }
        }.flatMapCompletable { createStream(it.get()) }
    }

    private fun createStream(localData: L?): Completable {
        return shouldFetch(localData).flatMapCompletable { shouldFetch ->
            if (shouldFetch) {
                addSource(localSource!!) {
                    postValue(Resource.cache(it))
                }
                // The cache observer is removed once the remote call returns or fails.
                loadRemote().observeOn(AndroidSchedulers.mainThread())
                    .doOnEvent { _, _ -> removeSource(localSource!!) }
                    .flatMapCompletable { storeToLocal(it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { error ->
                        addSource(localSource!!) {
                            // After a failed fetch or store, local values keep arriving with the
                            // error attached; onErrorComplete then lets the run complete normally.
                            postValue(Resource.error(error, it))
                        }
                    }.doOnComplete {
                        localSource = localData().also { source ->
                            addSource(source) { postValue(Resource.success(it)) }
                        }
                    }.onErrorComplete()
            } else {
                addSource(localSource!!) {
                    postValue(Resource.success(it))
                }
                Completable.complete()
            }
        }
    }

    protected abstract fun loadLocal(): LiveData<out L?>

    // Subclasses give their local data as LiveData<L> or LiveData<L?>; both are read as L?.
    @Suppress("UNCHECKED_CAST")
    private fun localData() = loadLocal() as LiveData<L?>

    protected abstract fun shouldFetch(localData: L?): Single<Boolean>

    protected abstract fun loadRemote(): Single<R>

    protected abstract fun storeToLocal(data: R): Completable

    /**
     * Disposing here lets the next refresh start a new run even though this one never completed.
     */
    override fun onInactive() {
        super.onInactive()
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }
}
