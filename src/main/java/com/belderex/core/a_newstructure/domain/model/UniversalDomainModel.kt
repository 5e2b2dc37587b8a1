/*
 * Defines a sealed hierarchy of immutable data classes for the kinds of item a screen list can
 * hold: associations, competitions, matches, ads, headers, news, tables, lineups, scorers and
 * ticker entries. Container types nest other members of the hierarchy. Association holds
 * Competitions, which hold Matches, and Lineup holds TeamLineups made of LineupPlayers.
 * NewsCategory holds any UniversalDomainModel items. Match is the only type with behaviour: it
 * derives a live minute from the current epoch seconds and its periodTime, clamps that minute per
 * period, classifies its status code as running or not, and strips penalty goals from the score.
 * Because the interface is sealed, a when over UniversalDomainModel can be exhaustive.
 */
package com.belderex.core.a_newstructure.domain.model

import com.belderex.core.currentEpochSeconds
import kotlin.math.max
import com.belderex.core.a_newstructure.ui.model.TableViewMode

/**
 * Common supertype for every list item, so mixed lists of headers, cards, ads and rows can share
 * one element type.
 */
sealed interface UniversalDomainModel {
    /**
     * Nullable on every subtype. Most subtypes default it to null, but FavoriteMatchesSection,
     * ExpandHeader, OtherMatchesSection, ScorerHeaderTitle, ShowAllAssociationsButton, Spacer,
     * TimeHeaderTitle and TopMatchesSection have no default, so callers must pass it, even if only
     * as null.
     */
    val uid: String?

    data class Association(
        val id: Int,
        val title: String,
        val competitions: List<Competition>,
        val type: String,
        val isCurrentCountry: Boolean = false,
        val showAllKey: String = "",
        val showNewBadge: Boolean = false,
        override val uid: String? = null
    ) : UniversalDomainModel

    /**
     * One competition with its own matches. It carries the round title, round order and group
     * number that distinguish one round or group of the same competition id from another.
     */
    data class Competition(
        val title: String,
        val id: Int,
        val roundTitle: String,
        val roundOrder: Int,
        val groupNumber: Int,
        val isTopCompetition: Boolean,
        val matches: List<Match>,
        val isNewCompetition: Boolean,
        val competitionChipColor: String,
        val type: String? = null,
        override val uid: String? = null
    ) : UniversalDomainModel

    /**
     * Every property is nullable with a null default, so an instance can be built with only the
     * fields a given list needs; readers must handle null for each one, including matches.
     */
    data class CompetitionMatches(
        override val uid: String? = null,
        val kickOffTime: Long? = null,
        val roundOrder: Int? = null,
        val groupText: String? = null,
        val groupNumber: Int? = null,
        val roundText: String? = null,
        val roundShortText: String? = null,
        val scrollTo: Boolean? = null,
        val matches: List<Match>? = null
    ) : UniversalDomainModel

    /**
     * Holds how many days forward and back a date pager covers and whether a calendar entry point
     * is offered; both ranges are plain counts with no bounds check here.
     */
    data class DatePager(
        val rangeFuture: Int,
        val rangePast: Int,
        val showCalendar: Boolean,
        override val uid: String? = null,
    ) : UniversalDomainModel

    /**
     * Ad slot description. The four app and country list filters and deviceTypes are nullable, so
     * readers must treat null separately from an empty list. adKey defaults to an empty string,
     * contentType defaults to ContentAdType.DEFAULT, and showForAdFreeUsers defaults to false.
     */
    data class ContentAd(
        val adIntegrations: List<AdIntegrationDomainModel>,
        val deviceTypes: List<Int>?,
        val height: Int,
        val hookOrigin: String,
        val id: Int,
        val key: String,
        val marginBottom: Int,
        val marginTop: Int,
        val minKeepAliveSeconds: Int,
        val reloadOnManualRefresh: Boolean,
        val reloadOnAutoRefresh: Boolean,
        val type: String,
        val width: Int,
        val whitelistApps: List<String>?,
        val blacklistApps: List<String>?,
        val whitelistCountries: List<String>?,
        val blacklistCountries: List<String>?,
        val adKey: String = "",
        val format: String,
        val hideEmpty: Boolean,
        override val uid: String? = null,
        val contentType: ContentAdType = ContentAdType.DEFAULT,
        val showForAdFreeUsers: Boolean = false,
    ) : UniversalDomainModel

