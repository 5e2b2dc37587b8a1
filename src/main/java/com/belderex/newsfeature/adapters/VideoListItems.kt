package com.belderex.newsfeature.adapters

import com.belderex.core.CyreZaItemAdapter.RecyclerViewItem
import com.belderex.models.videos.RelatedVideo
import com.belderex.models.videos.VideoPlayer

/** The player section's title row of the video page ([VideoListAdapter] view type 28). */
data class VideoTitleItem(val video: VideoPlayer) : RecyclerViewItem() {
    override fun getItemViewType(): Int = 28
}

/** One related video row ([VideoListAdapter] view type 29). */
data class RelatedVideoListItem(val video: RelatedVideo) : RecyclerViewItem() {
    override fun getItemViewType(): Int = 29
}
