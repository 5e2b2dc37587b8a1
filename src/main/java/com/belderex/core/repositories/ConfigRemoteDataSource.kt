/*
 * Fetches CoreData from the DATA_API service on the IO dispatcher, passing the provider's query
 * parameters.
 */
package com.belderex.core.repositories

import com.belderex.Constants.DATA_API
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.models.coredata.CoreData
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfigRemoteDataSource(
    private val remoteService: CyreZaRemoteService,
    private val queriesProvider: DataAPIQueryParamsProvider
) {

    suspend fun getRemoteConfigData(): CoreData =
        withContext(Dispatchers.IO) {
            // Unlike the cache and bundled sources, this has no catch, so network or parse errors
            // reach the caller.
            remoteService.getApi2(DATA_API).getCoreConfig(queriesProvider.queryParams())
        }

}