    data class Header(
        val title: String,
        override val uid: String? = null,
        val showMore: Boolean,
    ) : UniversalDomainModel

    data class HeaderWithDivider(
        val title: String,
        override val uid: String? = null,
    ) : UniversalDomainModel

    data class HeaderTitle(
        val title: String,
        override val uid: String? = null,
    ) : UniversalDomainModel

    data class GameSubstitution(
        val forPlayerName: String,
        val minute: Int,
        val status: Int,
        val shirtNumber: Int,
        override val uid: String? = null,
    ) : UniversalDomainModel

    /**
     * ctaOnClick is a function value inside a data class, so equals and hashCode compare it by
     * reference. Two cards with identical text but separately created lambdas are not equal.
     */
    data class InfoCard(
        val text: String,
        val title: String? = null,
        val img: Int? = null,
        val ctaButton: String? = null,
        val ctaOnClick: (() -> Unit)? = null,
        override val uid: String? = null,
    ) : UniversalDomainModel

    data class FavouriteCompetitionsSection(
        val showFavouriteTeam: Boolean,
        override val uid: String? = null,
    ) : UniversalDomainModel

    data class FavoriteMatchesSection(override val uid: String?) :
        UniversalDomainModel

    data class ExpandHeader(
        val title: String,
        override val uid: String?,
    ) : UniversalDomainModel

    /**
     * Legend for one round and group of a table; roundOrder and groupNumber tie it to the matching
     * TableData or TableHeader, and all fields may be null.
     */
    data class Legend(
        override val uid: String? = null,
        val roundOrder: Int? = null,
        val groupNumber: Int? = null,
        val legendDetails: List<LegendDetail>? = null
    ) : UniversalDomainModel

    data class LegendDetail(
        override val uid: String? = null,
        val id: Int? = null,
        val color: String? = null,
        val colorDark: String? = null,
        val description: String? = null,
    ) : UniversalDomainModel

    /**
     * Both team lineups and colours are optional, so a lineup can be shown with only one side or
     * only the referee present.
     */
    data class Lineup(
        val referee: String? = null,
        val homeTeamColor: String? = null,
        val awayTeamColor: String? = null,
        val homeTeamLineUp: TeamLineup? = null,
        val awayTeamLineUp: TeamLineup? = null,
        override val uid: String? = null,

        ) : UniversalDomainModel

