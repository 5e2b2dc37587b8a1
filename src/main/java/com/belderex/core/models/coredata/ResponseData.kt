/*
 * Holds one decoded JSON response item whose fields cover match details, standings, news, ads,
 * tickers and headers, all read by Gson through the serialized names on each property. Every
 * property is optional, so a single item usually carries only the keys the payload actually sent,
 * and everything else stays null. Nothing here validates or links fields, so callers must check
 * for null before they use any value.
 */
package com.belderex.core.models.coredata

import com.belderex.core.a_newstructure.data.model.match.MatchHighlightDataModel
import com.belderex.core.a_newstructure.data.model.match.MatchInfoDataModel
import com.belderex.core.models.Info
import com.belderex.core.models.LegendDetail
import com.belderex.core.models.LineUps
import com.belderex.core.models.Match
import com.belderex.core.models.MatchSchedule
import com.belderex.core.models.MatchStats
import com.belderex.core.models.PunishmentDetail
import com.belderex.core.models.Scorer
import com.belderex.core.models.Substitutions
import com.belderex.core.models.TableTeam
import com.belderex.core.models.TodayCompetition
import com.belderex.core.models.TodayCompetitionV2
import com.belderex.core.models.CyreZaContentAd
import com.belderex.core.models.news.NewsArticle
import com.belderex.core.models.news.NewsCategory
import com.belderex.core.models.ticker.TickerEntry
import com.google.gson.annotations.SerializedName

/**
 * Marked deprecated with an empty message, so every use gets a compiler warning but no suggested
 * replacement. Every constructor parameter has a null default, so Kotlin also emits a no-argument
 * constructor. Gson can build the object through it, and keys missing from the JSON stay null.
 * Property names often differ from the JSON keys: "time" fills kickOffTime, "kick_off" fills
 * todayKickOff, and the hyphenated "match-schedule" fills matchSchedule. Renaming a property is
 * safe, but changing a SerializedName string stops that key from being read.
 */
@Deprecated("")
data class ResponseData(
	@SerializedName("type") val type: String? = null,
	@SerializedName("target_view") val targetView: String? = null,
	@SerializedName("place_above_carousel") val placeAboveCarousel: Boolean? = null,
	@SerializedName("place_below_carousel") val placeBelowCarousel: Boolean? = null,
	@SerializedName("match") val match: Match? = null,
	@SerializedName("details") val details: List<MatchHighlightDataModel> ? = null,
	@SerializedName("details_penalties") val penalties: List<MatchHighlightDataModel> ? = null,
	@SerializedName("news_v3") val news: NewsArticle? = null,
	@SerializedName("info") val info: Info? = null,
	@SerializedName("match_info") val matchInfo: MatchInfoDataModel? = null,
	@SerializedName("lineup") val lineup: LineUps? = null,
	@SerializedName("substitute") val substitutions: Substitutions ? = null,
	@SerializedName("stats") val stats: MatchStats ? = null,
	@SerializedName("table") val table: List<TableTeam> ? = null,
	@SerializedName("legend") val legend: List<LegendDetail> ? = null,
	@SerializedName("punishments") val punishments: List<PunishmentDetail> ? = null,
	@SerializedName("time") val kickOffTime: Long ? = null,
	@SerializedName("round_text") val matchRound: String? = null,
	@SerializedName("group_text") val groupText: String? = null,
	@SerializedName("matches") val matchList: List<Match> ? = null,
	@SerializedName("kick_off") val todayKickOff : Long ? = null,
	@SerializedName("scorers") val scorers: List<Scorer>? = null,
	@SerializedName("scroll_to") val scrollTo : Boolean ? = null,
	@SerializedName("competitions") val competitions :  List<TodayCompetition>? = null,
	@SerializedName("competition") val competition : TodayCompetitionV2? = null,
	@SerializedName("video") val video : NewsArticle? = null,
	@SerializedName("news_category") val newsCategory : NewsCategory?  = null,
	@SerializedName("content_ad") val cyreZaContentAd : CyreZaContentAd? = null,
	@SerializedName("match-schedule") val matchSchedule : List<MatchSchedule> ? = null,
	@SerializedName("ticker_entry") val tickerEntry: TickerEntry? = null,
	@SerializedName("round_order") val roundOrder : Int ? = null,
	@SerializedName("group_number") val groupNumber : Int ? = null,
	@SerializedName("related_match") val relatedMatch : Match  ? = null,
	@SerializedName("header_type") val headerType : String ? = null,
	@SerializedName("header_title") val headerTitle : String  ? = null,
)
