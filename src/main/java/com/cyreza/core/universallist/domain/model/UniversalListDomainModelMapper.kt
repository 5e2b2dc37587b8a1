/*
 * Converts the domain items of a universal list into the flat list of UI models a screen renders,
 * where one domain item can give zero, one or several UI models. Before mapping, mapToUiModels
 * indexes every match row already on screen by match id, so each new row is built against its
 * earlier state and the current refresh reason. A single pass over the input then picks the UI
 * model for each domain type. Missing optional values get fixed defaults such as -1, 0, false or
 * empty text, and stable keys come from uid, ids and the item's list index. Vertical news
 * categories call back into the same method, and private helpers build competition card, video
 * category and news card states.
 */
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
import android.graphics.PointF
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.belderex.core.a_newstructure.domain.model.NewsCategoryType
import com.belderex.core.a_newstructure.domain.model.NewsType
import com.belderex.core.a_newstructure.ui.model.TableViewMode
import com.cyreza.core.association.ui.model.AssociationCardUIModel
import com.cyreza.core.association.ui.model.AssociationCardUIState
import com.cyreza.core.association.ui.model.ShowAllAssociationsUIModel
import com.cyreza.core.association.ui.model.ShowMoreAssociationsButtonUIState
import com.cyreza.core.competition.ui.model.CompetitionCardUIModel
import com.cyreza.core.competition.ui.model.CompetitionCardUIState
import com.cyreza.core.competition.ui.model.LegendCardUiModel
import com.cyreza.core.competition.ui.model.LegendCardUiState
import com.cyreza.core.competition.ui.model.LegendDetailUiState
import com.cyreza.core.competition.ui.model.PunishmentCardUiState
import com.cyreza.core.competition.ui.model.PunishmentsCardUiModel
import com.cyreza.core.competition.ui.model.ScorerRowUiModel
import com.cyreza.core.competition.ui.model.ScorerUiState
import com.cyreza.core.competition.ui.model.ScorersHeaderUiModel
import com.cyreza.core.competition.ui.model.TableHeaderUiModel
import com.cyreza.core.competition.ui.model.TableHeaderUiState
import com.cyreza.core.competition.ui.model.TableRowUiModel
import com.cyreza.core.competition.ui.model.TableRowUiState
import com.cyreza.core.match.ui.model.MatchHighlightsItemUiModel
import com.cyreza.core.match.ui.model.MatchInfoUiModel
import com.cyreza.core.match.ui.model.MatchInfoUiState
import com.cyreza.core.match.ui.model.MatchStatUiState
import com.cyreza.core.match.ui.model.MatchStatsUiState
import com.cyreza.core.match.ui.model.SponsoredMatchInfoUiModel
import com.cyreza.core.match.ui.model.StatisticsListUiModel
import com.cyreza.core.match.ui.model.TrackingUrlData
import com.cyreza.core.match.ui.model.lineup.CoachesCardUiModel
import com.cyreza.core.match.ui.model.lineup.CoachesCardUiState
import com.cyreza.core.match.ui.model.lineup.DefaultLineUpCardUiModal
import com.cyreza.core.match.ui.model.lineup.LineUpCardUiModal
import com.cyreza.core.match.ui.model.lineup.LineupUiState
import com.cyreza.core.match.ui.model.lineup.SubstitutionsCardUiModel
import com.cyreza.core.match.ui.model.lineup.SubstitutionsCardUiState
import com.cyreza.core.match.ui.model.lineup.toTeamLineupUiState
import com.cyreza.core.match.ui.model.lineup.toTeamSubstitutionsUiState
import com.cyreza.core.match.ui.model.ticker.TickerEntryTextUiModel
import com.cyreza.core.match.ui.model.ticker.toTickerEntryTextUiState
import com.cyreza.core.match.ui.model.toUiState
import com.cyreza.core.news.ui.model.BreakingNewsUIModel
import com.cyreza.core.news.ui.model.HorizontalNewsCategoryUiModel
import com.cyreza.core.news.ui.model.LargeNewsUIModel
import com.cyreza.core.news.ui.model.NewsCardUIState
import com.cyreza.core.news.ui.model.NewsCategoryCTAUIModel
import com.cyreza.core.news.ui.model.NewsCategoryHeaderUIModel
import com.cyreza.core.news.ui.model.NewsCategoryHeaderUIState
import com.cyreza.core.news.ui.model.SmallNewsUIModel
import com.cyreza.core.news.ui.model.VerticalNewsCategoryUiModel
import com.cyreza.core.news.ui.model.VideoNewsCategoryUiState
import com.cyreza.core.news.ui.model.VideoUiState
import com.cyreza.core.ui.model.SpacerUiModel
import com.cyreza.core.ui.model.SpacerUiState
import com.cyreza.core.ui.model.title.HeaderTitleUiModel
import com.cyreza.core.ui.model.title.HeaderTitleUiState
import com.cyreza.core.ui.model.title.LargeTitleExpandToggleUIModel
import com.cyreza.core.ui.model.title.LargeTitleExpandToggleUIState
import com.cyreza.core.ui.model.title.LargeTitleUIModel
import com.cyreza.core.ui.model.title.LargeTitleUIState
import com.cyreza.core.ui.model.title.TimeHeaderTitleUiModel
import com.cyreza.core.ui.model.title.TimeHeaderTitleUiState
import com.cyreza.core.ui.util.toColorOrFallback

