/*
 * Serves one news article per articleId as LiveData of Resource, backed by a per-article JSON file
 * and the data API. getArticle either reuses a resource held in newsMemCache, calling refresh on
 * it, or builds and caches a new one. The new resource's hooks read the file, consult the shared
 * rateLimiter, fetch remotely and write the result back. The memory key and the filename are built
 * separately from the same articleId.
 */
package com.belderex.repositories

import android.app.Application
import androidx.lifecycle.LiveData
import com.belderex.AppModule
import com.belderex.Constants.DATA_API
import com.belderex.core.ApplicationModule
import com.belderex.core.base.util.RateLimiter
import com.belderex.core.util.RepositoryLiveResource
import com.belderex.core.util.Resource
import com.belderex.core.util.getDistinct
import com.belderex.core.util.map
import com.belderex.models.NewsArticleParams
import com.belderex.models.coredata.UniversalDataResponse
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class NewsArticleRepository : ApplicationModule() {

    /**
     * Holds up to 10 article resources; once one is evicted, the next getArticle for that article
     * builds a new one.
     */
    private val newsMemCache = android.util.LruCache<String,RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>>(10)
    val rateLimiter = RateLimiter<String>(5L, TimeUnit.SECONDS)

    override fun onInit(application: Application): Completable {
        return AppModule.remoteService.init(application)
    }

    fun getArticle(params: NewsArticleParams): LiveData<Resource<UniversalDataResponse>> {
        // Article 42 gives key "News_article_42" and file "news_article_42_data.json".
        val key = "News_article_${params.articleId}"
        val filename = "news_article_${params.articleId}"+"_data.json"
        val resource = newsMemCache.get(key)
        return if (resource == null) {
            object : RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>() {

                override fun loadLocal(): LiveData<UniversalDataResponse?> {
                    return AppModule.defaultFilesProvider.read(filename)
                        .asObject(UniversalDataResponse::class.java)
                        .watch().asLiveData().map {
                            it.data
                        }.getDistinct()
                }

                /**
                 * Fetches when no local copy exists; otherwise defers to rateLimiter, using the
                 * article's string form as the key.
                 */
                override fun shouldFetch(localData: UniversalDataResponse?) =
                    Single.just(localData == null || rateLimiter.tryAcquire(localData.toString()))

                override fun loadRemote() =
                    AppModule.getApi(DATA_API).getNewsArticle(
                        articleId = params.articleId,
                        coreData = params.coreData.toMap()
                    ).subscribeOn(Schedulers.io())

                override fun storeToLocal(data: UniversalDataResponse): Completable {
                    return AppModule.defaultFilesProvider.write(filename, Gson().toJson(data))
                }

            }.also { newsMemCache.put(key, it) }
        } else {
            // A cached resource is returned as the same object after refresh, so every caller
            // asking for one article shares it.
            resource.apply { refresh() }
        }
    }
}
