/*
 * Turns one server-sent list item into the domain model that the UI list uses. UniversalDataModel
 * is a Parcelable, Gson-mapped bag of optional payloads, and its "type" string decides which
 * payload matters. UniversalDataModel.asDomain switches on that string and builds the matching
 * UniversalDomainModel subtype. Nulls are replaced with defaults through imported helpers such as
 * stringOrEmpty, intOrNegativeOne and booleanOrFalse, while some fields are passed through still
 * nullable. The "details", "penalties" and "match_info" branches read a sibling "match" item, so
 * callers should map each item together with the whole list it came from. A second extension
 * builds a ContentAd from a possibly null ContentAdDataModel.
 */
package com.belderex.core.a_newstructure.data.model.universallist

import android.os.Parcelable
import com.belderex.core.a_newstructure.data.model.HeaderDataModel
import com.belderex.core.a_newstructure.data.model.ads.ContentAdDataModel
import com.belderex.core.a_newstructure.data.model.competition.FavoriteCompetitionsDataModel
import com.belderex.core.a_newstructure.data.model.competition.LegendDetailDataModel
import com.belderex.core.a_newstructure.data.model.competition.PunishmentDetailDataModel
import com.belderex.core.a_newstructure.data.model.competition.ScorerDataModel
import com.belderex.core.a_newstructure.data.model.competition.TableTeamDataModel
import com.belderex.core.a_newstructure.data.model.home.DatePagerDataModel
import com.belderex.core.a_newstructure.data.model.match.InfoDataModel
import com.belderex.core.a_newstructure.data.model.match.MatchDataModel
import com.belderex.core.a_newstructure.data.model.match.MatchHighlightDataModel
import com.belderex.core.a_newstructure.data.model.match.MatchInfoDataModel
import com.belderex.core.a_newstructure.data.model.match.MatchStatsDataModel
import com.belderex.core.a_newstructure.data.model.match.MatchTickerDataModel
import com.belderex.core.a_newstructure.data.model.OtherMatchesDataModel
import com.belderex.core.a_newstructure.data.model.match.lineup.LineUpDataModel
import com.belderex.core.a_newstructure.data.model.match.lineup.SubstitutionsDataModel
import com.belderex.core.a_newstructure.data.model.news.NewsCategoryDataModel
import com.belderex.core.a_newstructure.data.model.news.NewsContentDataModel
import com.belderex.core.a_newstructure.data.model.team.TeamCompetitionDataModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import com.belderex.core.booleanOrFalse
import com.belderex.core.doubleOrZero
import com.belderex.core.intOrNegativeOne
import com.belderex.core.listOrEmpty
import com.belderex.core.longOrNegativeOne
import com.belderex.core.stringOrEmpty
import com.belderex.core.a_newstructure.data.model.ads.asDomain
import com.belderex.core.a_newstructure.data.model.asDomain
import com.belderex.core.a_newstructure.data.model.match.asDomain
import com.belderex.core.a_newstructure.data.model.match.lineup.asDomain
import com.belderex.core.a_newstructure.data.model.news.asDomain
import com.belderex.core.a_newstructure.domain.model.ContentAdType
import com.belderex.core.a_newstructure.domain.model.NewsCategoryType
import com.belderex.core.a_newstructure.domain.model.NewsType
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.a_newstructure.domain.model.asDomain

/**
 * Every property is nullable with a null default, so a key absent from the JSON simply stays null,
 * and which properties are meaningful depends only on type. Several property names differ from
 * their JSON keys: headerOld reads "header_title", newsItem reads "news_v3", kickOffTime reads
 * "time", competitionKickOff reads "kick_off", substitutions reads "substitute", tableData reads
 * "table", punishment reads "punishments", penalties reads "details_penalties" and matchStats
 * reads "stats". Renaming a Kotlin property does not affect parsing as long as its SerializedName
 * string is unchanged, but editing that string does. Parcelize generates the parcel code, so any
 * payload type added here must itself be supported by Parcelize.
 */
