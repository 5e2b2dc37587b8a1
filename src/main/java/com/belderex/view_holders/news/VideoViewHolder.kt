/*
 * Binds a video tile: it loads the preview image focused on the article's point, shows the
 * duration, title and provider icon, and opens the video details when the tile is tapped.
 */
package com.belderex.view_holders.news

import android.graphics.PointF
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belderex.R
import com.belderex.core.util.Utils
import com.belderex.core.util.loadAndFocus
import com.belderex.core.util.loadWithCaution
import com.belderex.listeners.OnNewsClickListener
import com.belderex.models.news.NewsArticle

class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(item: NewsArticle, listener: OnNewsClickListener) {
        val imageView = itemView.findViewById<ImageView>(R.id.video_image)
        imageView.loadAndFocus(item.imageURL, PointF(item.pointX, item.pointY))
        // An article with no video falls back to a duration of 0 before formatting.
        itemView.findViewById<TextView>(R.id.video_total_time).text =
            Utils.formatDuration(item.video?.duration ?: 0)
        itemView.findViewById<TextView>(R.id.video_title).text = item.title
        // The icon URL is the provider's icon URL with a string resource appended directly, with
        // no separator added.
        itemView.findViewById<ImageView>(R.id.video_provider_icon).loadWithCaution("${item.provider.iconURL}${itemView.context.resources.getString(R.string.needs_inverted_images)}")
        itemView.setOnClickListener {
            listener.openVideoDetails(item)
        }
    }
}
