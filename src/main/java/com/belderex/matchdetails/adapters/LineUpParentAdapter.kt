/*
 * Builds and renders the lineup tab of a match screen as a RecyclerView list. The companion's
 * createList takes the base adapter's generic item list and rewrites each LineUpItem into a
 * formation card when both teams' formation strings parse, or into a default card when either does
 * not. It also converts jersey colours and player records along the way. A coach card found during
 * that pass is appended at the end under a header. onCreateViewHolder and onBindViewHolder then
 * map each item class to its own view holder by view type, handing everything else to the base
 * adapter.
 */
package com.belderex.matchdetails.adapters

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderex.core.CyreZaItemAdapter
import com.belderex.core.util.ui.inflate
import com.belderex.listeners.OnNewsClickListener
import com.belderex.matchdetails.Formation
import com.belderex.matchdetails.Player
import com.belderex.matchdetails.R
import com.belderex.matchdetails.view_holders.CoachesCardViewHolder
import com.belderex.matchdetails.view_holders.DefaultLineUpCardViewHolder
import com.belderex.matchdetails.view_holders.LineUpCardViewHolder
import com.belderex.matchdetails.view_holders.NoLineUpViewHolder
import com.belderex.matchdetails.view_holders.SubCardViewHolder
import com.belderex.models.TeamLineUp
import com.belderex.models.coredata.ResponseData

/**
 * The listener is only forwarded to the base adapter; the lineup cards bound here do not use it
 * directly.
 */
