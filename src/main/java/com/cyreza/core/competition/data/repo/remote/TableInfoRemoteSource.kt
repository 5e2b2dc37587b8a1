/*
 * Fetches standings from the data API, either the whole competition table or the table of a single
 * group, and maps each response with toDataModel.
 */
package com.cyreza.core.competition.data.repo.remote

import com.belderex.Constants.DATA_API
import com.belderex.core.a_newstructure.data.model.universallist.toDataModel
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TableInfoRemoteSource @Inject constructor(
    private val remoteService: CyreZaRemoteService,
    private val queriesProvider: DataAPIQueryParamsProvider,
) : ITableInfoRemoteSource {

    /**
     * Query params are read on each call, so updated provider values apply to the next request.
     */
    override suspend fun getTableData(
        competitionId: Int,
    ) =
        remoteService.getApi2(DATA_API).getTable(
            competitionId, coreData = queriesProvider.queryParams()
        ).toDataModel()

    /**
     * Follows the same path as getTableData, but groupId picks one group's table. Both ids are
     * forwarded unchecked.
     */
    override suspend fun getCupGroupTableData(
        competitionId: Int,
        groupId: Int,
    ) =
        remoteService.getApi2(DATA_API).getGroupTable(
            competitionId, groupId, coreData = queriesProvider.queryParams()
        ).toDataModel()
}
