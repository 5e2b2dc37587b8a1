/*
 * Shows one indicator per page of an attached ViewPager2 in a horizontal RecyclerView that the
 * user cannot scroll. Assigning viewPager detaches the previous pager, then builds the indicator
 * list from the new pager's adapter and registers two listeners. The page-change callback forwards
 * selection and scroll progress to the animator. The adapter observer mirrors inserts and removals
 * into the indicators list and the IndicatorAdapter. The same animator is also handed to the
 * adapter so that each bound holder can be styled by its position.
 */
package com.fentalix.inapppurchase.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fentalix.inapppurchase.R
import com.belderex.core.util.ui.inflate

class ViewPager2Indicators @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * When true, inserts and removals renumber the indicators whose positions shifted and send
     * change notifications for them; when false, shifted items keep their old numbers.
     */
    private var positionAware = false
    /**
     * Kept so the observer can be unregistered from the old pager's adapter when viewPager is
     * replaced.
     */
    private var adapterObserver: RecyclerView.AdapterDataObserver? = null
    /**
     * One item per page, numbered with its position at the time it was created.
     */
    private var indicators = listOf<IndicatorItem>()
    private val recyclerView = RecyclerView(context)

    /**
     * Both events pass the RecyclerView's layout manager to the animator, and they are skipped if
     * no layout manager is set.
     */
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val lm = recyclerView.layoutManager ?: return
            animator?.onPageSelected(lm, position)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            val lm = recyclerView.layoutManager ?: return
            animator?.onPageScrolled(lm, position, positionOffset, positionOffsetPixels)
        }
    }

    /**
     * Assigned in init and shared with the IndicatorAdapter, so page events and item binding drive
     * the same animator.
     */
    private var animator: PageIndicatorAnimator?

    var viewPager: ViewPager2? = null
        set(value) {
            // The old pager must be detached before the field changes; otherwise its callbacks
            // would keep updating this view.
            field?.unregisterOnPageChangeCallback(pageCallback)
            if (adapterObserver != null) {
                field?.adapter?.unregisterAdapterDataObserver(adapterObserver!!)
            }

            field = value

            // Assigning null only detaches, and the last indicators stay shown.
            if (value != null) {
                setupViewPager(value)
            }
        }

    init {
        animator = AlphaBlendingAnimator()
        recyclerView.isNestedScrollingEnabled = false
        // Blocking horizontal scrolling keeps users from swiping the strip.
        recyclerView.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean = false
        }
        val adapter = IndicatorAdapter()
        adapter.animator = animator
        // The layout preview shows three sample indicators because no pager exists there.
        if (recyclerView.isInEditMode) {
            // just for visual
            adapter.setData(
                listOf(
                    IndicatorItem(1),
                    IndicatorItem(2),
                    IndicatorItem(3)
                )
            )
        } else adapter.setData(indicators)
        recyclerView.adapter = adapter
        val itemAnimator = DefaultItemAnimator()
        // Disabling change animations lets the range-changed notifications in the observer rebind
        // items without a cross-fade.
        itemAnimator.supportsChangeAnimations = false
        recyclerView.itemAnimator = itemAnimator
        addView(
            recyclerView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    private fun setupViewPager(vp: ViewPager2) {
        vp.registerOnPageChangeCallback(pageCallback)
        registerAdapterListener(vp)
    }

    private fun registerAdapterListener(vp: ViewPager2) {
        // The pager must already have an adapter when viewPager is assigned, or this throws.
        val itemsAdapter = vp.adapter ?: throw AssertionError("viewpager has no adapter")
        // A full rebuild from the current page count, with notify true so the RecyclerView redraws
        // everything.
        indicators = (0 until itemsAdapter.itemCount).map { IndicatorItem(it) }
        (recyclerView.adapter as? IndicatorAdapter)?.setData(indicators, true)
        adapterObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                indicators = indicators.toMutableList().also {
                    // For example, inserting 2 items at position 1 into items numbered 0..3 gives
                    // 0,1,2,1,2,3, and delta is 6 - 3 = 3. With positionAware, indices 3..5 become
                    // 3,4,5.
                    val toInsert = (positionStart until positionStart + itemCount).map { IndicatorItem(it) }
                    it.addAll(positionStart, toInsert)
                }
                (recyclerView.adapter as? IndicatorAdapter)?.also { indicatorAdapter ->
                    // needed because the positions shift
                    val delta = indicators.size - (positionStart + itemCount)
                    if (delta > 0 && positionAware) {
                        indicators = indicators.mapIndexed { index, indicatorItem ->
                            if (index < positionStart + itemCount + delta
                                && positionStart + itemCount <= index
                            ) {
                                IndicatorItem(index)
                            } else indicatorItem
                        }
                    }
                    // Data is replaced silently, then precise range notifications follow so that
                    // RecyclerView animates only the affected items.
                    indicatorAdapter.setData(indicators)
                    indicatorAdapter.notifyItemRangeInserted(positionStart, itemCount)
                    if (delta > 0 && positionAware) {
                        indicatorAdapter.notifyItemRangeChanged(positionStart + itemCount, delta)
                    }
                }
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                // For example, removing 2 items at position 1 from 5 items leaves 0,3,4, and delta
                // is 5 - 3 = 2. With positionAware, indices 1..2 are renumbered to 1,2.
                val onStart = indicators.size
                indicators = indicators.filterIndexed { index, _ ->
                    index < positionStart || positionStart + itemCount <= index
                }
                (recyclerView.adapter as? IndicatorAdapter)?.also { indicatorAdapter ->
                    // needed because the positions shift
                    val delta = onStart - (positionStart + itemCount)
                    if (delta > 0 && positionAware) {
                        indicators = indicators.mapIndexed { index, indicatorItem ->
                            if (index in positionStart until positionStart + delta) {
                                IndicatorItem(index)
                            } else indicatorItem
                        }
                    }
                    indicatorAdapter.setData(indicators)
                    indicatorAdapter.notifyItemRangeRemoved(positionStart, itemCount)
                    if (delta > 0 && positionAware) {
                        indicatorAdapter.notifyItemRangeChanged(positionStart, delta)
                    }
                }
            }
        }
        itemsAdapter.registerAdapterDataObserver(adapterObserver!!)
    }

    /**
     * Smooth-scrolls the strip so that the given indicator is centered. It relies on the layout
     * manager set in init.
     */
    private fun setCurrentItem(position: Int) {
        val csm = CenterSmoothScroller(recyclerView.context)
        csm.targetPosition = position
        recyclerView.layoutManager!!.startSmoothScroll(csm)
    }

    /**
     * Equality is by number alone, so renumbering produces items that are unequal to the old ones.
     */
    data class IndicatorItem(val number: Int)

    /**
     * The base bind does nothing, and the look of each indicator is left to the animator.
     */
    open class IndicatorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        open fun bind(item: IndicatorItem) {
            // nop
        }
    }

    class IndicatorAdapter : RecyclerView.Adapter<IndicatorViewHolder>() {
        private val items = mutableListOf<IndicatorItem>()
        var animator: PageIndicatorAnimator? = null

        /**
         * Replaces all items. With notify false the caller must send its own notifications, as the
         * observer does.
         */
        fun setData(data: List<IndicatorItem>, notify: Boolean = false) {
            items.clear()
            items.addAll(data)
            if (notify) {
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
            return IndicatorViewHolder(parent.inflate(R.layout.indicator))
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Binds the item first, then lets the animator style the holder by its position.
         */
        override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
            holder.bind(items[position])
            animator?.bind(holder, position)
        }
    }
}
