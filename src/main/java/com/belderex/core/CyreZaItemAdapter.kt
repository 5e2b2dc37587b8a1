/*
 * Adapter base for the older list screens. Its rows come from a closed set of RecyclerViewItem
 * classes, and each class reports one view-type constant from the companion. The companion's
 * createList turns backend ResponseData items into rows by their type string. The diff hooks here
 * treat two rows as the same row when they share a class and a hash. On its own the base creates
 * text holders only for header, news and info rows, and an empty view for every other type. It
 * also owns a ten-slot content-ad cache, exposed through getCyreZaContentAdCache and emptied by
 * clearAdCache.
 */
package com.belderex.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belderex.core.models.CyreZaContentAd
import com.belderex.core.models.Info
import com.belderex.core.models.LineUps
import com.belderex.core.models.Match
import com.belderex.core.models.MatchDetail
import com.belderex.core.models.Scorer
import com.belderex.core.models.Substitutions
import com.belderex.core.models.TodayCompetition
import com.belderex.core.models.coredata.ResponseData
import com.belderex.core.models.news.NewsArticle
import com.belderex.core.util.CyreZaContentAdCache
import com.belderex.listeners.OnMatchClickListener
import com.belderex.listeners.OnNewsClickListener
import com.belderex.listeners.OnRecommendationsClickListener
import com.belderex.models.MatchInfoObject
import com.belderex.models.Odds
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Base of the old list screens: its rows are [RecyclerViewItem]s built from the backend's
 * universal items by [createList]. Subclasses handle their own view types first and hand the rest
 * to this class, which shows the shared rows (headers, news, info, ads).
 */
