/*
 * Binds one row of match information, choosing between a plain row and a promotion row by the
 * infoType string passed to bind. For promotions, bind rebuilds hidden WebView tracking pixels,
 * loads the remote graphic, wires row and button clicks that open the call-to-action URL and
 * report events through AppModule, and logs a one-time impression guarded by the tracked flag.
 * Every bind first clears the click listener and hides the button, because RecyclerView reuses
 * holders and a promotion's settings would otherwise carry into a later row. Title, description
 * and background colour are set last, for every type.
 */
package com.belderex.matchdetails.view_holders

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.belderex.AppModule
import com.belderex.core.util.Resource
import com.belderex.core.util.loadWithCaution
import com.belderex.matchdetails.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

class MatchInfoRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val icon: ImageView = itemView.findViewById(R.id.match_info_icon)
    private val titleView: TextView = itemView.findViewById(R.id.match_info_title)
    private val descriptionView: TextView = itemView.findViewById(R.id.match_info_description)
    private val actionCallButton: Button = itemView.findViewById(R.id.match_info_call_to_action)

    /**
     * Per-holder impression flag that starts as success(false). It becomes true after the first
     * promotion impression, and nothing here sets it back, so a reused holder reports at most one
     * impression.
     */
    private val tracked = MutableLiveData<Resource<Boolean>>()

    init {
        tracked.value = Resource.success(false)
    }

    /**
     * Parameters after backgroundColor are read only in the promotion branch. For weather the icon
     * keeps whatever it showed before; for any other type the given drawable is shown.
     */
    fun bind(infoType: String, iconName: String, image: Drawable, title: String, description: String,
             backgroundColor: Int, iconUrl: String = "", ctaTitle: String? = "",
             ctaColor: String? = "#11aa22", ctaUrl: String? = "",
             internalTrackingUrl: String? = "", externalTrackingUrl: String? = "",
             sponsored: Boolean = false, adReference: String? = null) {

        // Reset per-row state first, so a row recycled from a promotion does not keep its click
        // handler or visible button.
        itemView.setOnClickListener(null)
        actionCallButton.visibility = View.GONE

        if (infoType != "weather") {
            when (infoType) {
                "promotion" -> {
                    itemView.findViewById<TextView>(R.id.match_info_is_sponsored).visibility =
                        if (sponsored) View.VISIBLE else View.GONE

                    try {
                        val trackingPixelsContainer = itemView.findViewById<FrameLayout>(R.id.match_info_tracking_pixels)
                        // Existing WebViews are collected before any are removed, so removing them
                        // does not shift the indices being walked. Each one is destroyed so a
                        // recycled row stops loading old pixels.
                        val oldWebViews = (0 until trackingPixelsContainer.childCount).mapNotNull { trackingPixelsContainer.getChildAt(it) as? WebView }
                        oldWebViews.forEach {
                            trackingPixelsContainer.removeView(it)
                            it.destroy()
                        }

                        // Each non-empty tracking URL gets its own WebView in the container. With
                        // both URLs set the container holds two; with neither it stays empty.
                        if (!internalTrackingUrl.isNullOrEmpty()) {
                            val webView = WebView(itemView.context)
                            webView.webViewClient = CustomWebViewClient()
                            webView.loadUrl(internalTrackingUrl)

                            val trackingPixelsWrapperView = itemView.findViewById<FrameLayout>(R.id.match_info_tracking_pixels)
                            trackingPixelsWrapperView.addView(webView)
                        }

                        if (!externalTrackingUrl.isNullOrEmpty()) {
                            val webView = WebView(itemView.context)
                            webView.webViewClient = CustomWebViewClient()
                            webView.loadUrl(externalTrackingUrl)

                            val trackingPixelsWrapperView = itemView.findViewById<FrameLayout>(R.id.match_info_tracking_pixels)
                            trackingPixelsWrapperView.addView(webView)
                        }
                    } catch (e: Exception) {
                        // A failure while building the pixels is reported to Crashlytics, and the
                        // rest of the row still binds.
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                    // replace the team logo with promotion graphic
                    val imageUrlInverted = iconUrl + icon.resources.getString(com.belderex.R.string.needs_inverted_images)
                    icon.loadWithCaution(imageUrlInverted)
                    // Clear any tint so the promotion graphic is drawn in its own colours.
                    icon.imageTintList = null
                    // A tap anywhere on the row opens ctaUrl with ACTION_VIEW if it is set, and
                    // tracks the event even when no URL is given.
                    itemView.setOnClickListener {
                        if (!ctaUrl.isNullOrEmpty()) {
                            itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ctaUrl)))
                        }
                        AppModule.adjust.trackEvent("cayihr")
                    }

                    // ripple effect as foreground of the whole row
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // setForeground on a plain View exists only from API 23, hence the version
                        // check. The theme's selectableItemBackground supplies the ripple.
                        val outValue = TypedValue()
                        itemView.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                        itemView.foreground = AppCompatResources.getDrawable(itemView.context, outValue.resourceId)
                    }

                    // display and handle call to action button
                    actionCallButton.visibility = View.VISIBLE
                    // handle click
                    actionCallButton.setOnClickListener {
                        if (!ctaUrl.isNullOrEmpty()) {
                            actionCallButton.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ctaUrl)))
                        }
                        AppModule.adjust.trackEvent("cayihr")
                        // Unlike the row tap, the button also logs an analytics click. The product
                        // id is "undefined" when adReference is null or blank.
                        val firebaseAnalytics = AppModule.firebase.analytics()
                        val productIdVal = if (adReference.isNullOrBlank()) "undefined" else adReference
                        firebaseAnalytics.logAdEvent("click", "ott_promotion", null, productIdVal, null)
                    }
                    actionCallButton.text = ctaTitle
                    if (ctaColor != null) {
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse, such as one without the leading #. A null ctaColor keeps the
                        // button's current tint.
                        DrawableCompat.setTint(DrawableCompat.wrap(actionCallButton.background), Color.parseColor(ctaColor))
                    }
                    // trigger adjust tracking
                    if(tracked.value?.data == false) {
                        // The impression is logged only while tracked holds success(false).
                        // postValue applies true on a later main-thread pass, so tracked.value
                        // still reads false until then.
                        val cpmValue = AppModule.firebase.getDouble("adjust_cpm_ad_ott_viewed")
                        AppModule.adjust.trackEvent("9wh9nx", cpmValue)
                        val firebaseAnalytics = AppModule.firebase.analytics()
                        val productIdVal = if (adReference.isNullOrBlank()) "undefined" else adReference
                        firebaseAnalytics.logAdEvent("impression", "ott_promotion", null, productIdVal, null)
                        tracked.postValue(Resource.success(true))
                    }
                }
                else -> icon.setImageDrawable(image)
            }
        }

        // These run for every infoType, including weather.
        titleView.text = title
        descriptionView.text = description
        itemView.setBackgroundColor(backgroundColor)
    }

    /**
     * Attached to every tracking-pixel WebView so that redirects stay inside that hidden view
     * instead of opening elsewhere.
     */
    inner class CustomWebViewClient : WebViewClient() {
        /**
         * Give the host application a chance to take control when a URL is about to be
         * loaded in the current WebView. If a WebViewClient is not provided, by default
         * WebView will ask Activity Manager to choose the proper handler for the url.
         * If WebViewClient is provided, return true means the host application handles
         * the url, while return false means the current WebView handles the url.
         * This method is not called for requests using the POST "method".
         *
         * @param view The WebView that is initiating the callback.
         * @param request Object containing the details of the request.
         * @return Return true if this WebViewClient wants to override loading
         * for the given url.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return false
        }
    }
}