class LineUpParentAdapter(newsClickListener: OnNewsClickListener) :
    CyreZaItemAdapter<CyreZaItemAdapter.RecyclerViewItem>(newsClickListener) {

    companion object {
        /**
         * Used when a team colour is null or blank; Color.parseColor reads it, so a non-blank team
         * colour in a format it does not accept throws IllegalArgumentException.
         */
        private const val DEFAULT_JERSEY_COLOR = "#000000"
        private const val TYPE_NO_LINEUP = 1001

        /**
         * Keeps the order of the base createList output: InfoItem and unrecognised items pass
         * through, and each LineUpItem is either replaced by one card or dropped. The coach
         * entries are only ever added at the end.
         */
        fun createList(
            data: List<ResponseData>,
            context: Context,
            homeTeamId: Int? = -1,
            awayTeamId: Int? = -1,
            competitionId: Int = -1,
            matchId: Int = -1
        ): List<RecyclerViewItem> {
            // If several LineUpItems carry coaches for both sides, each one overwrites this, so
            // the last one wins; it is appended only after mapping finishes.
            var coachItem: CoachAdapterItem? = null
            val items = CyreZaItemAdapter.createList(
                data,
                context,
                homeTeamId,
                awayTeamId,
                false,
                "lineup",
                competitionId,
                matchId
            ).mapNotNull { item ->
                when (item) {
                    is InfoItem -> {
                        NoLineUpItem(item.data.text)
                        item
                    }

                    is LineUpItem -> {
                        println("LINEUP -> creating list")
                        // Returning null from mapNotNull removes the whole lineup entry when
                        // either side is missing, since every card below needs both teams.
                        val homeTeamLineUp = item.data.homeTeamLineUp ?: return@mapNotNull null
                        val awayTeamLineUp = item.data.awayTeamLineUp ?: return@mapNotNull null
                        // Null, "" or "   " all fall back to "#000000"; any other string is passed
                        // to Color.parseColor unchanged.
                        val homeTeamJerseyColor = if (item.data.homeTeamColor.isNullOrBlank()
                        ) {
                            DEFAULT_JERSEY_COLOR
                        } else {
                            item.data.homeTeamColor
                        }
                        val awayTeamJerseyColor = if (item.data.awayTeamColor.isNullOrBlank()
                        ) {
                            DEFAULT_JERSEY_COLOR
                        } else {
                            item.data.awayTeamColor
                        }


                        // The coach section needs both coaches; with only one side known,
                        // coachItem stays as it was. Each team name falls back to shortName when
                        // teamName is null or empty.
                        if (!homeTeamLineUp.coach.isNullOrEmpty() && !awayTeamLineUp.coach.isNullOrEmpty()) {
                            coachItem =
                                CoachAdapterItem(
                                    Color.parseColor(homeTeamJerseyColor),
                                    Color.parseColor(awayTeamJerseyColor),
                                    if (!homeTeamLineUp.teamName.isNullOrEmpty()) homeTeamLineUp.teamName!! else homeTeamLineUp.shortName,
                                    if (!awayTeamLineUp.teamName.isNullOrEmpty()) awayTeamLineUp.teamName!! else awayTeamLineUp.shortName,
                                    homeTeamLineUp.coach!!,
                                    awayTeamLineUp.coach!!
                                )
                        }

                        // A formation card needs both formations to parse; the away formation is
                        // only parsed once the home one succeeds. For example, home "4-4-2" with
                        // away null produces the default card.
                        val homeTeamFormation = buildFormation(homeTeamLineUp)
                        if (homeTeamFormation == null) {
                            DefaultLineUpAdapterItem(
                                Color.parseColor(homeTeamJerseyColor),
                                Color.parseColor(awayTeamJerseyColor),
                                homeTeamLineUp,
                                awayTeamLineUp,
                                homeTeamPlayers = homeTeamLineUp.players.mapPlayers(),
                                awayTeamPlayers = awayTeamLineUp.players.mapPlayers()
                            )
                        } else {
                            val awayTeamFormation = buildFormation(awayTeamLineUp)
                            if (awayTeamFormation == null) {
                                DefaultLineUpAdapterItem(
                                    Color.parseColor(homeTeamJerseyColor),
                                    Color.parseColor(awayTeamJerseyColor),
                                    homeTeamLineUp,
                                    awayTeamLineUp,
                                    homeTeamPlayers = homeTeamLineUp.players.mapPlayers(),
                                    awayTeamPlayers = awayTeamLineUp.players.mapPlayers()
                                )
                            } else {
                                println("LINEUP -> ${Color.parseColor(homeTeamJerseyColor)} ${Color.parseColor(awayTeamJerseyColor)}")
                                println("LINEUP -> $homeTeamFormation $awayTeamFormation")
                                LineUpAdapterItem(
                                    Color.parseColor(homeTeamJerseyColor),
                                    Color.parseColor(awayTeamJerseyColor),
                                    homeTeamFormation,
                                    awayTeamFormation,
                                    homeTeamLineUp,
                                    awayTeamLineUp,
                                    homeTeamPlayers = homeTeamLineUp.players.mapPlayers(),
                                    awayTeamPlayers = awayTeamLineUp.players.mapPlayers()
                                )
                            }
                        }
                    }

                    else -> item
                }
            }

            return if (coachItem == null) {
                items
            } else {
                // The header and coach card go after every other item, so the coach section always
                // closes the list.
                items + HeaderItem(context.getString(com.belderex.R.string.lineup_trainer)) + coachItem!!
            }
        }

        /**
         * Returns null for a null formation, one without a dash, a count of groups other than
         * three or four, or a total other than eleven players.
         */
        private fun buildFormation(teamLineUp: TeamLineUp): Formation? {
            val parts = teamLineUp.formation?.let {
                if (it.contains("-")) {
                    it.split('-')
                } else {
                    return null
                }
            } ?: return null
            // "4-2-3-1" has four groups and passes; "4-4-1-1-0" has five and is rejected before
            // any number is read.
            val partsSize = parts.size
            if (partsSize < 3 || partsSize > 4) {
                return null
            }
            // example: 4-4-2
            val intParts = parts.mapNotNull { it.toIntOrNull() }
            // Non-numeric groups are dropped before the count is checked again. So "4-4-x-2"
            // passes the first check with four groups and continues as the three numbers [4, 4,
            // 2].
            val intPartsSize = intParts.size
            return if (intPartsSize < 3 || intPartsSize > 4) {
                null
            } else if (intParts.sum() + 1 != 11) {
                null
            } else {
                // With three numbers the third slot is 0 and the last number moves to the fourth:
                // 4-4-2 becomes Formation(4, 4, 0, 2). Four numbers map in order: 4-2-3-1 becomes
                // Formation(4, 2, 3, 1).
                Formation(
                    intParts[0],
                    intParts[1],
                    if (intParts.size == 3) 0 else intParts[2],
                    if (intParts.size == 3) intParts[2] else intParts[3]
                )
            }
        }

        /**
         * Copies name, shirt number and substitution flag, and passes 0 as the fourth argument. A
         * card type of 0 becomes -1, while any other value, such as 2, passes through unchanged.
         */
        private fun List<com.belderex.core.models.Player>.mapPlayers(): List<Player> {
            return map { player ->
                Player(
                    player.name,
                    player.shirtNumber,
                    player.isSubstitution,
                    0,
                    if (player.cardType == 0) -1 else player.cardType
                )
            }
        }
    }

    init {
        items.clear()
        items.addAll(items)
    }

    /**
     * Types 7, 24 and 25 come from the item classes below, SUBSTITUTIONS (8) and INFO (4) from the
     * base adapter's constants. Any other type is created by the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LineUpAdapterItem.VIEW_TYPE -> LineUpCardViewHolder(parent.inflate(R.layout.line_up_card))
            SUBSTITUTIONS -> SubCardViewHolder(parent.inflate(R.layout.substitution_card))
            INFO -> NoLineUpViewHolder(parent.inflate(R.layout.no_lineup_empty_state))
            CoachAdapterItem.VIEW_TYPE -> CoachesCardViewHolder(parent.inflate(R.layout.coaches_card))
            DefaultLineUpAdapterItem.VIEW_TYPE -> DefaultLineUpCardViewHolder(
                parent.inflate(
                    R.layout.default_line_up_card
                )
            )

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts assume the holder was created by onCreateViewHolder for the view type this
        // item reports. Each item class here must stay paired with the matching branch there, or
        // binding throws ClassCastException.
        when (val item = items[position]) {
            is LineUpAdapterItem -> {
                (holder as LineUpCardViewHolder).bind(item)
            }

            is SubstitutionItem -> {
                (holder as SubCardViewHolder).bind(item.data)
            }

            is DefaultLineUpAdapterItem -> {
                (holder as DefaultLineUpCardViewHolder).bind(item)
            }

            is CoachAdapterItem -> {
                (holder as CoachesCardViewHolder).bind(item)
            }

            is InfoItem -> {
                (holder as NoLineUpViewHolder).bind(item.data.text)
            }

            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * The formation card. Its type, 7, is checked in onCreateViewHolder before the base adapter is
     * consulted, so a base item sharing that number would get this holder.
     */
    data class LineUpAdapterItem(
        val homeTeamColor: Int,
        val awayTeamColor: Int,
        val homeTeamFormation: Formation,
        val awayTeamFormation: Formation,
        val homeTeamLineUp: TeamLineUp,
        val awayTeamLineUp: TeamLineUp,
        val homeTeamPlayers: List<Player>,
        val awayTeamPlayers: List<Player>
    ) :
        RecyclerViewItem() {
        override fun getItemViewType(): Int =
            VIEW_TYPE

        companion object {
            const val VIEW_TYPE = 7
        }
    }

    /**
     * The fallback card used whenever either formation is missing or malformed. It carries the
     * same colours, lineups and players but no Formation.
     */
    data class DefaultLineUpAdapterItem(
        val homeTeamColor: Int,
        val awayTeamColor: Int,
        val homeTeamLineUp: TeamLineUp,
        val awayTeamLineUp: TeamLineUp,
        val homeTeamPlayers: List<Player>,
        val awayTeamPlayers: List<Player>
    ) :
        RecyclerViewItem() {
        override fun getItemViewType(): Int =
            VIEW_TYPE

        companion object {
            const val VIEW_TYPE = 24
        }
    }

    /**
     * Colours are already parsed ARGB ints here. Team names are the full name or the short name
     * chosen in createList.
     */
    data class CoachAdapterItem(
        val homeTeamColor: Int,
        val awayTeamColor: Int,
        val homeTeamName: String,
        val awayTeamName: String,
        val homeCoach: String,
        val awayCoach: String
    ) : RecyclerViewItem() {
        override fun getItemViewType(): Int =
            VIEW_TYPE

        companion object {
            const val VIEW_TYPE = 25
        }
    }

    /**
     * Reports TYPE_NO_LINEUP (1001). onCreateViewHolder has no branch for that number, so the
     * holder for this item comes from the base adapter.
     */
    data class NoLineUpItem(
        val text: String
    ) : RecyclerViewItem() {
        override fun getItemViewType(): Int =
            TYPE_NO_LINEUP
    }
}
