/*
 * Runs a subclass's onInit at most once and shares the outcome through a CompletableSubject, so
 * every caller waits on the same result. init must come before waitOnInit. terminate disposes the
 * running subscription and then runs onTerminate.
 */
package com.belderex.core

import android.app.Application

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.CompletableSubject

abstract class ApplicationModule {

    private val initSubject = CompletableSubject.create()
    private var initDisposable: Disposable? = null

    abstract fun onInit(application: Application): Completable

    fun init(application: Application): Completable {
        // A repeated init returns the same subject instead of starting onInit again.
        if (initDisposable != null) return initSubject
        initDisposable = onInit(application).subscribe({
            initSubject.onComplete()
        }, {
            it.printStackTrace()
            // The subject ends in error and stays that way, so later init or waitOnInit calls get
            // the same failure.
            initSubject.onError(it)
        })
        return initSubject
    }

    fun terminate(): Completable {
        initDisposable?.let {
            // Disposing sends no signal to the subject, so callers who are still waiting are never
            // completed by this step.
            if (!it.isDisposed) it.dispose()
        }
        return onTerminate()
    }

    open fun onTerminate(): Completable {
        return Completable.complete()
    }

    fun waitOnInit(): Completable {
        if (initDisposable == null) {
            // This throws rather than handing back a subject that nothing would ever complete.
            throw AssertionError("Application module is not initializing, call init(Application) before.")
        }
        return initSubject
    }

    /**
     * This is true only after onInit has completed. It is false while init is pending or after it
     * failed.
     */
    fun hasComplete() = initSubject.hasComplete()
}
