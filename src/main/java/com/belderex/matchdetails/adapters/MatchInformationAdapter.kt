/*
 * Shows match information rows, a kick-off row followed by info entries, with alternating row
 * backgrounds. createList turns a MatchInfoObject into the row list, dropping entries that are
 * empty, meant for another country, or wrong for the current ad state. The adapter then binds each
 * row by its kind and chooses an icon drawable from the entry's type or icon key.
 */
package com.belderex.matchdetails.adapters

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belderex.adlibrary.AdLibraryService
import com.belderex.core.CyreZaSimpleAdapter
import com.belderex.core.util.CompetitionUtils
import com.belderex.core.util.Utils
import com.belderex.core.util.ui.inflate
import com.belderex.matchdetails.R
import com.belderex.matchdetails.view_holders.MatchInfoRowViewHolder
import com.belderex.models.MatchInfo
import com.belderex.models.MatchInfoObject
import java.util.Locale

class MatchInformationAdapter(
    data: List<MatchInformationAdapter.RecyclerViewItem>,
    val context: Context
) :
    CyreZaSimpleAdapter<MatchInformationAdapter.RecyclerViewItem, MatchInfoRowViewHolder>() {

    /**
     * Even rows use this value and odd rows use the resource color, as picked in onBindViewHolder.
     */
    private var firstBackgroundColor: Int = 0
    private val secondBackgroundColor: Int =
        ContextCompat.getColor(context, R.color.details_second_item_background)

    init {
        data.let {
            this.items.clear()
            this.items.addAll(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchInfoRowViewHolder =
        MatchInfoRowViewHolder(parent.inflate(R.layout.match_info_row))

    override fun onBindViewHolder(holder: MatchInfoRowViewHolder, position: Int) {
        val item = this.items[position]
        val bgColor = if (position % 2 == 0) firstBackgroundColor else secondBackgroundColor
        when (item) {
            is MatchInfoItem -> {
                // Promotion entries always use the broadcast icon and pass their call-to-action,
                // tracking and ad fields to the longer bind overload.
                if (item.data.infoType == "promotion") {
                    val icon = context.resources.getDrawable(R.drawable.ic_broadcast, context.theme)
                    holder.bind(
                        item.data.infoType, item.data.icon, icon, item.data.title, item.data.subtitle, bgColor,
                        item.data.iconUrl, item.data.ctaTitle, item.data.ctaColor, item.data.ctaUrl,
                        item.data.internalTrackingUrl, item.data.externalTrackingUrl,
                        item.data.sponsored, item.data.adReference
                    )
                } else {
                    // The icon key maps to a local drawable. Any other key, including null, falls
                    // back to the generic info icon.
                    val icon = when (item.data.icon) {
                        "venue" -> context.resources.getDrawable(R.drawable.ic_stadium, context.theme)
                        "stream" -> context.resources.getDrawable(R.drawable.ic_broadcast, context.theme)
                        "referee" -> context.resources.getDrawable(R.drawable.ic_referee, context.theme)
                        "weather" -> context.resources.getDrawable(R.drawable.ic_wi_day_rain, context.theme)
                        else -> context.resources.getDrawable(R.drawable.ic_info, context.theme)
                    }

                    holder.bind(item.data.infoType, item.data.icon, icon, item.data.title, item.data.subtitle, bgColor)
                }
            }
            is KickOffItem -> {
                val icon = context.resources.getDrawable(R.drawable.ic_baseline_calendar_today_24px, context.theme)

                // The kick-off row has no info type or icon key. Its title is the formatted time
                // and its subtitle is the fixed kick-off label.
                holder.bind("", "", icon, item.kickOffTime, context.getString(com.belderex.R.string.match_info_kick_off), bgColor)
            }
        }
    }

    private data class MatchInfoItem(
        val data: MatchInfo
    ) : RecyclerViewItem

    private data class KickOffItem(
        private val _kickOff: Long,
        private val resources: Resources,
        private val is24format: Boolean
    ) : RecyclerViewItem {

        /**
         * Formatted again on every read, from the stored timestamp, resources and 12/24-hour flag.
         */
        val kickOffTime: String
            get() = CompetitionUtils.formatMatchDate(_kickOff, true, resources, is24format)
    }

    /**
     * Marker type shared by both row kinds so that one list can hold them.
     */
    interface RecyclerViewItem

    companion object {

        /**
         * The kick-off row is always first, and data.items must not be null or the !! throws. An
         * entry is dropped when its infoType, icon, title and subtitle are all null, or when it
         * names a country other than the default locale's. It is also dropped when it is sponsored
         * and ads are off, or when it is ad-free-only and ads are on. For example, three entries
         * with one sponsored while ads are off give three rows: the kick-off row plus two entries.
         */
        fun createList(data: MatchInfoObject, resources: Resources, is24format: Boolean): List<RecyclerViewItem> {
            val rows = ArrayList<RecyclerViewItem>()
            rows.add(KickOffItem(data.kickOff, resources, is24format))
            data.items!!.let { list ->
                for (item in list) {
                    if (item.infoType == null && item.icon == null && item.title == null && item.subtitle == null) {
                        continue
                    }

                    if (item.country != Utils.getCountry(Locale.getDefault()) && item.country != null) {
                        continue
                    }

                    if (item.sponsored && !AdLibraryService.showAds()) {
                        continue
                    }

                    if (item.showOnlyAdFree && AdLibraryService.showAds()) {
                        continue
                    }

                    rows.add(MatchInfoItem(item))
                }
            }
            return rows
        }
    }
}
