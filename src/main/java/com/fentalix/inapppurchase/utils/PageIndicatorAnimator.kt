package com.fentalix.inapppurchase.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * Styles the page indicators of ViewPager2Indicators as the pager moves.
 */
interface PageIndicatorAnimator {
    fun onPageSelected(layoutManager: RecyclerView.LayoutManager, position: Int)

    fun onPageScrolled(
        layoutManager: RecyclerView.LayoutManager,
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    )

    fun bind(holder: RecyclerView.ViewHolder, position: Int)
}