    /**
     * Central match record. Scores are plain Ints, and homeTeamGoals and awayTeamGoals include
     * shoot-out goals, which the ...BeforePenalties getters subtract. The status code maps to the
     * State enum, and periodTime is the epoch-seconds base from which minute is computed.
     */
    data class Match(
        val matchId: Long,

        val homeTeamName: String,
        val homeTeamGoals: Int,
        val homeTeamId: Int,

        val awayTeamId: Int,
        val awayTeamName: String,
        val awayTeamGoals: Int,

        val status: Int,
        val periodTime: Long,
        val kickOff: Long,
        val winner: Int,
        val groupNumber: Int,
        val hasTicker: Boolean,
        val hasLineup: Boolean,
        val hasStats: Boolean,
        val hasTable: Boolean,
        val roundTitle: String,
        val roundNumber: Int,
        val roundOrder: Int,
        val competitionId: Int,
        val competitionName: String,
        val isTopMatchInCountries: List<String>,
        val dayTimeStamp: Long = 0L,
        val homeTeamPenalties: Int,
        val awayTeamPenalties: Int,
        val contentAd: ContentAd? = null,
        val roundId: Int? = null,
        val homeTeamAggregateGoals: Int? = null,
        val awayTeamAggregateGoals: Int? = null,
        val homeTeamGuid: String? = null,
        val awayTeamGuid: String? = null,
        override val uid: String? = null,
        val headerType: String?,
        val groupText: String,
        val overtimeSeconds: Int = 0,
        val lastEventHappenedAt: Long? = null,
        val hidePenaltiesRow: Boolean = false
    ) : UniversalDomainModel {

        /**
         * Runs a negative check: any status code not in the eight listed codes counts as running.
         * BREAK (31), AWAITING_PENALTIES (34), PENALTIES (50), INTERRUPTED (80) and any code not
         * declared in State all return true. NOT_STARTED (0) and ENDED (100) return false.
         */
        fun isRunning(): Boolean {
            return !(status == State.NOT_STARTED.value ||
                     status == State.POSTPONED.value ||
                     status == State.CANCELED_BEFORE_GAME.value ||
                     status == State.CANCELED_DURING_GAME.value ||
                     status == State.ENDED.value ||
                     status == State.ENDED_AFTER_EXTRA_TIME.value ||
                     status == State.ENDED_AFTER_PENALTIES.value ||
                     status == State.RUNNING_WITHOUT_LIVE_DATA.value)
        }

        /**
         * Takes penalties below zero as zero and floors the result at zero. For example, 5 goals
         * with 3 penalties gives 2, and 2 goals with 4 penalties gives 0 instead of -2.
         */
        val awayTeamGoalsBeforePenalties: Int
            get() {
                val goals = this.awayTeamGoals - this.awayTeamPenalties.coerceAtLeast(0)
                return goals.coerceAtLeast(0)
            }

        /**
         * Reads the time-based minute property on each call and clamps it into the range of the
         * current period. In HALF2, 30 elapsed minutes gives 46 and 120 gives 90. In EXTRA1, 100
         * stays 100. Statuses outside the four playing halves, such as BREAK or PENALTIES, return
         * 0.
         */
        fun getClampedMinute(): Int {
            return when (status) {
                State.HALF1.value -> this.minute.coerceIn(1..45)
                State.HALF2.value -> this.minute.coerceIn(46..90)
                State.EXTRA1.value -> this.minute.coerceIn(91..105)
                State.EXTRA2.value -> this.minute.coerceIn(106..120)
                else -> 0
            }
        }

        /**
         * Same derivation as the away side. For example, 3 home goals with 2 shoot-out goals gives
         * 1.
         */
        val homeTeamGoalsBeforePenalties: Int
            get() {
                val goals = this.homeTeamGoals - this.homeTeamPenalties.coerceAtLeast(0)
                return goals.coerceAtLeast(0)
            }

        // Minutes passed since the start of the current period
        val minute: Int
            get() {
                // Integer division truncates, so 119 elapsed seconds counts as minute 1. The value
                // is recomputed from the clock on every read and is not part of equals. If
                // periodTime lies in the future the result is negative, which getClampedMinute
                // lifts to the period's first minute.
                val passedMinutes = (currentEpochSeconds() - periodTime) / 60
                return passedMinutes.toInt()
            }

        /**
         * Ignores this match's own fields and works only on the arguments. It applies a lower
         * bound per period but no upper cap, so EXTRA2 with 130 stays 130 and HALF1 with 0 becomes
         * 1. Any other status gives 0.
         */
        fun minute(minute: Int, status: Int): Int {
            return when (status) {
                State.HALF1.value -> max(1, minute)
                State.HALF2.value -> max(46, minute)
                State.EXTRA1.value -> max(91, minute)
                State.EXTRA2.value -> max(106, minute)
                else -> 0
            }
        }

        /**
         * True during or after a shoot-out unless the caller set hidePenaltiesRow, which overrides
         * both statuses.
         */
        val showPenalties: Boolean
            get() = (status == State.PENALTIES.value || status == State.ENDED_AFTER_PENALTIES.value) &&
                    !hidePenaltiesRow

        companion object {
            /**
             * value is the numeric status code that Match.status holds. Declaration order does not
             * follow the codes, since HALF1 (6) is declared after ENDED_AFTER_PENALTIES (120), so
             * compare by value and not by ordinal.
             */
            enum class State(val value: Int) {

                NOT_STARTED(0),
                RUNNING_WITHOUT_LIVE_DATA(1),

                POSTPONED(60),
                CANCELED_BEFORE_GAME(70),

                // finished statuses
                ENDED(100),
                ENDED_AFTER_EXTRA_TIME(110),
                ENDED_AFTER_PENALTIES(120),

                /**
                 * In-play phases. Only HALF1, HALF2, EXTRA1 and EXTRA2 produce a non-zero minute
                 * in getClampedMinute and minute(minute, status).
                 */
                HALF1(6),
                BREAK(31),
                HALF2(7),
                AWAITING_EXTRA_TIME(32),
                EXTRA1(41),
                EXTRA_BREAK(33),
                EXTRA2(42),
                AWAITING_PENALTIES(34),
                PENALTIES(50),
                INTERRUPTED(80),
                CANCELED_DURING_GAME(90),
            }

        }
    }

