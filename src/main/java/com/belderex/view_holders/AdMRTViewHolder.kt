/*
 * Hosts the shared in-feed banner view in a list row and keeps the row collapsed until that banner
 * exists. bind raises listenForMrt and observes the banner until it is non-null or
 * detachedFromWindow clears the flag. When a banner arrives, it is moved into this row's frame and
 * the row is expanded. An impression is then logged to analytics, and an event is tracked with a
 * CPM read from remote config.
 */
package com.belderex.view_holders

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.belderex.AppModule
import com.belderex.R
import com.belderex.adlibrary.AdLibraryService
import com.belderex.core.LifecycleViewHolder
import com.belderex.core.util.observeUntil

class AdMRTViewHolder(view: View) : LifecycleViewHolder(view) {

    private val frameLayout: FrameLayout = view.findViewById(R.id.mrt_ad_view)
    private var listenForMrt = false

    fun bind() {

        listenForMrt = true
        val mrt = AdLibraryService.inFeedBannerLayout

        if (mrt.value == null) {
            itemView.visibility = View.GONE
            itemView.layoutParams = itemView.layoutParams.apply {
                height = 0
            }
        }

        mrt.observeUntil({ it != null || !listenForMrt }) {
            if (it != null) {
                frameLayout.removeAllViews()
                val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                }
                (it.parent as ViewGroup?)?.removeView(it)
                // The same banner view is reused across rows, so it is first removed from any
                // previous parent, since a view can have only one.
                frameLayout.addView(it, params)
                itemView.layoutParams = itemView.layoutParams.apply {
                    height = FrameLayout.LayoutParams.WRAP_CONTENT
                }
                itemView.visibility = View.VISIBLE

                AppModule.firebase.analytics().logAdEvent(
                        "impression",
                        "mrt"
                )
                AppModule.firebase.getDouble("adjust_cpm_ad_mrt_viewed")
                        .let { cpm ->
                            AppModule.adjust.trackEvent("oh5c49", cpm)
                        }
            }
        }
    }

    override fun detachedFromWindow() {
        super.detachedFromWindow()
        listenForMrt = false
    }
}
