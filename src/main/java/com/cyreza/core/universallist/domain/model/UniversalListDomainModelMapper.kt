package com.cyreza.core.universallist.domain.model

import android.content.Context
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.a_newstructure.ui.model.RefreshReason
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.repositories.ConfigRepository
import com.cyreza.ads.domain.usecase.AreAdsAllowedUseCase
import com.cyreza.ads.domain.usecase.contentads.FilterContentAdsUseCase
import com.cyreza.ads.ui.CacheContentAdsUseCase
import com.cyreza.core.match.domain.usecase.GetInMatchContentAdUseCase
import com.cyreza.core.match.ui.model.MatchCardUiState
import com.cyreza.core.match.ui.model.MatchRowUIState
import com.cyreza.core.match.ui.model.MatchRowUiModel
import com.cyreza.core.match.ui.model.MatchesCardUiModel
import com.cyreza.core.match.ui.model.createMatchRowUIState
import com.cyreza.core.team.ui.components.TeamMatchesCardUIModel
import com.cyreza.core.team.ui.model.TeamMatchesCardUiState
import com.cyreza.core.ui.model.HeaderDividerUIModel
import com.cyreza.core.universallist.ui.model.InfoCardUiModel
import com.cyreza.core.universallist.ui.model.UniversalListUIModel

/**
 * Turns the domain items of a universal list response into the UI models the list renders.
 * Match rows reuse the content ad of the row shown before for the same match; items without a
 * UI model here are left out.
 */
class UniversalListDomainModelMapper(
    private val remoteConfigHelper: RemoteConfigHelper,
    private val getInMatchContentAdUseCase: GetInMatchContentAdUseCase,
    private val filterContentAdsUseCase: FilterContentAdsUseCase,
    private val cacheContentAdsUseCase: CacheContentAdsUseCase,
    private val areAdsAllowedUseCase: AreAdsAllowedUseCase,
    private val context: Context,
    private val configRepository: ConfigRepository,
) {

    fun mapToUiModels(
        list: List<UniversalDomainModel>,
        oldList: List<UniversalListUIModel> = emptyList(),
        refreshReason: RefreshReason = RefreshReason(false),
        isLive: Boolean = false,
        globalAdId: Int = -1,
        screenId: String = "",
    ): List<UniversalListUIModel> {
        val previousRows = oldList.flatMap { item ->
            when (item) {
                is MatchRowUiModel -> listOf(item.state)
                is MatchesCardUiModel -> item.matchesCardUiState.matches
                is TeamMatchesCardUIModel -> item.data.matches
                else -> emptyList()
            }
        }.associateBy { it.match.matchId }

        fun UniversalDomainModel.Match.toRow(competitionId: Int? = null): MatchRowUIState =
            createMatchRowUIState(
                getInMatchContentAdUseCase = getInMatchContentAdUseCase,
                globalAdId = globalAdId,
                previousMatch = previousRows[matchId],
                isManualRefresh = refreshReason.isManualRefresh,
                competitionId = competitionId,
            )

        return list.flatMapIndexed { index, item ->
            when (item) {
                is UniversalDomainModel.Match -> listOf(MatchRowUiModel(item.toRow()))

                is UniversalDomainModel.MatchesCard -> listOf(
                    MatchesCardUiModel(
                        matchesCardUiState = MatchCardUiState(
                            kickOff = item.kickOff,
                            competitionId = item.competitionId,
                            groupText = item.groupText,
                            showGroup = item.showGroup,
                            trailingText = item.trailingText,
                            roundOrder = item.roundOrder ?: -1,
                            groupNumber = item.groupNumber ?: -1,
                            screenName = item.screenName.ifEmpty { screenId },
                            matches = item.matches.map { it.toRow(item.competitionId) },
                        ),
                        key = item.uid ?: "matches_card_${item.competitionId}_${item.kickOff}_$index",
                    )
                )

                is UniversalDomainModel.TeamCompetition -> item.competitions.map { info ->
                    TeamMatchesCardUIModel(
                        data = TeamMatchesCardUiState(
                            competitionName = info.competitionName,
                            competitionId = info.competitionId,
                            roundTitle = info.roundTitle,
                            roundNumber = info.roundNumber,
                            groupTitle = info.groupTitle.orEmpty(),
                            groupNumber = info.groupNumber ?: -1,
                            info = info.info.orEmpty(),
                            matches = info.matches.map { it.toRow(info.competitionId) },
                            scrollTo = item.scrollTo,
                        ),
                        key = info.uid ?: "team_competition_${item.kickOff}_${info.competitionId}_$index",
                    )
                }

                is UniversalDomainModel.TeamCompetitionInfo -> listOf(
                    TeamMatchesCardUIModel(
                        data = TeamMatchesCardUiState(
                            competitionName = item.competitionName,
                            competitionId = item.competitionId,
                            roundTitle = item.roundTitle,
                            roundNumber = item.roundNumber,
                            groupTitle = item.groupTitle.orEmpty(),
                            groupNumber = item.groupNumber ?: -1,
                            info = item.info.orEmpty(),
                            matches = item.matches.map { it.toRow(item.competitionId) },
                            scrollTo = false,
                        ),
                        key = item.uid ?: "team_competition_${item.competitionId}_$index",
                    )
                )

                is UniversalDomainModel.InfoCard -> listOf(InfoCardUiModel(item.text))

                is UniversalDomainModel.HeaderWithDivider -> listOf(HeaderDividerUIModel(item.title))

                else -> emptyList()
            }
        }
    }
}