    /**
     * scored and scoredOwnGoal are separate counts, and substitution is set only when this player
     * has a GameSubstitution attached. isCaptain is nullable, so null and false can differ.
     */
    data class LineupPlayer(
        val id: Long,
        val name: String,
        val scored: Int = 0,
        val shirtNumber: Int,
        val position: Int,
        val isSubstitution: Boolean,
        val isCaptain: Boolean? = null,
        val substitution: GameSubstitution? = null,
        val cardType: Int,
        val cardTypeV2: Int,
        val scoredOwnGoal: Int,
        val providerPlayerId: String? = null,
        override val uid: String? = null
    ) : UniversalDomainModel

    /**
     * Highlights of one match. awayTeamId is carried alongside so each highlight can be placed on
     * the home or away side by comparing team ids.
     */
    data class MatchHighlights(
        val highlights: List<MatchHighlightDomainModel>,
        val hasTicker: Boolean,
        val awayTeamId: Int,
        override val uid: String? = null,
    ) : UniversalDomainModel

    /**
     * Same shape as MatchHighlights but holding only the shoot-out entries.
     */
    data class MatchPenalties(
        val penalties: List<MatchHighlightDomainModel>,
        val hasTicker: Boolean,
        val awayTeamId: Int,
        override val uid: String? = null,
    ) : UniversalDomainModel

    data class MatchInfo(
        val items: List<MatchInfoItemDomainModel>,
        override val uid: String? = null,
        val roundOrder: Int,
        val groupText: String,
        val roundTitle: String,
        val groupNumber: Int,
    ) : UniversalDomainModel

    /**
     * One statistic row. The values stay as display strings, while the two Float percentages carry
     * the proportions separately.
     */
    data class MatchStat(
        val name: String,
        val homeTeamValue: String,
        val homeTeamPercentage: Float,
        val awayTeamValue: String,
        val awayTeamPercentage: Float,
        override val uid: String? = null,
    ) : UniversalDomainModel

    data class MatchStats(
        val stats: List<MatchStat>,
        override val uid: String? = null,
    ) : UniversalDomainModel

    /**
     * Groups matches that share a kick-off time and competition. scrollTo marks a card that a list
     * may scroll to, and roundOrder and groupNumber are optional.
     */
    data class MatchesCard(
        val matches: List<Match>,
        val kickOff: Long,
        val competitionId: Int,
        val groupText: String,
        val screenName: String = "",
        val showGroup: Boolean = false,
        val trailingText: String = "",
        val scrollTo: Boolean = false,
        val roundId: Int? = null,
        val roundOrder: Int? = null,
        val groupNumber: Int? = null,
        override val uid: String? = null,
    ): UniversalDomainModel

    /**
     * Holds separate links for ad and ad-free readers (newsLinkAd, newsLinkAdFree). The focus
     * point coordinates are Doubles, and post times stay as strings with no parsing here.
     */
    data class News(
        val focusPointX: Double,
        val focusPointY: Double,
        val id: Int,
        val providerNewsId: String,
        val imageURL: String,
        val isTopNews: Boolean,
        val kicker: String,
        val lastPostTime: String,
        val newsLinkAd: String,
        val newsLinkAdFree: String,
        val newsProvider: NewsProviderDomainModel,
        val newsType: NewsType,
        val originalImageURL: String,
        val postTime: String,
        val providerNewsLink: String,
        val thumbnailImageURL: String,
        val title: String,
        val video: VideoDomainModel? = null,
        val isPremium: Boolean,
        val placeAtTop: Boolean,
        val label: String,
        val contentType: String,
        override val uid: String? = null
    ) : UniversalDomainModel

