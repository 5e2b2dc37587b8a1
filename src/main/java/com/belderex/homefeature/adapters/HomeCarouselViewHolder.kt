/*
 * Shows a list of Competition favourites in one home row, either as a horizontal carousel or as a
 * grid, and keeps one HomeFavouritesAdapter until the mode changes. onCalculatePadding and
 * FavoritesItemDecorator share the gutter: the decorator puts half a gutter on each side of every
 * item, and the list padding subtracts that half so the outer item edges still match the given
 * padding. bind either just swaps the data or rebuilds the adapter, layout manager and decoration,
 * and only a rebuild applies the saved carousel scroll.
 */
package com.belderex.homefeature.adapters

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belderex.core.util.Utils
import com.belderex.core.util.ui.UnconstrainedViewHolder
import com.belderex.homefeature.HomeFavouritesAdapter
import com.belderex.homefeature.R
import com.belderex.homefeature.listener.HomeItemListener
import com.belderex.models.coredata.Competition
import kotlin.math.min

class HomeCarouselViewHolder(itemView: View): UnconstrainedViewHolder(itemView) {
    val recyclerView = itemView.findViewById<RecyclerView>(R.id.home_carousel_list)
    private val gutter = Utils.dpToPx(10f, itemView.resources).toInt()
    private var adapter: HomeFavouritesAdapter? = null
    private var horizontalScrolling = true

    override fun onCalculatePadding(padding: Int) {
        Log.d("HOME_", "HomeCarouselViewHolder::onCalculatePadding()")
        // For padding 40 and gutter 30, the list padding is 25, and the first item's 15 px offset
        // brings its edge to 40. With clipToPadding off, items stay drawn while they scroll
        // through that padding.
        recyclerView.clipToPadding = false
        recyclerView.setPadding(padding - gutter / 2, 0, padding - gutter / 2, 0)
    }

    fun bind(
        favorites: List<Competition>,
        navigationListener: HomeItemListener.View,
        isCarousel: Boolean = true,
        carouselScroll: Int
    ) {
        // A rebuild happens only on the first bind, while adapter is null, or when isCarousel
        // differs from the last mode.
        if (adapter != null && horizontalScrolling == isCarousel) {
            adapter?.setData(HomeFavouritesAdapter.createList(favorites), false)
        } else {
            val elevation = Utils.dpToPx(6f, itemView.resources)
            adapter = HomeFavouritesAdapter(elevation, navigationListener)
            adapter?.setData(HomeFavouritesAdapter.createList(favorites), false)
            horizontalScrolling = isCarousel
            recyclerView.apply {
                val isTablet = resources.getBoolean(com.belderex.R.bool.isTablet)
                val layoutManager = if (isCarousel) {
                    // The width is capped at 560 scaled units. At 1080 px wide with scaledDensity
                    // 3 the cap is 1680, so 1080 is used and a phone item is 1080 / 2.5 = 432 px.
                    val displayWidth = min(
                        resources.displayMetrics.widthPixels,
                        (resources.displayMetrics.scaledDensity * 560).toInt()
                    )
                    val itemWidth = (displayWidth / if (isTablet) 3.5 else  2.5 ).toInt()
                    val carouselItemDecoration = FavoritesItemDecorator(itemWidth, gutter)
                    // Old decorations are removed first because every rebuild adds one, and
                    // stacked decorations would add their offsets together.
                    while (itemDecorationCount > 0) {
                        removeItemDecorationAt(0)
                    }
                    addItemDecoration(carouselItemDecoration)
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                } else {
                    val columns = if(isTablet) 3 else 2
                    val gridItemDecoration =
                        FavoritesItemDecorator(ViewGroup.LayoutParams.MATCH_PARENT, gutter)
                    while (this.itemDecorationCount > 0) {
                        this.removeItemDecorationAt(0)
                    }
                    addItemDecoration(gridItemDecoration)
                    GridLayoutManager(itemView.context, columns)
                }

                // The qualifier is needed because the local val layoutManager shadows the
                // RecyclerView property.
                this@apply.layoutManager = layoutManager
                this@apply.adapter = this@HomeCarouselViewHolder.adapter
                if (isCarousel) {
                    // RecyclerView ignores absolute scrollTo, and the new adapter's items are laid
                    // out only on the next layout pass, so the saved offset is scrolled by then.
                    this.post { scrollBy(carouselScroll, 0) }
                    Log.d("HOME_", "bind(): scroll $carouselScroll")
                }
            }
        }
    }

    inner class FavoritesItemDecorator(private val widthPx: Int, private val padding: Int) :
        RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Forces each view to the carousel's computed width or, in the grid, to MATCH_PARENT.
            // The two half gutters make one full gutter between neighbours, and a full gutter goes
            // below each item.
            view.layoutParams.width = widthPx
            outRect.left = padding / 2
            outRect.right = padding / 2
            outRect.bottom = padding
        }
    }
}
