package com.cyreza.core.competition.data.repo.remote

import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel

/** News and highlights of a competition, page by page. */
interface ICompetitionNewsRemoteSource {
    suspend fun getCompetitionsNews(competitionId: Int, page: Int): UniversalWrapperDataModel
    suspend fun getCompetitionsHighlights(competitionId: Int, page: Int): UniversalWrapperDataModel
}
