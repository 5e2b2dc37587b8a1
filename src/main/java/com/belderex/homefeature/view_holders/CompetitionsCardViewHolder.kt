/*
 * Renders one home card in one of two modes: it either holds its own competition list, or holds a
 * list view handed in from outside. bind fills the inner RecyclerView with a new
 * CompetitionGroupAdapter and hides the container. attachFavoritesList hides the inner list and
 * moves the given RecyclerView into the container. Each mode sets both visibilities, so a recycled
 * holder that switches modes shows only the current one.
 */
package com.belderex.homefeature.view_holders

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belderex.core.util.ui.detachFromParent
import com.belderex.homefeature.R
import com.belderex.homefeature.adapters.CompetitionGroupAdapter
import com.belderex.homefeature.listener.OnCompetitionClickListener
import com.belderex.models.coredata.Competition

class CompetitionsCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val groupTitle: TextView = itemView.findViewById(R.id.all_competitions_card_title)
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.all_competitions_card_list)
    private val listContainer: FrameLayout = itemView.findViewById(R.id.list_container)

    private var adapter: CompetitionGroupAdapter? = null

    fun bind(
        competitions: List<Competition>,
        title: String,
        flagCode: String,
        listener: OnCompetitionClickListener,
        favorites: List<Int>,
    ) {
        // Three spaces separate the title from the flag code, so "Spain" with "ES" shows "Spain
        // ES".
        groupTitle.text = title + "   " + flagCode
        recyclerView.visibility = View.VISIBLE
        listContainer.visibility = View.GONE
        recyclerView.setHasFixedSize(false)
        recyclerView.layoutManager = LinearLayoutManager(itemView.context)
        recyclerView.itemAnimator = DefaultItemAnimator().apply {
            // With change animations off, item change notifications rebind rows in place instead
            // of cross-fading old and new views.
            this.supportsChangeAnimations = false
        }
        adapter = CompetitionGroupAdapter(
            CompetitionGroupAdapter.createList(competitions),
            listener,
            CompetitionGroupAdapter.Companion.CompetitionGroupState.DEFAULT
        )
        // Favorites are set before the adapter is attached, so the first layout already uses them.
        adapter!!.setCurrentFavorites(favorites)
        recyclerView.adapter = adapter
    }

    fun attachFavoritesList(favoritesRecyclerView: RecyclerView, title: String) {
        groupTitle.text = title
        recyclerView.visibility = View.GONE
        listContainer.visibility = View.VISIBLE
        // Clearing first keeps the container to a single child when the holder is bound again.
        listContainer.removeAllViews()

        // addView rejects a child that still has a parent, so this has to run before the view is
        // added below.
        favoritesRecyclerView.detachFromParent()

        val displayDensity = itemView.resources.displayMetrics.density
        favoritesRecyclerView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Converts 7 dp to pixels and truncates: density 2.0 gives 14, and density 1.5 gives
            // 10.
            bottomMargin = (7 * displayDensity).toInt()
        }
        listContainer.addView(favoritesRecyclerView)
    }
}
