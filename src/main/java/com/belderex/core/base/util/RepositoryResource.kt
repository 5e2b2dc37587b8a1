package com.belderex.core.base.util

import androidx.lifecycle.LiveData
import io.reactivex.disposables.Disposable

@Deprecated("")
abstract class RepositoryResource<L : Any?, R : Any?> : LiveData<Resource<out L>>() {

    private lateinit var disposable: Disposable
    
    override fun onInactive() {
        super.onInactive()
        // Skips disposal if the lateinit field is not yet assigned or is already disposed.
        if (::disposable.isInitialized) with(disposable) { if (!isDisposed) dispose() }
    }
}