@Parcelize
data class UniversalDataModel(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("header")
    val header: HeaderDataModel? = null,
    @SerializedName("header_title")
    val headerOld: String? = null,
    @SerializedName("match")
    val match: MatchDataModel? = null,
    @SerializedName("favorites")
    val favorites: FavoriteCompetitionsDataModel? = null,
    @SerializedName("news_category")
    val newsCategory: NewsCategoryDataModel? = null,
    @SerializedName("date_pager")
    val datePager: DatePagerDataModel? = null,
    @SerializedName("other_matches")
    val otherMatches: OtherMatchesDataModel? = null,
    @SerializedName("content_ad")
    val contentAd: ContentAdDataModel? = null,
    @SerializedName("target_view")
    val targetView: String? = null,
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("news_v3")
    val newsItem: NewsContentDataModel? = null,
    @SerializedName("scorers")
    val scorers: List<ScorerDataModel>? = null,
    @SerializedName("matches")
    val competitionMatches: List<MatchDataModel>? = null,
    @SerializedName("time")
    val kickOffTime: Long? = null,
    @SerializedName("round_order")
    val roundOrder: Int? = null,
    @SerializedName("group_text")
    val groupText: String? = null,
    @SerializedName("group_number")
    val groupNumber: Int? = null,
    @SerializedName("round_text")
    val roundText: String? = null,
    @SerializedName("round_short_text")
    val roundShortText: String? = null,
    @SerializedName("scroll_to")
    val scrollTo: Boolean? = null,
    @SerializedName("table")
    val tableData: List<TableTeamDataModel>? = null,
    @SerializedName("legend")
    val legend: List<LegendDetailDataModel>? = null,
    @SerializedName("punishments")
    val punishment: List<PunishmentDetailDataModel>? = null,
    @SerializedName("details")
    val details: List<MatchHighlightDataModel>? = null,
    @SerializedName("match_info")
    val matchInfo: MatchInfoDataModel? = null,
    @SerializedName("details_penalties")
    val penalties: List<MatchHighlightDataModel>? = null,
    @SerializedName("related_match")
    val relatedMatch: MatchDataModel? = null,
    @SerializedName("header_type")
    val headerType: String? = null,
    @SerializedName("competitions")
    val competitions: List<TeamCompetitionDataModel>? = null,
    @SerializedName("kick_off")
    val competitionKickOff: Long? = null,
    @SerializedName("lineup")
    val lineup: LineUpDataModel? = null,
    @SerializedName("substitute")
    val substitutions: SubstitutionsDataModel? = null,
    @SerializedName("info")
    val info: InfoDataModel? = null,
    @SerializedName("ticker_entry")
    val tickerEntry: MatchTickerDataModel? = null,
    @SerializedName("stats")
    val matchStats: MatchStatsDataModel? = null
) : Parcelable

/**
 * Maps one list item to its domain model. A null result comes from a missing or unrecognised type,
 * or from a "match", "content_ad" or "related_match" item whose payload is null. items is the
 * whole list the item belongs to. Only "details", "penalties" and "match_info" read it, to find
 * their sibling "match" item, and "news_category" passes it on to its news. With the default empty
 * list those fall back to false, -1 and "".
 */
