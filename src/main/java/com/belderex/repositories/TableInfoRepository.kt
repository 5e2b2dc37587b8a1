/*
 * Hands out table resources for whole competitions and for cup groups, keeping up to 10 of them in
 * one in-memory LRU cache. A repeat request for the same key reuses the cached resource and calls
 * refresh on it instead of building a new one. Both resource types receive this repository and
 * read its limiter from it.
 */
package com.belderex.repositories

import android.app.Application
import androidx.collection.LruCache
import androidx.lifecycle.LiveData
import com.belderex.AppModule
import com.belderex.core.ApplicationModule
import com.belderex.core.base.util.RateLimiter
import com.belderex.core.util.RepositoryLiveResource
import com.belderex.core.util.Resource
import com.belderex.models.TableParams
import com.belderex.models.coredata.UniversalDataResponse
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class TableInfoRepository : ApplicationModule() {

    private val tableDataMemCache = LruCache<String, RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>>(10)
    /**
     * Internal so TableDataResource and CupGroupTableDataResource can reach it; built with a
     * 5-second window.
     */
    internal val rateLimiter = RateLimiter<String>(5, TimeUnit.SECONDS)

    override fun onInit(application: Application): Completable {
        return AppModule.remoteService.init(application)
    }

    fun getTableData(params: TableParams): LiveData<Resource<UniversalDataResponse>> {
        // For competitionId 42 this gives key competition42table and file
        // competition_42_table_data.json.
        val cacheKey = "competition${params.competitionId}table"
        val dataFile = "competition_${params.competitionId}_table_data.json"
        var resource = tableDataMemCache.get(cacheKey)
        if(resource == null) {
            resource = TableDataResource(dataFile, this, params)
            tableDataMemCache.put(cacheKey, resource)
        } else {
            resource.refresh()
        }
        return resource
    }

    fun getCupGroupTableData(params: TableParams): LiveData<Resource<UniversalDataResponse>> {
        // With competitionId 42 and groupId 3, the key is group42_3table and the file is
        // competition_42_3_table_data.json; the group prefix keeps cup keys apart from league keys
        // in the shared cache.
        val cacheKey = "group${params.competitionId}_${params.groupId}table"
        val dataFile = "competition_${params.competitionId}_${params.groupId}_table_data.json"
        var resource = tableDataMemCache.get(cacheKey)
        if(resource == null) {
            resource = CupGroupTableDataResource(dataFile, this, params)
            tableDataMemCache.put(cacheKey, resource)
        } else {
            resource.refresh()
        }
        return resource
    }

}
