/*
 * Builds recycler rows from a list of VideoDetails sections and renders them. createList turns
 * each section into items according to its type string, setData swaps those items into the
 * inherited list, and the create and bind overrides pick holders by view type. Types 28, 29 and
 * HEADER are handled here, and all other types go to the base adapter. Each bind casts the item to
 * the class for its type, so an item's reported view type must match its class.
 */
package com.belderex.newsfeature.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belderex.adlibrary.AdLibraryService
import com.belderex.core.CyreZaItemAdapter
import com.belderex.core.CyreZaItemAdapter.AdItem
import com.belderex.core.CyreZaItemAdapter.HeaderItem
import com.belderex.core.CyreZaItemAdapter.OddsItem
import com.belderex.core.CyreZaItemAdapter.RecyclerViewItem
import com.belderex.core.util.Utils
import com.belderex.core.util.ui.inflate
import com.belderex.models.videos.VideoDetails
import com.belderex.newsfeature.R
import com.belderex.newsfeature.view_holders.RelatedVideoHeaderHolder
import com.belderex.newsfeature.view_holders.RelatedVideoItemHolder
import com.belderex.newsfeature.view_holders.VideoHeaderViewHolder

import java.util.Locale

class VideoListAdapter(private val listener: OnVideoClickListener) : CyreZaItemAdapter<RecyclerViewItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Only the related video row holder receives the click listener.
            28 -> VideoHeaderViewHolder(parent.inflate(R.layout.video_details_header))
            29 -> RelatedVideoItemHolder(parent.inflate(R.layout.video_item), listener)
            HEADER -> RelatedVideoHeaderHolder(parent.inflate(R.layout.related_videos_header))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            28 -> (holder as VideoHeaderViewHolder)
                    .bind(items[position] as VideoTitleItem)
            29 -> (holder as RelatedVideoItemHolder)
                    .bind(items[position] as RelatedVideoListItem)
            // The related-videos header is bound with its title and an empty second string.
            HEADER -> (holder as RelatedVideoHeaderHolder)
                    .bind((items[position] as HeaderItem).title, "")
            else -> super.onBindViewHolder(holder, position)
        }
    }

    fun setData(list: List<RecyclerViewItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    companion object {

        /**
         * Walks the sections in input order and appends rows for each one, and a section with an
         * unrecognised type adds nothing.
         */
        fun createList(data: List<VideoDetails>) : List<RecyclerViewItem> {

            val list = mutableListOf<RecyclerViewItem>()
            // Read once before the loop, so every ad section in one call sees the same value, and
            // a null ad manager counts as false.
            val hasAdInStack = AdLibraryService.nativeAdManager?.hasAdInStack ?: false

            for (videoDetails in data) {

                when (videoDetails.type) {
                    "ad" -> {
                        // For example, showAds() false with hasAdInStack true still adds the ad
                        // row; it is dropped only when both are false.
                        if (AdLibraryService.showAds() || hasAdInStack) {
                            list.add(AdItem())
                        }
                    }
                    "video_player" -> {

                        // A section without its payload is skipped through continue and adds no
                        // row.
                        val videoDetailsObj = videoDetails.videoPlayer ?: continue

                        list.add(VideoTitleItem(videoDetailsObj))
                    }
                    "related_videos" -> {
                        val relatedVideos = videoDetails.relatedVideos ?: continue
                        // Keeps only videos whose country equals the one Utils derives from the
                        // device's default locale.
                        val relatedVideoList = relatedVideos.videos
                                .filter { it.country == Utils.getCountry(Locale.getDefault()) }
                                .map { RelatedVideoListItem(it) }

                        // The header is added only with at least one matching video, so a section
                        // whose videos all fail the country filter adds no rows at all.
                        if (relatedVideoList.isNotEmpty()) {

                            val title = relatedVideos.title

                            list.add(HeaderItem(title))
                            list.addAll(relatedVideoList)
                        }
                    }
                    "odds_e2" -> {
                        val odds = videoDetails.odds ?: continue

                        // Odds are shown when ads are enabled or odds visibility is set on its
                        // own.
                        if (AdLibraryService.showAds() || AdLibraryService.getOddsVisible()) {
                            list.add(OddsItem(odds))
                        }
                    }
                }
            }

            return list
        }
    }
}
