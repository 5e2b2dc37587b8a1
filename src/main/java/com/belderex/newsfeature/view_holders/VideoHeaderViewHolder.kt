/*
 * Binds a video title row by setting its title and provider icon, then either hiding the
 * promotional block or filling it from the item's promotion. The promotion shows only when ads are
 * enabled and its country equals the country that Utils.getCountry derives from the default
 * locale. When shown, the call-to-action button opens the promotion's URL and logs a click, and
 * the first such bind on this holder logs an impression. The tracked field guards that impression
 * and lives as long as the holder, not the item.
 */
package com.belderex.newsfeature.view_holders

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.belderex.AppModule
import com.belderex.adlibrary.AdLibraryService
import com.belderex.core.util.loadWithCaution
import com.belderex.core.util.Resource
import com.belderex.core.util.Utils
import com.belderex.newsfeature.R
import com.belderex.newsfeature.adapters.VideoTitleItem

import java.util.Locale

class VideoHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    // helper var to track the ad impression only once
    private val tracked = MutableLiveData<Resource<Boolean>>().apply {
        // Starting at success(false) lets the first bind that shows a promotion pass the check
        // below; later binds on the same holder, even for another item, see true and skip it.
        value = Resource.success(false)
    }

    fun bind(item: VideoTitleItem) {

        itemView.findViewById<TextView>(R.id.video_title).text = item.video.title
        // The background is reset to the empty drawable before the image load, so a recycled
        // holder does not keep an earlier background.
        itemView.findViewById<ImageView>(R.id.video_provider_icon).background = itemView.resources.getDrawable(com.belderex.R.drawable.empty, itemView.context.theme)
        itemView.findViewById<ImageView>(R.id.video_provider_icon).loadWithCaution("https://cdn.example/images/news/dazn_logo_match_information/inverted")

        // Either condition hides the block, for example ads enabled but a promotion country that
        // differs from the locale's country. The early return also skips the listener, the
        // impression and the tint.
        if (!AdLibraryService.showAds() || item.video.promotion.country != Utils.getCountry(Locale.getDefault())) {
            itemView.findViewById<TextView>(R.id.video_provider_title).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.video_provider_subtitle).visibility = View.GONE
            itemView.findViewById<Button>(R.id.video_provider_call_to_action).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.video_provider_is_sponsored).visibility = View.GONE
            itemView.findViewById<View>(R.id.video_header_divider).visibility = View.GONE
            return
        }

        // Views are shown again explicitly because a recycled holder may have been hidden by an
        // earlier bind.
        itemView.findViewById<TextView>(R.id.video_provider_title).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.video_provider_subtitle).visibility = View.VISIBLE
        itemView.findViewById<Button>(R.id.video_provider_call_to_action).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.video_provider_is_sponsored).visibility = View.VISIBLE
        itemView.findViewById<View>(R.id.video_header_divider).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.video_provider_title).text = item.video.promotion.title
        itemView.findViewById<TextView>(R.id.video_provider_subtitle).text = item.video.promotion.text
        itemView.findViewById<Button>(R.id.video_provider_call_to_action).text = item.video.promotion.ctaTitle
        // The listener captures this item, so each bind replaces it with one pointing at the
        // current promotion's URL.
        itemView.findViewById<Button>(R.id.video_provider_call_to_action).setOnClickListener {
            itemView.context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(item.video.promotion.ctaURL))
            )
            AppModule.adjust.trackEvent("cayihr")
            AppModule.firebase.analytics().logAdEvent(
                    "click",
                    "ott_promotion")
        }

        // This reads the value synchronously, while the flag is set with postValue, so it only
        // becomes true once the main thread processes the post.
        if (tracked.value?.data == false) {
            AppModule.adjust.trackEvent("9wh9nx",
                    AppModule.firebase.getDouble("adjust_cpm_ad_ott_viewed"))
            AppModule.firebase.analytics().logAdEvent(
                    "impression",
                    "ott_promotion")
            tracked.postValue(Resource.success(true))
        }

        // The background is wrapped before tinting. ctaColor must be a string Color.parseColor
        // accepts, such as "#FF0000", or it throws.
        DrawableCompat.setTint(
                DrawableCompat.wrap(itemView.findViewById<Button>(R.id.video_provider_call_to_action).background),
                Color.parseColor(item.video.promotion.ctaColor))
    }
}