fun UniversalDataModel.asDomain(items: List<UniversalDataModel> = emptyList()): UniversalDomainModel? {
    // A null type returns null from the whole function, not just from the when.
    return when (type ?: return null) {
        "match" -> {
            // This branch delegates to MatchDataModel's own asDomain with no headerType, unlike
            // "related_match". The same raw match payload is also read directly by the "details",
            // "penalties" and "match_info" branches through the items list, so its fields serve
            // both purposes.
            match?.asDomain()
        }

        "lineup" -> {
            // Unlike "match", a null lineup payload still yields a Lineup item rather than null.
            // The two colors become "", while referee and both team lineups stay null, so
            // consumers must handle null lineups on a present item.
            UniversalDomainModel.Lineup(
                referee = lineup?.referee,
                homeTeamColor = lineup?.homeTeamColor.stringOrEmpty(),
                awayTeamColor = lineup?.awayTeamColor.stringOrEmpty(),
                homeTeamLineUp = lineup?.homeTeamLineUp?.asDomain(),
                awayTeamLineUp = lineup?.awayTeamLineUp?.asDomain(),
            )
        }

        "substitute" -> {
            // This branch always produces a Substitutions item. When the substitute payload is
            // absent, both team lists are null rather than empty.
            UniversalDomainModel.Substitutions(
                homeTeamSubstitutions = substitutions?.homeTeamSubstitutions?.asDomain(),
                awayTeamSubstitutions = substitutions?.awayTeamSubstitutions?.asDomain(),
            )
        }

        "info" -> {
            // Only text is defaulted to "". Title, image and both call-to-action values are passed
            // on unchanged and may be null, so a card with text but no button is a valid result.
            UniversalDomainModel.InfoCard(
                text = info?.text.stringOrEmpty(),
                title = info?.title,
                img = info?.img,
                ctaButton = info?.ctaButton,
                ctaOnClick = info?.ctaOnClick
            )
        }

        "header" -> {
            // The order of these checks matters. A header with hasExpandedIcon set becomes an
            // ExpandHeader even when headerOld is also present. headerOld is used only when that
            // flag is not true.
            when {
                // Comparing with true handles a null header and a null flag in one check. It also
                // smart-casts header to non-null, which is why the next branch can read
                // header.title without a safe call. That cast relies on header being a stable val.
                header?.hasExpandedIcon == true -> {
                    // The title and uid are passed by position. The header's showMore flag is not
                    // carried into an expandable header.
                    UniversalDomainModel.ExpandHeader(
                        header.title.stringOrEmpty(),
                        uid
                    )
                }

                // Any non-null value takes this branch, including an empty string. In that case
                // the result is a divider header with empty text rather than a plain Header.
                headerOld != null -> {
                    // headerOld is smart-cast to non-null by the check above. The uid is passed
                    // second, by position.
                    UniversalDomainModel.HeaderWithDivider(headerOld, uid)
                }

                else -> {
                    // This branch is also reached when header is null, which gives an empty title
                    // and showMore false.
                    UniversalDomainModel.Header(header?.title.stringOrEmpty(), uid, header?.showMore.booleanOrFalse())
                }
            }
        }

        "table" -> {
            // A missing tableData stays null rather than becoming an empty list. Legend,
            // punishments and scorers behave the same way, unlike stats, which uses listOrEmpty.
            UniversalDomainModel.TableData(
                tableTeams = tableData?.map { teamTableDataModel ->
                    UniversalDomainModel.TableTeam(
                        teamId = teamTableDataModel.teamId,
                        teamName = teamTableDataModel.teamName,
                        gamesPlayed = teamTableDataModel.gamesPlayed,
                        goalDiff = teamTableDataModel.goalDiff,
                        points = teamTableDataModel.points,
                        marker = teamTableDataModel.marker,
                        markerColor = teamTableDataModel.markerColor,
                        markerColorDark = teamTableDataModel.markerColorDark,
                        won = teamTableDataModel.won,
                        lost = teamTableDataModel.lost,
                        drawn = teamTableDataModel.drawn,
                        goalsFor = teamTableDataModel.goalsFor,
                        goalsAgainst = teamTableDataModel.goalsAgainst,
                        title = teamTableDataModel.title,
                        isPlaying = teamTableDataModel.isPlaying,
                        rankChange = teamTableDataModel.rankChange,
                        teamGuid = teamTableDataModel.teamGuid
                    )
                },
                roundOrder = roundOrder,
                groupNumber = groupNumber,
            )
        }

        "legend" -> {
            // roundOrder and groupNumber are copied unchanged, possibly null, in the same way as
            // the table and punishments branches. Each legend entry keeps all four fields as they
            // arrive, with no defaults applied.
            UniversalDomainModel.Legend(
                roundOrder = roundOrder,
                groupNumber = groupNumber,
                legendDetails = legend?.map { legendDataModel ->
                    UniversalDomainModel.LegendDetail(
                        id = legendDataModel.id,
                        color = legendDataModel.color,
                        colorDark = legendDataModel.colorDark,
                        description = legendDataModel.description,
                    )
                }
            )
        }

        "top_matches" -> {
            // No payload is read. Whatever else the item carries is ignored, and only uid reaches
            // the domain model.
            UniversalDomainModel.TopMatchesSection(uid = uid)
        }

        "favorite_matches" -> {
            // Like top_matches, this branch builds a section holding only uid and reads no payload
            // field.
            UniversalDomainModel.FavoriteMatchesSection(uid = uid)
        }

        "news_category" -> {
            // The whole items list is forwarded to each news entry's asDomain, and mapNotNull
            // drops entries whose mapping returns null. placeAtTop and isAutoPlayOn both end as
            // false on null, through different operators. scrollDirection is lowercased before
            // matching: "HORIZONTAL" or "Horizontal" give HORIZONTAL, while null, "" or any other
            // word gives VERTICAL.
            UniversalDomainModel.NewsCategory(
                id = newsCategory?.id.intOrNegativeOne(),
                name = newsCategory?.categoryName.stringOrEmpty(),
                shortName = newsCategory?.categoryShortName.stringOrEmpty(),
                items = newsCategory?.news?.mapNotNull { it.asDomain(items) }.listOrEmpty(),
                placeAtTop = newsCategory?.placeAtTop ?: false,
                subScreenName = newsCategory?.subScreenName.stringOrEmpty(),
                isAutoPlayOn = newsCategory?.autoPlayOn == true,
                scrollDirection = when (newsCategory?.scrollDirection?.lowercase()) {
                    "horizontal" -> NewsCategoryType.HORIZONTAL
                    else -> NewsCategoryType.VERTICAL
                },
                uid = uid
            )
        }

        "news_categories", "news" -> {
            // Both type strings produce the same section, which carries only the uid.
            UniversalDomainModel.NewsSection(uid = uid)
        }

        "punishments" -> {
            // Each punishment's teamId is taken from the data model's id property. A missing
            // punishments list stays null instead of becoming empty.
            UniversalDomainModel.Punishments(
                roundOrder = roundOrder,
                groupNumber = groupNumber,
                punishmentDetails = punishment?.map { punishmentDetailDataModel ->
                    UniversalDomainModel.PunishmentDetail(
                        teamId = punishmentDetailDataModel.id,
                        teamName = punishmentDetailDataModel.teamName,
                        points = punishmentDetailDataModel.points,
                    )
                }
            )
        }

        "favorites" -> {
            // The favorites payload's showFavoriteTeam value decides the flag. A null payload or a
            // null value gives false.
            val isFavoriteAllowed = favorites?.showFavoriteTeam.booleanOrFalse()
            // The flag and uid are passed by position, in that order.
            UniversalDomainModel.FavouriteCompetitionsSection(isFavoriteAllowed, uid)
        }

        "other_matches" -> {
            // The elvis operator replaces only null. A missing payload or value gives 3, while an
            // explicit 0 or negative number from the server is kept as is.
            UniversalDomainModel.OtherMatchesSection(
                showMoreButtonAfter = otherMatches?.showMoreButtonAfter ?: 3,
                uid = uid
            )
        }

        "video", "news_v3" -> {
            // placeAtTop and categoryShortName come from this item's newsCategory, not from
            // newsItem, so a news item without a category gets false and "".
            UniversalDomainModel.News(
                focusPointX = newsItem?.focusPointX.doubleOrZero(),
                focusPointY = newsItem?.focusPointY ?: -1.0,
                id = newsItem?.id.intOrNegativeOne(),
                providerNewsId = newsItem?.providerNewsId.stringOrEmpty(),
                imageURL = newsItem?.imageURL.stringOrEmpty(),
                isTopNews = newsItem?.isTopNews.booleanOrFalse(),
                kicker = newsItem?.kicker.stringOrEmpty(),
                lastPostTime = newsItem?.lastPostTime.stringOrEmpty(),
                newsLinkAd = newsItem?.newsLinkAd.stringOrEmpty(),
                newsLinkAdFree = newsItem?.newsLinkAdFree.stringOrEmpty(),
                newsProvider = newsItem?.newsProvider.asDomain(),
                // Unknown news types fall back to LARGE
                newsType = runCatching {
                    // uppercase() makes the lookup ignore case. A null or blank value is replaced
                    // with "LARGE" before the lookup, and a name with no matching constant throws,
                    // which runCatching turns into null.
                    NewsType.valueOf(
                        newsItem?.newsType?.uppercase()
                            ?.takeIf { it.isNotBlank() } ?: "LARGE"
                    )
                }.getOrNull() ?: NewsType.LARGE,
                originalImageURL = newsItem?.originalImageURL.stringOrEmpty(),
                postTime = newsItem?.postTime.stringOrEmpty(),
                providerNewsLink = newsItem?.providerNewsLink.stringOrEmpty(),
                thumbnailImageURL = newsItem?.thumbnailImageURL.stringOrEmpty(),
                title = newsItem?.title.stringOrEmpty(),
                video = newsItem?.video.asDomain(),
                isPremium = newsItem?.isPremium.booleanOrFalse(),
                placeAtTop = newsCategory?.placeAtTop == true,
                label = newsCategory?.categoryShortName ?: "",
                contentType = newsItem?.contentType.stringOrEmpty(),
                uid = uid
            )
        }

        "content_ad" -> {
            // The safe call means a null contentAd yields null here, even though asDomain accepts
            // a null receiver and would build a default ContentAd.
            contentAd?.asDomain(uid)
        }

        "stats" -> {
            // The stats list becomes empty when the payload or its statistics are absent. Within
            // each stat, only name is defaulted. The team values and percentages are copied
            // unchanged.
            UniversalDomainModel.MatchStats(
                stats = matchStats?.statistics?.map { statisticsDataModel ->
                    UniversalDomainModel.MatchStat(
                        name = statisticsDataModel.name.stringOrEmpty(),
                        awayTeamValue = statisticsDataModel.awayTeamValue,
                        awayTeamPercentage = statisticsDataModel.awayTeamPercentage,
                        homeTeamValue = statisticsDataModel.homeTeamValue,
                        homeTeamPercentage = statisticsDataModel.homeTeamPercentage,
                    )
                }.listOrEmpty(),
            )
        }

        "details" -> {
            // Only the first item with type "match" is used. Without one, hasTicker is false and
            // team2Id is -1.
            val matchItem = items.firstOrNull { it.type == "match" }
            // The sibling lookup matches on type alone. A "match" item whose match payload is null
            // is still chosen, so it yields false and -1 even if a later "match" item has data.
            // firstOrNull scans the list on every call.
            UniversalDomainModel.MatchHighlights(
                highlights = details?.map { it.asDomain() }.listOrEmpty(),
                hasTicker = matchItem?.match?.hasTicker.booleanOrFalse(),
                awayTeamId = matchItem?.match?.team2Id.intOrNegativeOne()
            )
        }

        "penalties" -> {
            // The lookup is the same as in "details" and "match_info", so a change to how the
            // sibling is found has to be made in all three branches.
            val matchItem = items.firstOrNull { it.type == "match" }
            // Penalty entries use the same MatchHighlightDataModel mapping as details. They come
            // from the "details_penalties" key, not from a "penalties" key.
            UniversalDomainModel.MatchPenalties(
                penalties = penalties?.map { it.asDomain() }.listOrEmpty(),
                hasTicker = matchItem?.match?.hasTicker.booleanOrFalse(),
                awayTeamId = matchItem?.match?.team2Id.intOrNegativeOne()
            )
        }

        "match_info" -> {
            // A missing sibling match gives -1 for roundOrder and groupNumber, and "" for the
            // texts.
            val matchItem = items.firstOrNull { it.type == "match" }?.match
            // roundTitle is used when it is non-null, even if empty. Otherwise round is used, then
            // "".
            UniversalDomainModel.MatchInfo(
                roundOrder = matchItem?.roundOrder.intOrNegativeOne(),
                items = matchInfo?.items?.map { it.asDomain() }.listOrEmpty(),
                roundTitle = if (matchItem?.roundTitle != null) matchItem.roundTitle else matchItem?.round.stringOrEmpty(),
                groupText = matchItem?.groupText.stringOrEmpty(),
                groupNumber = matchItem?.groupNumber.intOrNegativeOne()
            )
        }

        "ticker_entry" -> {
            // A missing matchEventId becomes 0, while missing string fields become "" and the
            // other nullable fields stay null.
            UniversalDomainModel.TickerEntry(
                id = tickerEntry?.id.stringOrEmpty(),
                type = tickerEntry?.type.stringOrEmpty(),
                status = tickerEntry?.status,
                eventStatus = tickerEntry?.eventStatus.stringOrEmpty(),
                minute = tickerEntry?.minute,
                timestamp = tickerEntry?.timestamp,
                title = tickerEntry?.title.stringOrEmpty(),
                body = tickerEntry?.body.stringOrEmpty(),
                player = tickerEntry?.player?.asDomain(),
                team = tickerEntry?.team?.asDomain(),
                subIn = tickerEntry?.subIn?.asDomain(),
                subOut = tickerEntry?.subOut?.asDomain(),
                teamOneScore = tickerEntry?.team1Score,
                teamTwoScore = tickerEntry?.team2Score,
                isHomeEvent = tickerEntry?.isHomeEvent.booleanOrFalse(),
                isWelcomeText = tickerEntry?.isWelcomeText.booleanOrFalse(),
                eventTypeV2 = tickerEntry?.eventTypeV2,
                matchEventId = tickerEntry?.matchEventId ?: 0,
                eventTypeQualifierV2 = tickerEntry?.eventTypeQualifierV2,
            )
        }

        "scorers" -> {
            // Every scorer field is copied unchanged, with no defaults. A missing scorers list
            // stays null rather than becoming empty.
            UniversalDomainModel.ScorersList(
                scorers = scorers?.map { topScorer ->
                    UniversalDomainModel.Scorer(
                        position = topScorer.position,
                        teamId = topScorer.teamId,
                        teamName = topScorer.teamName,
                        playerName = topScorer.playerName,
                        playerId = topScorer.playerId,
                        goals = topScorer.goals,
                        activePlayer = topScorer.activePlayer,
                        providerPlayerId = topScorer.providerPlayerId,
                    )
                }
            )
        }

        "date_pager" -> {
            // Missing range values become -1, so consumers must treat negative ranges as absent.
            UniversalDomainModel.DatePager(
                rangeFuture = datePager?.rangeFuture.intOrNegativeOne(),
                rangePast = datePager?.rangePast.intOrNegativeOne(),
                showCalendar = datePager?.showCalendar.booleanOrFalse(),
                uid = uid,
            )
        }

        "competitions" -> {
            // teamId is read from competitionKickOff and isRefresh from scrollTo. When these are
            // missing, the values are -1 and false.
            UniversalDomainModel.TeamCompetition(
                kickOff = competitionKickOff.longOrNegativeOne(),
                scrollTo = scrollTo.booleanOrFalse(),
                competitions = competitions?.map { competition ->
                    UniversalDomainModel.TeamCompetitionInfo(
                        competitionName = competition.competitionName.stringOrEmpty(),
                        competitionId = competition.competitionId.intOrNegativeOne(),
                        roundTitle = competition.roundTitle.stringOrEmpty(),
                        roundNumber = competition.roundNumber.intOrNegativeOne(),
                        matches = competition.matches.map { it.asDomain() }.listOrEmpty()
                    )
                }.listOrEmpty()
            )
        }

        "matches" -> {
            // The round and group fields and scrollTo pass through as nullable values without
            // defaults, unlike the date pager. kickOffTime comes from the JSON key "time". Only
            // the matches list is defaulted to empty.
            UniversalDomainModel.CompetitionMatches(
                kickOffTime = kickOffTime,
                roundOrder = roundOrder,
                groupNumber = groupNumber,
                groupText = groupText,
                roundText = roundText,
                roundShortText = roundShortText,
                scrollTo = scrollTo,
                matches = competitionMatches?.map { it.asDomain() }.listOrEmpty()
            )
        }

        "related_match" -> {
            // This is the only branch that uses headerType, which comes from "header_type" and is
            // passed by name. A null relatedMatch makes the whole item null.
            relatedMatch?.asDomain(headerType = headerType)
        }

        else -> null
    }
}

