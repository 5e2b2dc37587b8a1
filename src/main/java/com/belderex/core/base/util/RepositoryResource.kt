package com.belderex.core.base.util

import androidx.lifecycle.LiveData
import io.reactivex.disposables.Disposable

@Deprecated("")
abstract class RepositoryResource<L : Any?, R : Any?> : LiveData<Resource<out L>>() {

    private lateinit var disposable: Disposable
    
    override fun onInactive() {
        super.onInactive()
        // Skips disposal if already disposed; the lateinit field must be assigned before this
        // runs.
        with(disposable) { if (!isDisposed) dispose() }
    }
}
