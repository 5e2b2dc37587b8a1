/*
 * A RepositoryLiveResource that uses a TestRepository's LiveData as its local source. Its remote
 * load emits prefix plus "remote", for example "aremote" for prefix "a", after three seconds on
 * the IO scheduler. Saving puts that string back into the same LiveData.
 */
package com.belderex.core.repositories

import androidx.lifecycle.LiveData
import com.belderex.core.base.util.RepositoryLiveResource
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class TestRepositoryStringLiveResource(private val repository: TestRepository,
                                       private val prefix: String) :
        RepositoryLiveResource<String, String>() {

    private fun storeValue(repository: TestRepository, value: String) {
        // Assigning value pushes the string to every observer of the repository's LiveData, which
        // is also what loadFromLocal returns.
        repository.liveData.value = value
    }

    override fun loadFromLocal(): LiveData<String?> = repository.liveData

    override fun loadFromRemote(): Single<String> = Single
            .just(prefix + "remote")
            .delay(3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())

    override fun shouldFetch(localData: String?): Single<Boolean> {
        // Fetches when there is no local value or when the repository's store contains the current
        // value. The identity check === null behaves the same as == null.
        return Single.just(localData === null || repository.store.contains(localData))
    }

    override fun saveCallResult(data: String): Completable {
        // The write is deferred until the Completable is subscribed.
        return Completable.fromAction {
            storeValue(repository, data)
        }
    }
}
