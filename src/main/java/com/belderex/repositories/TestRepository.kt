/*
 * Serves test strings through the same cached-resource pattern without any network. The local
 * value is an in-memory LiveData, and the remote value is built from the prefix after a delay.
 * Resources are cached per prefix, and repeat calls refresh the cached one.
 */
package com.belderex.repositories

import android.app.Application
import android.util.LruCache
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belderex.core.ApplicationModule
import com.belderex.core.base.util.RateLimiter
import com.belderex.core.util.RepositoryLiveResource
import com.belderex.core.util.Resource
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class TestRepository : ApplicationModule() {

    private val testMemCache = LruCache<String, RepositoryLiveResource<String, String>>(10)
    private val rateLimiter = RateLimiter<String>(5, TimeUnit.SECONDS)
    /**
     * Shared by every prefix's resource and starts as local, so storing one prefix's result
     * changes the local value that all of them see.
     */
    private val testLocal = MutableLiveData<String>().also { it.value = "local" }


    override fun onInit(application: Application): Completable {
        return Completable.complete()
    }

    fun getTestString(prefix: String): LiveData<Resource<String>> {
        var resource = testMemCache.get(prefix)
        if(resource == null) {
            resource = object : RepositoryLiveResource<String, String>() {
                override fun loadLocal(): LiveData<String> {
                    return testLocal
                }

                override fun shouldFetch(localData: String?): Single<Boolean> {
                    // The limiter is keyed by the current local string, e.g. local before any
                    // store and aremote after a store for prefix a.
                    return Single.just(localData == null || rateLimiter.tryAcquire(localData))
                }

                override fun loadRemote(): Single<String> {
                    // For prefix a this emits aremote after 3 seconds.
                    return Single.just("$prefix" + "remote")
                        .delay(3, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                }

                override fun storeToLocal(data: String): Completable {
                    // MutableLiveData.value may only be set on the main thread, so this action has
                    // to run there.
                    return Completable.fromAction {
                        testLocal.value = data
                    }
                }
            }
            testMemCache.put(prefix, resource)
        } else {
            resource.refresh()
        }
        return resource
    }

}