    /**
     * items is typed as the sealed interface, so a category can nest any list item, including
     * other categories. scrollDirection defaults to NewsCategoryType.VERTICAL.
     */
    data class NewsCategory(
        val id: Int,
        val name: String,
        val shortName: String,
        val items: List<UniversalDomainModel>,
        val placeAtTop: Boolean,
        override val uid: String? = null,
        /**
         * Name of the sub screen belonging to this category.
         */
        val subScreenName: String,
        /** Indicates whether auto-play is enabled for this category. */
        val isAutoPlayOn: Boolean = false,
        val scrollDirection: NewsCategoryType = NewsCategoryType.VERTICAL,
    ) : UniversalDomainModel

    data class NewsCategoryHeader(
        val id: Int,
        val title: String,
        val shortTitle: String,
        val showMoreButton: Boolean,
        override val uid: String? = null,
        /**
         * Name of the sub screen belonging to this header.
         */
        val subScreenName: String,
    ) : UniversalDomainModel

    data class NewsCategoryCTA(
        val id: Int,
        val title: String,
        override val uid: String? = null,
    ) : UniversalDomainModel

    /**
     * Marks the position of the news section within a list.
     */
    data class NewsSection(
        override val uid: String? = null,
    ) : UniversalDomainModel

    /**
     * showMoreButtonAfter is a plain count with no range check here.
     */
    data class OtherMatchesSection(
        val showMoreButtonAfter: Int,
        override val uid: String?
    ) : UniversalDomainModel

    /**
     * Every field is nullable, including points and showDivider, so a detail row may lack team or
     * points data.
     */
    data class PunishmentDetail(
        override val uid: String?=null,
        val teamId: Int?=null,
        val teamName: String?=null,
        val points: Int?=null,
        val showDivider: Boolean?=null
    ) : UniversalDomainModel

    /**
     * Punishments for one round and group, keyed like TableData and Legend by roundOrder and
     * groupNumber.
     */
    data class Punishments(
        override val uid: String?=null,
        val roundOrder: Int?=null,
        val groupNumber: Int?=null,
        val punishmentDetails: List<PunishmentDetail>? = null
    ) : UniversalDomainModel

    /**
     * All data fields are nullable except showDivider (default false) and screenName (default
     * empty string).
     */
    data class Scorer(
        override val uid: String?=null,
        val position: Int?=null,
        val teamId: Int?=null,
        val teamName: String?=null,
        val playerName: String?=null,
        val playerId: Int?=null,
        val goals: Int?=null,
        val activePlayer: Boolean?=null,
        val providerPlayerId: String?=null,
        val indicator : Int?=null,
        val showDivider: Boolean = false,
        val screenName: String = ""
    ) : UniversalDomainModel

    data class ScorerHeaderTitle(
        override val uid: String?
    ): UniversalDomainModel

    data class ScorersList(
        override val uid: String? = null,
        val scorers: List<Scorer>? = null
    ) : UniversalDomainModel

    data class ShowAllAssociationsButton(
        val showAllKey: String,
        override val uid: String?,
    ) : UniversalDomainModel

    data class Spacer(
        val space: Int,
        override val uid: String?
    ) : UniversalDomainModel

    data class Substitutions(
        val homeTeamSubstitutions: TeamSubstitutions? = null,
        val awayTeamSubstitutions: TeamSubstitutions? = null,
        override val uid: String? = null
    ) : UniversalDomainModel

    /**
     * Rows of one table, identified by roundOrder and groupNumber. tableTeams may be null as well
     * as empty.
     */
    data class TableData(
        override val uid: String? = null,
        val roundOrder: Int? = null,
        val groupNumber: Int? = null,
        val tableTeams: List<TableTeam>? = null
    ) : UniversalDomainModel

    /**
     * Unlike TableData, roundOrder and groupNumber are required here. includeTopSpacing defaults
     * to true, and tableViewMode is optional.
     */
    data class TableHeader(
        override val uid: String? = null,
        val title: String,
        val roundOrder: Int,
        val groupNumber: Int,
        val includeTopSpacing: Boolean = true,
        val isLive: Boolean,
        val screenName: String,
        val tableViewMode: TableViewMode? = null,
    ) : UniversalDomainModel

