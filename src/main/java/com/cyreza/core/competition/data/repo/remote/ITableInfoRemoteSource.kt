package com.cyreza.core.competition.data.repo.remote

import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel

/** Table of a competition and of a cup group. */
interface ITableInfoRemoteSource {
    suspend fun getTableData(competitionId: Int): UniversalWrapperDataModel
    suspend fun getCupGroupTableData(competitionId: Int, groupId: Int): UniversalWrapperDataModel
}
