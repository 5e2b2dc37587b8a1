/*
 * Shows a horizontal, scrollable strip of news tabs inside a frame, built on a RecyclerView whose
 * adapter stores the tabs and the highlighted position. Callers fill the strip with clearTabs and
 * addTab, then pick a tab through selectPosition or let the adapter report a tap through onClick.
 * A tap first moves the highlight and smoothly scrolls the tapped tab to the left edge, then
 * passes the tab's index and position to onNewsTabSelected.
 */
package com.belderex.core.util.ui.news_tabs

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class NewsTabLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr, defStyleAttr), OnClick {

    val recyclerView: RecyclerView
    val adapter: NewsTabLayoutAdapter

    var onNewsTabSelected: OnNewsTabSelected? = null

    init {
        recyclerView = RecyclerView(context)
        adapter = NewsTabLayoutAdapter(this)
        recyclerView.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = linearLayoutManager
        // With no item animator, changing the highlight redraws tabs without the default change
        // animation.
        recyclerView.itemAnimator = null
        recyclerView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        addView(recyclerView)

    }

    fun clearTabs() {
        adapter.deleteAllTabs()
    }

    fun addTab(title: String, index:Int) {
        adapter.addTab(title, index)
    }

    // The listener is told of every tap, even when selectPosition returns false because the tab
    // was already selected.
    override fun onClick(index: Int, position: Int) {
        selectPosition(position)
        onNewsTabSelected?.newsTabSelected(index, position)
    }

    // Returns false and does not scroll when there are no tabs or when the adapter reports that
    // the selection did not change.
    fun selectPosition(position: Int): Boolean {
        if (adapter.itemCount <= 0) {
            return false
        }
        val changed = adapter.setSelected(position)
        if (!changed) {
            return false
        }
        val context = this.context
        val scroller = object : LinearSmoothScroller(context) {
            private val MILLISECONDS_PER_INCH = 80f
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                // The scroll speed is 80 ms per inch, spread over the screen's pixel density: at
                // 160 dpi that is 80 / 160 = 0.5 ms per pixel. The default speed is used when
                // there are no display metrics.
                return displayMetrics?.run { MILLISECONDS_PER_INCH / densityDpi }
                    ?: super.calculateSpeedPerPixel(displayMetrics)
            }


            override fun getHorizontalSnapPreference(): Int {
                // Stops the scroll when the target tab's left edge meets the list's start.
                return SNAP_TO_START
            }
        }
        scroller.targetPosition = position
        val layoutManager = recyclerView.layoutManager
        layoutManager?.startSmoothScroll(scroller)
        return true
    }

    fun setHighlightColor(color: Int){
        adapter.setColor(color)
    }

    interface OnNewsTabSelected {
        fun newsTabSelected(index: Int, position: Int)
    }
}