    /**
     * Standings row. goalDiff and the goal counts are stored separately with no consistency check
     * between them. markerColor and markerColorDark are optional colour strings.
     */
    data class TableTeam(
        override val uid: String? = null,
        val teamId: Int,
        val teamName: String,
        val gamesPlayed: Int,
        val goalDiff: Int,
        val points: Int,
        val marker: Int,
        val markerColor: String? = null,
        val markerColorDark: String? = null,
        val won: Int,
        val lost: Int,
        val drawn: Int,
        val goalsFor: Int,
        val goalsAgainst: Int,
        val title: String,
        val isPlaying: Boolean,
        val rankChange: Int,
        val teamGuid: String? = null,
        val showDivider: Boolean? = null,
        val position: Int? = null,
        val tableViewMode: TableViewMode? = null,
    ) : UniversalDomainModel

    /**
     * Entries for one team that share a kick-off. Each TeamCompetitionInfo carries its own
     * competition, round and matches.
     */
    data class TeamCompetition(
        override val uid: String? = null,
        val kickOff: Long,
        val scrollTo: Boolean,
        val competitions: List<TeamCompetitionInfo>,
    ) : UniversalDomainModel

    data class TeamCompetitionInfo(
        override val uid: String? = null,
        val competitionName: String,
        val competitionId: Int,
        val roundTitle: String,
        val roundNumber: Int,
        val groupTitle: String? = null,
        val groupNumber: Int? = null,
        val info: String? = null,
        val matches: List<Match>
    ) : UniversalDomainModel

    /**
     * teamColor, shortName and players are required, while formation, coach and teamName may be
     * absent.
     */
    data class TeamLineup(
        val formation: String? = null,
        val coach: String? = null,
        val teamColor: String,
        val shortName: String,
        val teamName: String? = null,
        val players: List<LineupPlayer>,
        override val uid: String? = null
    ) : UniversalDomainModel

    /**
     * Unlike TeamLineup, teamName is required here.
     */
    data class TeamSubstitutions(
        val teamColor: String,
        val shortName: String,
        val teamName: String,
        val players: List<LineupPlayer>,
        override val uid: String? = null
    ) : UniversalDomainModel

    /**
     * id is the only required field. Everything else, including minute, scores and both
     * substitution players, is nullable, so readers must check each field before use.
     */
    data class TickerEntry(
        val id: String,
        val type: String? = null,
        val status: Int? = null,
        val eventStatus: String? = null,
        val minute: Int? = null,
        val timestamp: Int? = null,
        val title: String? = null,
        val body: String? = null,
        val player: TickerPlayerInfo? = null,
        val team: TickerTeamInfo? = null,
        val subIn: TickerPlayerInfo? = null,
        val subOut: TickerPlayerInfo? = null,
        val teamOneScore: Int? = null,
        val teamTwoScore: Int? = null,
        val isHomeEvent: Boolean? = null,
        val isWelcomeText: Boolean? = null,
        val eventTypeV2: Int? = null,
        val eventTypeQualifierV2: Int? = null,
        val matchEventId: Int? = null,
        override val uid: String? = null,
    ) : UniversalDomainModel

    /**
     * Player details for a ticker event, with every field optional.
     */
    data class TickerPlayerInfo(
        val name: String? = null,
        val team: String? = null,
        val img: String? = null,
        val subtitle: String? = null,
        override val uid: String? = null
    ) : UniversalDomainModel

    /**
     * Header showing one kick-off time as a Long with no unit conversion here.
     */
    data class TimeHeaderTitle(
        val kickOffTime: Long,
        override val uid: String?
    ) : UniversalDomainModel

    data class TopMatchesSection(
        override val uid: String?
    ) : UniversalDomainModel

    /**
     * Team details for a ticker event. Up to three optional colour strings are kept as given.
     */
    data class TickerTeamInfo(
        val id: Int? = null,
        val name: String? = null,
        val nameShort: String? = null,
        val primaryColor: String? = null,
        val secondaryColor: String? = null,
        val thirdColor: String? = null,
        override val uid: String? = null
    ) : UniversalDomainModel

}
