/*
 * Each bind starts the loading placeholder from alpha 0, calls disappear, then calls fadeTo with
 * 0.56f and two 200L values, so the fade restarts on every rebind.
 */
package com.belderex.homefeature.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belderex.core.util.ui.disappear
import com.belderex.core.util.ui.fadeTo

class HomeLoadingShimmerViewHolder(
    itemView: View
): RecyclerView.ViewHolder(itemView) {

    fun bind() {
        itemView.apply {
            alpha = 0f
            disappear()
            fadeTo(0.56f, 200L, 200L)
        }
    }
}