/**
 * Accepts a null receiver and still returns a ContentAd, with -1 for numbers, "" for strings,
 * false for flags and null for the lists.
 */
fun ContentAdDataModel?.asDomain(uid: String? = null): UniversalDomainModel.ContentAd {
    // Margins are never negative. Null or negative values become 0, for example marginTop = -5
    // gives 0 and 12 stays 12.
    return UniversalDomainModel.ContentAd(
        adIntegrations = this?.adIntegrations?.map { it.asDomain() }.listOrEmpty(),
        deviceTypes = this?.deviceTypes,
        height = this?.height.intOrNegativeOne(),
        hookOrigin = this?.hookOrigin.stringOrEmpty(),
        id = this?.id.intOrNegativeOne(),
        key = this?.key.stringOrEmpty(),
        marginBottom = this?.marginBottom.takeIf { (it ?: 0) >= 0 } ?: 0,
        marginTop = this?.marginTop.takeIf { (it ?: 0) >= 0 } ?: 0,
        minKeepAliveSeconds = this?.minKeepAliveSeconds.intOrNegativeOne(),
        reloadOnManualRefresh = this?.reloadOnManualRefresh.booleanOrFalse(),
        type = this?.type.stringOrEmpty(),
        width = this?.width.intOrNegativeOne(),
        whitelistApps = this?.whitelistApp,
        whitelistCountries = this?.whitelistCountries,
        blacklistApps = this?.blacklistApp,
        blacklistCountries = this?.blacklistCountries,
        reloadOnAutoRefresh = this?.reloadOnAutoRefresh.booleanOrFalse(),
        format = this?.format.stringOrEmpty(),
        hideEmpty = this?.hideEmpty.booleanOrFalse(),
        uid = uid,
        // Unknown content types fall back to DEFAULT
        contentType = runCatching {
            // A null contentType becomes "DEFAULT". An empty or unknown name makes valueOf throw,
            // and the exception is caught, so it also ends as DEFAULT.
            ContentAdType.valueOf(this?.contentType?.uppercase() ?: "DEFAULT")
        }.getOrNull() ?: ContentAdType.DEFAULT,
        showForAdFreeUsers = this?.showForAdFreeUsers.booleanOrFalse()
    )
}