abstract class CyreZaItemAdapter<T : CyreZaItemAdapter.RecyclerViewItem>(
    protected val onNewsClickListener: OnNewsClickListener? = null,
    protected val onMatchClickListener: OnMatchClickListener? = null,
    protected val onRecommendationsClickListener: OnRecommendationsClickListener? = null,
) : CyreZaAdapter<T, T, RecyclerView.ViewHolder>() {

    /**
     * For callers with no match clicks: passes null as onMatchClickListener and keeps the other
     * two listeners in their places.
     */
    constructor(
        onNewsClickListener: OnNewsClickListener?,
        onRecommendationsClickListener: OnRecommendationsClickListener?,
    ) : this(onNewsClickListener, null, onRecommendationsClickListener)

    /** The content ads shown in this list, by position; AATKitService refreshes the timed-out ones. */
    val adCache = CyreZaContentAdCache(AD_CACHE_SIZE)

    /**
     * Returns the same adCache instance on every call, so it is never null here even though the
     * override allows null.
     */
    override fun getCyreZaContentAdCache(): CyreZaContentAdCache? = adCache

    /** Drops the cached content ads, when the screen goes. */
    fun clearAdCache() = adCache.clear()

    /**
     * Input rows and adapter rows share the type T, so new rows are shown exactly as given, with
     * no wrapping or filtering.
     */
    override fun transformNewItemsToAdapterItems(newItems: List<T>): List<T> = newItems

    /** Rows are the same row when they are of one class with one hash (their id). */
    override fun areItemsTheSame(oldItem: T, newItem: T, oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItem.javaClass == newItem.javaClass && oldItem.hashCode() == newItem.hashCode()

    /**
     * Data-class equals covers only primary-constructor properties. A row whose properties change
     * also changes its hash, so it is usually diffed as a removal plus an insertion; this check
     * mostly confirms rows that are fully equal.
     */
    override fun areContentsTheSame(oldItem: T, newItem: T, oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItem == newItem

    /**
     * The view type comes from the row itself, so onCreateViewHolder and subclasses switch on the
     * same companion constants.
     */
    override fun getItemViewType(position: Int): Int = items[position].getItemViewType()

    /**
     * The Int hash widened to Long, so equal rows share an id; RecyclerView reads these ids only
     * when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Header, news and info rows share one bare TextView holder. Every other type gets an
            // empty View, so a subclass must create those holders itself for them to show
            // anything.
            HEADER, NEWS, INFO -> TextRowViewHolder(TextView(parent.context))
            else -> EmptyRowViewHolder(View(parent.context))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Empty-row holders have nothing to bind.
        if (holder !is TextRowViewHolder) return
        // A news row shows only the article title here, and any row type outside these three gets
        // empty text.
        holder.text.text = when (val item = items[position]) {
            is HeaderItem -> item.title
            is NewsItem -> item.data.title
            is InfoItem -> item.data.text
            else -> ""
        }
    }

    class TextRowViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    class EmptyRowViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * analyticsName lives in the class body, not a data-class constructor, so it takes no part in
     * equals, hashCode or the diff.
     */
    abstract class RecyclerViewItem : CyreZaListItemBase() {
        /** The sub-screen name analytics reports while this row is the first one visible. */
        var analyticsName: String = ""

        /** Loads the row's images ahead of showing it, as the list scrolls towards it; none by default. */
        open fun preloadImages(context: Context) {}
    }

    /**
     * A plain class with identity equality: each new EmptyItem hashes differently, so a rebuilt
     * list diffs it as a new row.
     */
    class EmptyItem : RecyclerViewItem() {
        override fun getItemViewType(): Int = EMPTY
    }

    data class HeaderItem(val title: String) : RecyclerViewItem() {
        override fun getItemViewType(): Int = HEADER
    }

    /**
     * showDescription and origin are part of equals, so the same article under another origin is a
     * different row.
     */
    data class NewsItem(val data: NewsArticle, val showDescription: Boolean = false, val origin: String = "") :
        RecyclerViewItem() {
        override fun getItemViewType(): Int = NEWS
    }

    /**
     * createList always builds this with showMoreButton false and follows its category's news rows
     * with a NewsOverviewMoreButton.
     */
    data class NewsOverviewHeader(
        val title: String,
        val categoryId: Int,
        val showMoreButton: Boolean,
        val shortTitle: String,
    ) : RecyclerViewItem() {
        override fun getItemViewType(): Int = NEWS_OVERVIEW_HEADER
    }

    data class NewsOverviewMoreButton(val title: String, val categoryId: Int) : RecyclerViewItem() {
        override fun getItemViewType(): Int = NEWS_OVERVIEW_MORE
    }

    data class InfoItem(val data: Info) : RecyclerViewItem() {
        override fun getItemViewType(): Int = INFO
    }

    data class TodayItem(val competition: TodayCompetition, val scrollTo: Boolean) : RecyclerViewItem() {
        override fun getItemViewType(): Int = TODAY
    }

    data class CupMatchesItem(
        val competition: TodayCompetition,
        val matches: List<CupMatches>,
        val scrollTo: Boolean,
    ) : RecyclerViewItem() {
        override fun getItemViewType(): Int = CUP_MATCHES

        /** The matches of one kick-off time. */
        data class CupMatches(val kickOffTime: Long, val matches: List<Match>)
    }

    data class MatchHighlightsItem(val data: List<MatchDetail>, val homeTeamId: Int, val awayTeamId: Int) :
        RecyclerViewItem() {
        override fun getItemViewType(): Int = MATCH_HIGHLIGHTS
    }

    data class MatchInfoItem(val data: MatchInfoObject) : RecyclerViewItem() {
        override fun getItemViewType(): Int = MATCH_INFO
    }

    data class OptaWidgetItem(val url: String) : RecyclerViewItem() {
        override fun getItemViewType(): Int = OPTA_WIDGET
    }

    data class LineUpItem(val data: LineUps) : RecyclerViewItem() {
        override fun getItemViewType(): Int = LINEUP
    }

    data class SubstitutionItem(val data: Substitutions) : RecyclerViewItem() {
        override fun getItemViewType(): Int = SUBSTITUTIONS
    }

    data class StatsItem(val data: com.belderex.models.MatchStats) : RecyclerViewItem() {
        override fun getItemViewType(): Int = STATS
    }

    data class ScorersItem(val scorersData: List<Scorer>) : RecyclerViewItem() {
        override fun getItemViewType(): Int = SCORERS
    }

    /**
     * Like EmptyItem, a plain class, so each instance is a distinct row in diffs.
     */
    class AdItem : RecyclerViewItem() {
        override fun getItemViewType(): Int = AD
    }

    data class ContentAdItem(val ad: CyreZaContentAd) : RecyclerViewItem() {
        override fun getItemViewType(): Int = CONTENT_AD
    }

    data class OddsItem(val odds: Odds) : RecyclerViewItem() {
        override fun getItemViewType(): Int = ODDS
    }

    /**
     * Each row class returns exactly one of these values; the values must stay distinct, because
     * view types are matched on them.
     */
    companion object {
        const val EMPTY = 0
        const val MATCH_HIGHLIGHTS = 2
        const val MATCH_INFO = 3
        const val INFO = 4
        const val NEWS = 5
        const val AD = 6
        const val LINEUP = 7
        const val SUBSTITUTIONS = 8
        const val STATS = 9
        const val CONTENT_AD = 10
        const val ODDS = 11
        const val SCORERS = 15
        const val TODAY = 17
        const val OPTA_WIDGET = 22
        const val HEADER = 23
        const val NEWS_OVERVIEW_HEADER = 30
        const val NEWS_OVERVIEW_MORE = 31
        const val CUP_MATCHES = 34

        private const val AD_CACHE_SIZE = 10

        /**
         * One shared Gson instance serves every convert call.
         */
        private val gson = Gson()

        /** The same JSON read into the old generation's class of it. */
        private inline fun <reified R> convert(value: Any): R =
            gson.fromJson(gson.toJson(value), object : TypeToken<R>() {}.type)

        /**
         * The rows for the backend's universal [data] items, in their order; an item of a type no
         * row shows is left out. Team matches ("competitions") become one card per competition,
         * cup cards when [isCup]. The team ids go to the match highlights, [origin] to the news rows.
         */
        fun createList(
            data: List<ResponseData>,
            context: Context,
            homeTeamId: Int? = null,
            awayTeamId: Int? = null,
            showDescription: Boolean = false,
            origin: String = "",
            competitionId: Int = 0,
            matchId: Int = 0,
            isCup: Boolean = false,
            screenName: String = "",
            listScreenKey: String = "",
            screenOrigin: String = "",
        ): List<RecyclerViewItem> {
            // Fallback order is origin, then screenOrigin, then listScreenKey. For example, origin
            // "" with screenOrigin "home" gives "home".
            val newsOrigin = origin.ifEmpty { screenOrigin.ifEmpty { listScreenKey } }
            val list = mutableListOf<RecyclerViewItem>()
            for (item in data) {
                // Unknown type strings, and known types whose payload is null, add no row.
                when (item.type) {
                    "competitions" -> item.competitions?.forEach { competition ->
                        list.add(
                            if (isCup) {
                                // groupBy keeps first-seen order and files a missing kick-off
                                // under 0. For example, kick-offs 1800, null, 1800 give a 1800
                                // group of two, then a 0 group of one.
                                CupMatchesItem(
                                    competition,
                                    competition.matches.groupBy { it.kickOffTime ?: 0L }
                                        .map { (kickOff, matches) -> CupMatchesItem.CupMatches(kickOff, matches) },
                                    item.scrollTo ?: false
                                )
                            } else {
                                // A non-cup competition becomes one card; a missing scrollTo
                                // counts as false.
                                TodayItem(competition, item.scrollTo ?: false)
                            }
                        )
                    }
                    "header" -> item.headerTitle?.let { list.add(HeaderItem(it)) }
                    "details" -> item.details?.let {
                        // convert reshapes the details payload into the highlights row's list;
                        // missing team ids become 0.
                        list.add(MatchHighlightsItem(convert(it), homeTeamId ?: 0, awayTeamId ?: 0))
                    }
                    "match_info" -> item.matchInfo?.let { list.add(MatchInfoItem(convert(it))) }
                    "lineup" -> item.lineup?.let { list.add(LineUpItem(it)) }
                    "substitute" -> item.substitutions?.let { list.add(SubstitutionItem(it)) }
                    // The stats JSON holds no team colours; blank ones leave the bars untinted.
                    "stats" -> item.stats?.let {
                        // The statistics are converted only when present; otherwise the stats row
                        // carries null.
                        list.add(StatsItem(com.belderex.models.MatchStats("", "", it.statistics?.let { stats -> convert<List<com.belderex.models.MatchStat>>(stats) })))
                    }
                    "info" -> item.info?.let { list.add(InfoItem(it)) }
                    "scorers" -> item.scorers?.let { list.add(ScorersItem(it)) }
                    "news_v3", "video" -> (item.news ?: item.video)?.let {
                        // Either key reads news first and video second. The row gets the resolved
                        // newsOrigin rather than the raw origin.
                        list.add(NewsItem(it, showDescription, newsOrigin))
                    }
                    "news_category" -> item.newsCategory?.let { category ->
                        list.add(
                            NewsOverviewHeader(
                                category.categoryName,
                                category.id,
                                false,
                                category.shortCategoryName ?: category.categoryName
                            ).apply { analyticsName = category.subScreenName.orEmpty() }
                        )
                        // The category's news goes through the same rules without team ids, cup
                        // flag or screenName. Those rows start with empty analyticsName and pick
                        // up screenName in this call's final fill-in.
                        list.addAll(createList(category.news.orEmpty(), context, showDescription = showDescription, origin = newsOrigin))
                        // The more button always closes the category block, after its news rows.
                        list.add(NewsOverviewMoreButton(category.categoryName, category.id))
                    }
                    "content_ad" -> item.cyreZaContentAd?.let { list.add(ContentAdItem(it)) }
                }
            }
            // Fills only blank names, so a category header's sub-screen name survives. With an
            // empty screenName, rows keep whatever names they already have.
            if (screenName.isNotEmpty()) list.forEach { if (it.analyticsName.isEmpty()) it.analyticsName = screenName }
            return list
        }
    }
}
