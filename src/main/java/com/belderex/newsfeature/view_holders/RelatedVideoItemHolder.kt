/*
 * Binds a related video row with its title, formatted duration and optional thumbnail. Tapping the
 * row passes the video's id and provider name to the click listener supplied when the holder was
 * built. The listener lives as long as the holder, while the click handler is replaced on each
 * bind.
 */
package com.belderex.newsfeature.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belderex.core.util.Utils
import com.belderex.core.util.loadWithCaution
import com.belderex.newsfeature.R
import com.belderex.newsfeature.adapters.OnVideoClickListener
import com.belderex.newsfeature.adapters.RelatedVideoListItem

class RelatedVideoItemHolder(
    view: View,
    private val onVideoClickListener: OnVideoClickListener
) : RecyclerView.ViewHolder(view) {

    fun bind(item: RelatedVideoListItem) {
        itemView.findViewById<TextView>(R.id.related_video_title).text = item.video.title
        itemView.findViewById<TextView>(R.id.related_video_total_time).text =
            Utils.formatDuration(item.video.duration)

        // When imageURL is null no load starts, and the ImageView keeps whatever image the
        // recycled row showed before.
        item.video.imageURL?.let { itemView.findViewById<ImageView>(R.id.related_video_item_image).loadWithCaution(it) {
            crossfade(true)
        } }

        // The handler captures this bind's item, so rebinding replaces it and a recycled row never
        // opens the earlier video.
        itemView.setOnClickListener {
            onVideoClickListener.openVideoDetails(
                item.video.videoID, item.video.provider.name
            )
        }
    }
}
