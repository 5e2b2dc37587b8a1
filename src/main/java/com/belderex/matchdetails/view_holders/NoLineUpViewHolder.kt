/*
 * Sizes an empty-state row to fill the screen height left below the fixed header parts, then shows
 * the given title in it.
 */
package com.belderex.matchdetails.view_holders

import android.util.DisplayMetrics
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.belderex.AppModule
import com.belderex.core.util.ui.EmptyStateView
import com.belderex.matchdetails.R

class NoLineUpViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private var emptyStateView: EmptyStateView = itemView.findViewById(R.id.line_up_empty_state)

    fun bind(text: String) {
        // compute and set correct height
        val displayMetrics: DisplayMetrics = itemView.resources.displayMetrics
        itemView.resources.getDimension(R.dimen.details_expand_height)
        // Header heights are in dp and are converted with density below. Example: with no
        // subscription, density 3.0 and a 2400 px screen, 53+176+72+16 = 317 dp = 951 px, which
        // gives a 1449 px row. With a subscription the header total is 264 dp.
        val bannerExtraHeight = if (AppModule.premiumService.isActiveSubscription()) 0 else 53
        val bannerHeight = bannerExtraHeight + 176
        // expanded height of time tabs
        val timeTabBarHeight = 48 + 24
        val impliedTopSafeAreaHeight = 16
        itemView.layoutParams.height = (displayMetrics.heightPixels.toFloat() - displayMetrics.density * (bannerHeight + timeTabBarHeight + impliedTopSafeAreaHeight)).toInt()
        // set correct text
        emptyStateView.changeTitle(text)
    }
}
