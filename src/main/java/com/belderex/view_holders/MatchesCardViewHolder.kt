/*
 * Binds one card that shows a header row (a leading title, an optional trailing title and an
 * optional competition logo) above a nested RecyclerView of match rows. Three bind methods serve
 * three data shapes: a plain round with a match status, one competition's matches for today, and a
 * cup group or finals round. Each one stores the given adapter in the public adapter field and
 * gives the nested list a new LinearLayoutManager. Because holders are recycled, each method sets
 * the logo's visibility and the trailing title's visibility itself rather than relying on what an
 * earlier bind left.
 */
package com.belderex.view_holders

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belderex.AppModule
import com.belderex.Constants
import com.belderex.R
import com.belderex.core.CyreZaSimpleAdapter
import com.belderex.core.util.loadWithCaution
import com.belderex.core.util.ui.appear
import com.belderex.core.util.ui.invisible
import com.belderex.listeners.CupMatchesClickListener
import com.belderex.listeners.TodayOnClickListener
import com.belderex.core.models.Match
import com.belderex.models.TodayCompetition

class MatchesCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

  /**
   * Public so that code outside the holder can reach the nested list, for example to read the
   * round kept in its tag.
   */
  val recyclerView: RecyclerView = itemView.findViewById(R.id.match_row_recycler_view)
  private val leadingTitle: TextView = itemView.findViewById(R.id.matches_leading_title)
  private val trailingTitle: TextView = itemView.findViewById(R.id.matches_trailing_title)
  private val compLogo: ImageView = itemView.findViewById(R.id.today_comp_logo)
  private val cardView: CardView = itemView.findViewById(R.id.matches_card)

  /**
   * Holds the adapter from the most recent bind and is null until the first one. Star projections
   * let the cup path store an adapter of any item and holder type.
   */
  var adapter: CyreZaSimpleAdapter<*, *>? = null

  fun bindMatches(
    round: String,
    adapter: CyreZaSimpleAdapter<Match, MatchRowViewHolder>,
    status: Int
  ) {
    this.adapter = adapter
    recyclerView.apply {
      layoutManager = LinearLayoutManager(itemView.context).apply {
        // LinearLayoutManager uses this count when this list is nested inside another scrolling
        // RecyclerView. A round with 5 matches prefetches 5 rows, so the whole card can be laid
        // out in one pass.
        initialPrefetchItemCount = adapter.itemCount
      }
      // The qualified this is needed because inside apply a bare adapter would mean the
      // RecyclerView's own property.
      this.adapter = this@MatchesCardViewHolder.adapter
    }
    // Postponed and both kinds of cancellation replace the round label with a status string. Any
    // other status value shows the round as given.
    leadingTitle.text = if (status == Match.Companion.State.POSTPONED.value)
      itemView.context.getString(R.string.match_status_postponed)
    else if(status == Match.Companion.State.CANCELED_BEFORE_GAME.value)
      itemView.context.getString(R.string.match_status_canceled)
    else if(status == Match.Companion.State.CANCELED_DURING_GAME.value)
      itemView.context.getString(R.string.match_status_canceled_during_game)
    else
        round

    // The tag always keeps the round, even when the header shows a status string instead.
    recyclerView.tag = round
    trailingTitle.invisible()
    compLogo.visibility = View.GONE
  }

  fun bindTodayMatches(
    compId: Int,
    competitionName: String,
    roundName: String,
    adapter: CyreZaSimpleAdapter<Match, MatchRowViewHolder>,
    listener: TodayOnClickListener

  ) {

    // A click on any part of the card reports only the competition id.
    cardView.setOnClickListener { listener.onCompetitionClicked(compId) }

    compLogo.apply {
        // The resource string is passed to the URL builder as is, together with the id.
        val rHasInvertedImages = compLogo.resources.getString(R.string.needs_inverted_images)
        visibility = View.VISIBLE
      loadWithCaution(Constants.getCompetitionIconUrl(compId, 64, rHasInvertedImages))
      val basicDescription = compLogo.context.getString(R.string.comp_logo_content_description)
      // The description resource holds a placeholder that String.format fills with the competition
      // name.
      contentDescription = String.format(basicDescription, competitionName)
    }

    leadingTitle.apply {
      text = competitionName
    }

    trailingTitle.apply {
      appear()
      text = roundName
    }

    this.adapter = adapter
    recyclerView.apply {
      layoutManager = LinearLayoutManager(itemView.context).apply {
        initialPrefetchItemCount = adapter.itemCount
      }
      this.adapter = this@MatchesCardViewHolder.adapter
    }

  }

  fun bindCupMatches(
    competition: TodayCompetition,
    adapter: CyreZaSimpleAdapter<*, *>,
    listener: CupMatchesClickListener?
  ) {
    val groupNumber = competition.groupNumber
    val groupTitle: String
    val roundsLabel: String
    var leadingGroupTitle = competition.groupTitle
    var trailingGroupTitle = competition.roundTitle
    val roundNumber = competition.roundNumber

    compLogo.visibility = View.GONE

    // In the finals the round title takes the place of the group title
    val isFinals = leadingGroupTitle == "finals"
    if (isFinals) {
      leadingGroupTitle = trailingGroupTitle
      trailingGroupTitle = ""
    }
    groupTitle = leadingGroupTitle
    roundsLabel = trailingGroupTitle

    leadingTitle.apply {
      text = groupTitle
      typeface = Typeface.DEFAULT_BOLD
      // If the theme has no value yet, the text keeps whatever color it already had.
      AppModule.themeRepo.getTheme().value?.let {
        setTextColor(it.primaryColor)
      }
    }

    trailingTitle.apply {
      appear()
      text = roundsLabel
    }

    // The lambda reads leadingGroupTitle after the finals swap, so in a finals card it passes the
    // round title. The last argument is always false.
    cardView.setOnClickListener {
      listener?.onCupGroupClicked(
        groupNumber,
        roundNumber,
        leadingGroupTitle,
        isFinals,
        false
      )
    }

    this.adapter = adapter
    recyclerView.apply {
      layoutManager = LinearLayoutManager(itemView.context).apply {
        initialPrefetchItemCount = adapter.itemCount
      }
      this.adapter = this@MatchesCardViewHolder.adapter
    }

  }
}
