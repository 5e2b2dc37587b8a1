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
import com.belderex.core.a_newstructure.data.model.match.OtherMatchesDataModel
import com.belderex.core.a_newstructure.data.model.match.lineup.LineUpDataModel
import com.belderex.core.a_newstructure.data.model.match.lineup.SubstitutionsDataModel
import com.belderex.core.a_newstructure.data.model.news.NewsCategoryDataModel
import com.belderex.core.a_newstructure.data.model.news.NewsContentDataModel
import com.belderex.core.a_newstructure.data.model.team.TeamCompetitionDataModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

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
