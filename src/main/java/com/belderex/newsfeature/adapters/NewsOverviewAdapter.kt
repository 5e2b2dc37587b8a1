/*
 * Renders a news overview list of category headers, more-buttons and dividers, and hands every
 * other row type to the base item adapter. setData fills the inherited items list, and both
 * adapter overrides then switch on the view type the base reports for each position. The same
 * listener goes to the base and to the header and more-button holders.
 */
package com.belderex.newsfeature.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belderex.core.CyreZaItemAdapter
import com.belderex.core.CyreZaItemAdapter.NewsOverviewHeader
import com.belderex.core.CyreZaItemAdapter.NewsOverviewMoreButton
import com.belderex.core.CyreZaItemAdapter.RecyclerViewItem
import com.belderex.core.util.ui.inflate
import com.belderex.listeners.OnNewsClickListener
import com.belderex.newsfeature.R
import com.belderex.newsfeature.view_holders.NewsOverviewHeaderHolder
import com.belderex.newsfeature.view_holders.NewsOverviewMoreHolder

class NewsOverviewAdapter(private val listener: OnNewsClickListener) : CyreZaItemAdapter<RecyclerViewItem>(listener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            NEWS_OVERVIEW_HEADER -> NewsOverviewHeaderHolder(parent.inflate(R.layout.news_overview_header))
            NEWS_OVERVIEW_MORE -> NewsOverviewMoreHolder(parent.inflate(R.layout.news_overview_more_button))
            // View type 32 inflates a divider row whose holder carries no data.
            32 -> NewsOverviewDividerHolder(parent.inflate(R.layout.news_overview_divider))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Each case casts the item at the position to the class that fits its view type, so an item
     * reporting the wrong type throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            NEWS_OVERVIEW_HEADER -> {
                // The fourth bind argument is false only for the header at position 0, which lets
                // the first header differ from later ones.
                val header = items[position] as NewsOverviewHeader
                (holder as NewsOverviewHeaderHolder).bind(header.title, header.categoryId, listener, position > 0, header.showMoreButton)
            }
            NEWS_OVERVIEW_MORE -> {
                val button = items[position] as NewsOverviewMoreButton
                (holder as NewsOverviewMoreHolder).bind(button.title, button.categoryId, listener)
            }
            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * Clears before adding, so the adapter holds exactly the given rows, and redraws all of them.
     */
    fun setData(list: List<RecyclerViewItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    class NewsOverviewDividerHolder (view: View) : RecyclerView.ViewHolder(view) {
        fun bind() {
        }
    }

    companion object {

        /**
         * Yields (index, shortTitle) for each NewsOverviewHeader with a non-null shortTitle and
         * skips every other item; for example, [header A, more button, header B] gives [(0, A),
         * (2, B)].
         */
        fun getCategoryHeaders(items: List<RecyclerViewItem>) : List<Pair<Int, String>> {
            return items.mapIndexedNotNull { index, item ->
                Pair(index, (item as? NewsOverviewHeader)?.shortTitle ?: return@mapIndexedNotNull null)
            }
        }
    }
}