/**
 * Turns the domain items of a universal list response into the UI models the list renders.
 * Match rows reuse the content ad of the row shown before for the same match; items without a
 * UI model (sections, pagers, content ads: their screens place those) are left out.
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

    /**
     * Returns the UI models for list in input order. oldList is read only to look up earlier match
     * rows. isLive reaches expand headers and recursive calls only. globalAdId and the
     * manual-refresh flag go only into match rows. screenId replaces an empty screenName on
     * matches cards and scorer rows. With all defaults (empty old list, no manual refresh, ad id
     * -1, empty screen id), previousMatch is null for every row built.
     */
    fun mapToUiModels(
        list: List<UniversalDomainModel>,
        oldList: List<UniversalListUIModel> = emptyList(),
        refreshReason: RefreshReason = RefreshReason(false),
        isLive: Boolean = false,
        globalAdId: Int = -1,
        screenId: String = "",
    ): List<UniversalListUIModel> {
        // Collects every match row state from the old list, whether it stood alone or sat inside a
        // matches, team, competition or association card, and keys it by match id. Old items of
        // any other type add nothing. associateBy keeps the last entry for a repeated id, so if
        // one match was on screen twice, the later occurrence is the one handed to the new row.
        val previousRows = oldList.flatMap { item ->
            when (item) {
                is MatchRowUiModel -> listOf(item.state)
                is MatchesCardUiModel -> item.matchesCardUiState.matches
                is TeamMatchesCardUIModel -> item.data.matches
                is CompetitionCardUIModel -> item.competitionCardUIState.matches
                is AssociationCardUIModel -> item.cardState.competitions.flatMap { it.matches }
                else -> emptyList()
            }
        }.associateBy { it.match.matchId }

        // A local extension so every card type builds its rows the same way, closing over
        // previousRows, globalAdId and refreshReason from this call. Only cards that know their
        // competition pass competitionId; standalone match rows leave it null. Example: a match
        // with id 42 that was on screen before receives that old row as previousMatch, while a
        // match id not seen before receives null.
        fun UniversalDomainModel.Match.toRow(competitionId: Int? = null): MatchRowUIState =
            createMatchRowUIState(
                getInMatchContentAdUseCase = getInMatchContentAdUseCase,
                globalAdId = globalAdId,
                previousMatch = previousRows[matchId],
                isManualRefresh = refreshReason.isManualRefresh,
                competitionId = competitionId,
            )

        // flatMapIndexed lets one domain item expand into any number of UI models, or none. index
        // is the item's position in this input list, not in the output, and is used only to make
        // fallback keys differ when uid is null. Example: a MatchesCard at index 3 with
        // competition 7, kick-off 1700 and no uid gets the key matches_card_7_1700_3. Every card
        // produced from one TeamCompetition shares that item's index and its scrollTo flag.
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

                is UniversalDomainModel.Header -> listOf(LargeTitleUIModel(LargeTitleUIState(item.title, item.showMore)))

                is UniversalDomainModel.HeaderTitle -> listOf(HeaderTitleUiModel(HeaderTitleUiState(item.title)))

                is UniversalDomainModel.TimeHeaderTitle -> listOf(TimeHeaderTitleUiModel(TimeHeaderTitleUiState(item.kickOffTime)))

                is UniversalDomainModel.ExpandHeader -> listOf(
                    LargeTitleExpandToggleUIModel(
                        LargeTitleExpandToggleUIState(title = item.title, expanded = false, uid = item.uid.orEmpty(), showLive = isLive),
                        uid = item.uid ?: "expand_header_$index",
                    )
                )

                is UniversalDomainModel.Spacer -> listOf(SpacerUiModel(SpacerUiState(item.space)))

                is UniversalDomainModel.Association -> listOf(
                    AssociationCardUIModel(
                        cardState = AssociationCardUIState(
                            expanded = false,
                            associationId = item.id,
                            title = item.title,
                            competitions = item.competitions.map { competition -> competition.toCardState { it.toRow(competition.id) } },
                            cardKey = item.uid ?: "association_${item.id}",
                            showNewBadge = item.showNewBadge,
                        ),
                        uid = item.uid ?: "association_${item.id}",
                        showAllKey = item.showAllKey,
                        type = item.type,
                    )
                )

                is UniversalDomainModel.ShowAllAssociationsButton -> listOf(
                    ShowAllAssociationsUIModel(
                        ShowMoreAssociationsButtonUIState(expandKey = item.showAllKey, uid = item.uid.orEmpty()),
                        uid = item.uid ?: "show_all_${item.showAllKey}",
                    )
                )

                is UniversalDomainModel.Competition -> listOf(
                    CompetitionCardUIModel(
                        competitionCardUIState = item.toCardState { it.toRow(item.id) },
                        uid = item.uid ?: "competition_${item.id}",
                        type = item.type,
                    )
                )

                is UniversalDomainModel.TableHeader -> listOf(
                    TableHeaderUiModel(
                        TableHeaderUiState(
                            title = item.title,
                            roundOrder = item.roundOrder,
                            groupNumber = item.groupNumber,
                            includeTopSpacing = item.includeTopSpacing,
                            isLive = item.isLive,
                            tableViewMode = item.tableViewMode ?: TableViewMode.Normal(isExpanded = false),
                            screenName = item.screenName,
                        )
                    )
                )

                is UniversalDomainModel.TableTeam -> listOf(
                    TableRowUiModel(
                        TableRowUiState(
                            position = item.position ?: 0,
                            showDivider = item.showDivider ?: false,
                            teamId = item.teamId,
                            teamName = item.teamName,
                            gamesPlayed = item.gamesPlayed,
                            goalDiff = item.goalDiff,
                            points = item.points,
                            marker = item.marker,
                            markerColor = item.markerColor,
                            markerColorDark = item.markerColorDark,
                            won = item.won,
                            lost = item.lost,
                            drawn = item.drawn,
                            goalsFor = item.goalsFor,
                            goalsAgainst = item.goalsAgainst,
                            title = item.title,
                            isPlaying = item.isPlaying,
                            rankChange = item.rankChange,
                            teamGuid = item.teamGuid,
                            tableViewMode = item.tableViewMode ?: TableViewMode.Normal(isExpanded = false),
                        )
                    )
                )

                is UniversalDomainModel.PunishmentDetail -> listOf(
                    PunishmentsCardUiModel(
                        PunishmentCardUiState(
                            id = item.teamId ?: -1,
                            teamName = item.teamName.orEmpty(),
                            points = item.points ?: 0,
                            showDivider = item.showDivider ?: false,
                        )
                    )
                )

                is UniversalDomainModel.Legend -> listOf(
                    LegendCardUiModel(
                        LegendCardUiState(
                            details = item.legendDetails.orEmpty().map {
                                // A null legendDetails list still yields a legend card, one with
                                // no details, rather than dropping the card.
                                LegendDetailUiState(id = it.id, color = it.color, colorDark = it.colorDark, description = it.description)
                            }
                        )
                    )
                )

                is UniversalDomainModel.ScorerHeaderTitle -> listOf(ScorersHeaderUiModel(key = item.uid ?: "scorers_header_$index"))

                is UniversalDomainModel.Scorer -> listOf(
                    ScorerRowUiModel(
                        ScorerUiState(
                            position = item.position ?: 0,
                            teamId = item.teamId ?: -1,
                            teamName = item.teamName.orEmpty(),
                            playerName = item.playerName.orEmpty(),
                            goals = item.goals ?: 0,
                            activePlayer = item.activePlayer ?: false,
                            playerId = item.playerId,
                            providerPlayerId = item.providerPlayerId,
                            indicator = item.indicator ?: 0,
                            showDivider = item.showDivider,
                            screenName = item.screenName.ifEmpty { screenId },
                        ),
                        key = item.uid ?: "scorer_${item.playerId}_$index",
                    )
                )

                is UniversalDomainModel.ScorersList -> item.scorers.orEmpty().mapIndexed { position, scorer ->
                    ScorerRowUiModel(
                        ScorerUiState(
                            position = scorer.position ?: 0,
                            teamId = scorer.teamId ?: -1,
                            teamName = scorer.teamName.orEmpty(),
                            playerName = scorer.playerName.orEmpty(),
                            goals = scorer.goals ?: 0,
                            activePlayer = scorer.activePlayer ?: false,
                            playerId = scorer.playerId,
                            providerPlayerId = scorer.providerPlayerId,
                            indicator = scorer.indicator ?: 0,
                            showDivider = position != 0,
                            screenName = scorer.screenName.ifEmpty { screenId },
                        ),
                        key = scorer.uid ?: "scorer_${scorer.playerId}_${index}_$position",
                    )
                }

                is UniversalDomainModel.NewsCategoryHeader -> listOf(
                    NewsCategoryHeaderUIModel(
                        state = NewsCategoryHeaderUIState(
                            title = item.title,
                            shortTitle = item.shortTitle,
                            showMoreButton = item.showMoreButton,
                            id = item.id,
                        ),
                        subScreenName = item.subScreenName,
                    )
                )

                is UniversalDomainModel.NewsCategoryCTA -> listOf(NewsCategoryCTAUIModel(id = item.id, title = item.title))

                is UniversalDomainModel.NewsCategory -> when (item.scrollDirection) {
                    // Horizontal and vertical-grid categories each become one model that holds the
                    // category's news items as a single state. The when has no else branch, so
                    // each scrollDirection value must be covered here for the code to compile.
                    NewsCategoryType.HORIZONTAL -> listOf(HorizontalNewsCategoryUiModel(item.toVideoCategoryState(isHorizontal = true)))
                    // The grid variant builds the same category state with isHorizontal false;
                    // only the wrapping UI model differs from the horizontal case.
                    NewsCategoryType.VERTICAL_GRID -> listOf(VerticalNewsCategoryUiModel(item.toVideoCategoryState(isHorizontal = false)))
                    // A vertical category is not wrapped. Its child items are mapped by a
                    // recursive call with the same old list and settings, and the results are
                    // spliced flat into this list, so its children appear as ordinary rows. Inside
                    // that call, indexes used for fallback keys restart at 0.
                    NewsCategoryType.VERTICAL -> mapToUiModels(item.items, oldList, refreshReason, isLive, globalAdId, screenId)
                }

                is UniversalDomainModel.News -> listOf(
                    when (item.newsType) {
                        // Breaking and large news get their own card models. Every other news type
                        // falls to the small card in the else branch.
                        NewsType.BREAKING -> BreakingNewsUIModel(item.toCardState())
                        // All three news models take the same NewsCardUIState from toCardState;
                        // only the wrapping model changes.
                        NewsType.LARGE -> LargeNewsUIModel(item.toCardState())
                        else -> SmallNewsUIModel(item.toCardState())
                    }
                )

                is UniversalDomainModel.MatchInfo -> item.items.mapIndexed { position, info ->
                    val state = MatchInfoUiState(
                        title = info.title,
                        subtitle = info.subtitle,
                        iconUrl = info.iconUrl,
                        ctaTitle = info.ctaTitle,
                        ctaColor = info.ctaColor.toColorOrFallback(Color.White).toArgb(),
                        trackingUrlData = TrackingUrlData(
                            id = "${item.uid ?: index}_$position",
                            urls = listOfNotNull(info.internalTrackingUrl, info.externalTrackingUrl),
                        ),
                        wasTracked = false,
                        ctaUrl = info.ctaUrl,
                    )
                    // The state above takes a tracking id made of the item's uid, or its list
                    // index when uid is null, plus the entry position. For example, no uid, index
                    // 5 and the second entry give 5_1. The tracking URL list drops whichever URL
                    // is null, and an unparsable CTA colour becomes white. Dividers sit only
                    // between entries: three entries give true, true, false, and a single entry
                    // gives false.
                    val needsDivider = position != item.items.lastIndex
                    // An entry with a non-blank CTA title becomes the sponsored model. A title
                    // that is empty or only spaces counts as blank and gives the plain info model.
                    if (info.ctaTitle.isNotBlank()) SponsoredMatchInfoUiModel(state, needsDivider)
                    else MatchInfoUiModel(state, needsDivider)
                }

                is UniversalDomainModel.MatchHighlights -> item.highlights.mapIndexed { position, highlight ->
                    MatchHighlightsItemUiModel(
                        highlight = highlight.toUiState(),
                        leftAligned = highlight.teamId != item.awayTeamId,
                        hasTicker = item.hasTicker,
                        needsDivider = position != item.highlights.lastIndex,
                    )
                }

                is UniversalDomainModel.MatchPenalties -> item.penalties.mapIndexed { position, highlight ->
                    MatchHighlightsItemUiModel(
                        highlight = highlight.toUiState(),
                        leftAligned = highlight.teamId != item.awayTeamId,
                        hasTicker = item.hasTicker,
                        needsDivider = position != item.penalties.lastIndex,
                    )
                }

                is UniversalDomainModel.MatchStats -> listOf(
                    StatisticsListUiModel(
                        MatchStatsUiState(
                            item.stats.map {
                                // Each statistic is copied field by field in its original order.
                                // An empty stats list still yields one statistics model, with no
                                // rows.
                                MatchStatUiState(
                                    name = it.name,
                                    homeTeamValue = it.homeTeamValue,
                                    homeTeamPercentage = it.homeTeamPercentage,
                                    awayTeamValue = it.awayTeamValue,
                                    awayTeamPercentage = it.awayTeamPercentage,
                                )
                            }
                        )
                    )
                )

                is UniversalDomainModel.Lineup -> {
                    // Either team's line-up may be missing. A null line-up stays null in the state
                    // instead of failing, and the formation and coach checks below read the same
                    // nullable line-ups.
                    val state = LineupUiState(
                        referee = item.referee,
                        homeTeamColor = item.homeTeamColor,
                        awayTeamColor = item.awayTeamColor,
                        homeTeamLineUp = item.homeTeamLineUp?.toTeamLineupUiState(),
                        awayTeamLineUp = item.awayTeamLineUp?.toTeamLineupUiState(),
                    )
                    // The pitch needs both formations; without them the players are listed.
                    val hasFormations = !item.homeTeamLineUp?.formation.isNullOrBlank() &&
                        !item.awayTeamLineUp?.formation.isNullOrBlank()
                    // A coaches card is added when at least one side names a coach. Any missing
                    // coach or team name is shown as empty text. Example: with only the away coach
                    // known, homeCoach is empty and awayCoach is filled.
                    val coaches = if (item.homeTeamLineUp?.coach != null || item.awayTeamLineUp?.coach != null) {
                        // The coaches card is wrapped in a list so it can be appended after the
                        // line-up card below; with no coach on either side the list is empty and
                        // nothing is appended.
                        listOf(
                            CoachesCardUiModel(
                                CoachesCardUiState(
                                    homeTeam = item.homeTeamLineUp?.teamName.orEmpty(),
                                    homeCoach = item.homeTeamLineUp?.coach.orEmpty(),
                                    awayTeam = item.awayTeamLineUp?.teamName.orEmpty(),
                                    awayCoach = item.awayTeamLineUp?.coach.orEmpty(),
                                )
                            )
                        )
                    } else emptyList()
                    // The line-up card always comes first, and the coaches card, if any, follows
                    // it. Example: home formation 4-4-2 with a blank away formation selects
                    // DefaultLineUpCardUiModal, while both formations present select
                    // LineUpCardUiModal.
                    listOf(if (hasFormations) LineUpCardUiModal(state) else DefaultLineUpCardUiModal(state)) + coaches
                }

                is UniversalDomainModel.Substitutions -> listOf(
                    SubstitutionsCardUiModel(
                        SubstitutionsCardUiState(
                            homeTeam = item.homeTeamSubstitutions?.toTeamSubstitutionsUiState(),
                            awayTeam = item.awayTeamSubstitutions?.toTeamSubstitutionsUiState(),
                        )
                    )
                )

                is UniversalDomainModel.TickerEntry -> listOf(TickerEntryTextUiModel(item.toTickerEntryTextUiState()))

                else -> emptyList()
            }
        }
    }

    /**
     * Builds the card state for one competition. The caller passes the row builder, so this helper
     * stays outside mapToUiModels while its rows still get the earlier-row lookup and the
     * competition id. It serves both standalone competitions and each competition inside an
     * association card. The key falls back to competition_ followed by the id when uid is null. A
     * chip colour that does not parse becomes opaque black.
     */
    private fun UniversalDomainModel.Competition.toCardState(
        toRow: (UniversalDomainModel.Match) -> MatchRowUIState,
    ): CompetitionCardUIState = CompetitionCardUIState(
        competitionId = id,
        name = title,
        roundName = roundTitle,
        matches = matches.map(toRow),
        cardKey = uid ?: "competition_$id",
        roundOrder = roundOrder,
        color = competitionChipColor.toColorOrFallback(Color(0xFF000000)),
        showNewBadge = isNewCompetition,
    )

    /**
     * Keeps only the News children of the category, in order, and turns each into a news card
     * state. Children of any other type are dropped here, unlike the vertical layout, which maps
     * every child through mapToUiModels.
     */
    private fun UniversalDomainModel.NewsCategory.toVideoCategoryState(isHorizontal: Boolean) = VideoNewsCategoryUiState(
        items = items.filterIsInstance<UniversalDomainModel.News>().map { it.toCardState() },
        isHorizontal = isHorizontal,
        name = name,
        isAutoPlayOn = isAutoPlayOn,
    )

    /**
     * Maps one news item to the card state shared by the breaking, large, small and category
     * models. Provider fields all come from newsProvider. An unparsable brand colour becomes
     * black, and a missing video gives videoDuration 0 and a null video. The focus point becomes a
     * PointF of floats; for example, focus values 30 and 70 give PointF(30f, 70f).
     */
    private fun UniversalDomainModel.News.toCardState() = NewsCardUIState(
        title = title,
        kicker = kicker,
        imageUrl = imageURL,
        thumbnailImageUrl = thumbnailImageURL,
        brandColor = newsProvider.brandColor.toColorOrFallback(Color.Black),
        isPremium = isPremium,
        imageFocus = PointF(focusPointX.toFloat(), focusPointY.toFloat()),
        providerIconUrl = newsProvider.providerIconURL,
        providerIconUrlDark = newsProvider.providerIconInvertedURL,
        premiumProviderIconUrl = newsProvider.providerPremiumIconURL,
        premiumProviderIconUrlDark = newsProvider.providerPremiumIconInvertedURL,
        videoDuration = video?.durationSeconds ?: 0,
        url = newsLinkAd,
        urlAdFree = newsLinkAdFree,
        newsId = id,
        provider = newsProvider.providerName,
        providerColor = newsProvider.providerColor,
        label = label,
        detailsType = newsProvider.detailsType,
        providerId = newsProvider.id,
        newsType = newsType,
        providerNewsId = providerNewsId,
        video = video?.let {
            // Video details are copied only when a video exists, and a null isDiscover reads as
            // false.
            VideoUiState(
                durationSeconds = it.durationSeconds,
                autoPlayDuration = it.autoPlayDuration,
                videoUrl = it.videoUrl,
                videoThumbnailUrl = it.videoThumbnailUrl,
                isDiscover = it.isDiscover ?: false,
            )
        },
    )
}
