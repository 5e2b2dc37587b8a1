/*
 * Binds one competition header in the day's match list: its name, logo, match-count badge and an
 * optional nested list of its matches. bind fills the header, builds or keeps the nested adapter
 * according to the expanded flag and wires both collapse buttons to the supplied toggle callback.
 * It then colours the badge and finally shows either the badge or the match list. The nested
 * SingleDayMatchesRowAdapter lives in listAdapter across rebinds and is rebuilt only when the row
 * is bound expanded. The collapse state itself is not stored here: toggleVisibility decides it,
 * and singleDayListener is told the outcome.
 */
package com.belderex.homefeature.view_holders

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belderex.Constants
import com.belderex.core.util.ui.appear
import com.belderex.core.util.ui.disappear
import com.belderex.core.util.loadWithCaution
import com.belderex.homefeature.R
import com.belderex.homefeature.adapters.SingleDayListener
import com.belderex.homefeature.adapters.SingleDayMatchesRowAdapter
import com.belderex.listeners.CupMatchesClickListener
import com.belderex.listeners.OnMatchClickListener
import com.belderex.listeners.TodayOnClickListener
import com.belderex.models.TodayCompetitionV2

class TodayCompetitionViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private val logo: ImageView = itemView.findViewById(R.id.today_competition_logo)
    private val title: TextView = itemView.findViewById(R.id.today_competition_name)
    private val association: TextView = itemView.findViewById(R.id.today_association_name)
    private val collapse: FrameLayout = itemView.findViewById(R.id.today_competition_collapse)
    /**
     * The nested list of this competition's matches, exposed to callers of the holder.
     */
    val recyclerView: RecyclerView = itemView.findViewById(R.id.today_matches_list)
    private val collapseIcon: ImageView = itemView.findViewById(R.id.today_competition_collapse_icon)
    private val collapseButton: View = itemView.findViewById(R.id.today_competition_collapse_button)
    private val competitionButton: View = itemView.findViewById(R.id.today_competition_button)
    private val matchCount: TextView = itemView.findViewById(R.id.today_competition_match_count)
    private val expandButton: View = itemView.findViewById(R.id.today_competition_expand_button)
    val container: CardView = itemView.findViewById(R.id.today_competition_container)


    /**
     * Holds the name of the competition most recently bound to this holder.
     */
    var name: String = ""
    /**
     * Null until the first expanded bind. Its competitionId records which competition's rows it
     * last held.
     */
    private var listAdapter: SingleDayMatchesRowAdapter? = null

    fun bind(
        competition: TodayCompetitionV2,
        expanded: Boolean,
        isFavorite: Boolean,
        showOnlyLiveMatches: Boolean,
        listener: TodayOnClickListener,
        matchClickListener: OnMatchClickListener,
        singleDayListener: SingleDayListener,
        cupMatchesClickListener: CupMatchesClickListener? = null,
        toggleVisibility: (competitionId: Int) -> Boolean?
    ) {

        title.text = competition.name
        name = competition.name
        association.text = competition.associationShortcut
        // With showOnlyLiveMatches the badge shows the live count, otherwise the total count.
        matchCount.text =
            if (showOnlyLiveMatches) competition.liveMatchCount.toString() else competition.matchCount.toString()

        //CUP HANDLING
        if ("ta" == "ec") {

            title.setTextColor(ContextCompat.getColor(itemView.context, com.belderex.R.color.colorPrimary))
            title.setTypeface(title.typeface, Typeface.BOLD)
            logo.layoutParams.width = 1
            val params = title.layoutParams as ConstraintLayout.LayoutParams
            params.leftMargin = 0

            val isFinal = competition.groupTitle == "finals"
            val titleText: String
            val subTitle: String
            if (isFinal) {
                titleText = competition.roundTitle ?: ""
                subTitle = ""

                itemView.findViewById<View>(R.id.today_competion_divider).disappear()
            } else {
                titleText = competition.groupTitle ?: ""
                subTitle = competition.roundTitle ?: ""

                itemView.findViewById<View>(R.id.today_competion_divider).appear()
            }

            title.text = titleText
            association.text = subTitle

            competitionButton.setOnClickListener {
                cupMatchesClickListener?.onCupGroupClicked(
                    competition.groupNumber ?: 0,
                    competition.roundNumber ?: 0,
                    titleText,
                    isFinal,
                    false
                )
            }
        }

        //LEAGUE HANDLING
        else {
            // Loads the competition icon at size 64, passing the needs_inverted_images string
            // resource into the URL. A placeholder is shown until the image arrives.
            logo
                .loadWithCaution(
                    Constants.getCompetitionIconUrl(
                        competition.competitionId,
                        64,
                        itemView.resources.getString(com.belderex.R.string.needs_inverted_images)
                    )
                ) {
                    placeholder(com.belderex.R.drawable.logo_placeholder)
                    crossfade(true)
                }

            // Tapping the header button opens the competition by its id.
            competitionButton.setOnClickListener { listener.onCompetitionClicked(competition.competitionId) }
        }


        // An expanded row always gets a freshly built adapter holding this competition's rows, and
        // the header button is shown.
        if (expanded) {
            setUpRecyclerView(competition, matchClickListener)
            listAdapter?.competitionId = competition.competitionId
            competitionButton.appear()
        } else {
            // A collapsed row keeps its old adapter and clears it only when it held another
            // competition. For example, a holder reused from competition 5 to competition 8
            // empties its rows and records 8, while rebinding 5 keeps the rows it has. Before any
            // expanded bind, listAdapter is null and nothing happens.
            val sameCompetitionId = listAdapter?.competitionId == competition.competitionId
            if (!sameCompetitionId) {
                listAdapter?.setData(emptyList(), false)
                listAdapter?.competitionId = competition.competitionId
            }
            competitionButton.disappear()
        }

        // Both buttons share this action. toggleVisibility returns whether the row is now
        // collapsing, or null, in which case singleDayListener is not called. The total matchCount
        // is passed even when the badge shows only live matches.
        val toggleCollapse = {
            toggleVisibility(competition.competitionId)?.let { isCollapsing ->
                singleDayListener.toggleCompetitionCollapse(
                    competition,
                    competition.competitionId,
                    competition.matchCount,
                    isCollapsing,
                    -1,
                    isFavorite
                )
            }
        }

        expandButton.setOnClickListener {
            toggleCollapse()
        }
        collapseButton.setOnClickListener {
            toggleCollapse()
        }

        // Once matches have started, the badge uses the match_in_play colour with white text.
        if (competition.matchesStarted) matchCount.apply {
            backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(itemView.context, com.belderex.R.color.match_in_play)
            )
            setTextColor(Color.WHITE)
        } else {
            // Dark mode is read from a string resource compared with "dark". The badge is white in
            // dark mode and black otherwise, with app_background text in both cases.
            val isDarkModeOn = itemView.resources.getString(com.belderex.R.string.is_dark_mode_on) == "dark"
            matchCount.apply {
                backgroundTintList = ColorStateList.valueOf(if (!isDarkModeOn) Color.BLACK else Color.WHITE)
                setTextColor(
                    ContextCompat.getColor(itemView.context, com.belderex.R.color.app_background)
                )
            }
        }

        collapseIcon.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                itemView.context, com.belderex.R.color.today_header_color
            )
        )
        // The collapse icon and its background get the same today_header_color tint.
        collapseIcon.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                itemView.context, com.belderex.R.color.today_header_color
            )
        )

        // This must run last: a collapsed row shows the badge and hides the list, and an expanded
        // row does the reverse.
        toggleMatchesVisibility(!expanded)
    }

    /**
     * Replaces listAdapter with a new adapter built from SingleDayMatchesRowAdapter.createList, so
     * any earlier adapter and its competitionId are dropped. bind sets the competitionId right
     * after this call.
     */
    private fun setUpRecyclerView(
        competition: TodayCompetitionV2,
        matchClickListener: OnMatchClickListener
    ) {

        val list = SingleDayMatchesRowAdapter.createList(
            competition,
            itemView.context
        )

        listAdapter = SingleDayMatchesRowAdapter(list, matchClickListener)
        recyclerView.setLayoutManager(LinearLayoutManager(itemView.context))
        // The nested list never scrolls vertically on its own.
        recyclerView.layoutManager = object : LinearLayoutManager(itemView.context) {
            override fun canScrollVertically() = false
        }
        recyclerView.adapter = listAdapter
        // The list's size may change with its content, so it is not marked as fixed.
        recyclerView.setHasFixedSize(false)
    }


    private fun toggleMatchesVisibility(isCollapsed: Boolean) {
        matchCount.visibility = if (isCollapsed) View.VISIBLE else View.GONE
        if (isCollapsed) {
            recyclerView.disappear()
        } else {
            recyclerView.appear()
        }
    }


}
