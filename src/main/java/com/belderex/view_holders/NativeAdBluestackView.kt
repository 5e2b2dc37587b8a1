/*
 * Fills a native ad layout built around an MAdvertise container. bind sets the title, the
 * description and the call-to-action text. attach hands the container, the icon, the content
 * layout and, when useMainImage is set, the media view to the NativeAd, then sets the advertiser
 * text. The media view and the advertiser view are nullable, so layouts that lack them still bind.
 * detach does nothing.
 */
package com.belderex.view_holders

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belderex.R
import com.belderex.adlibrary.NativeAd
import com.mngads.views.MAdvertiseNativeContainer

class NativeAdBluestackView(view: View, useMainImage: Boolean = true) :
    NativeAdView(useMainImage) {

    private val title: TextView = view.findViewById(R.id.bluestack_ad_title)
    private val description: TextView = view.findViewById(R.id.bluestack_ad_description)
    private val ctaButton: TextView = view.findViewById(R.id.bluestack_cta_button)
    private val normalAd: MAdvertiseNativeContainer = view.findViewById(R.id.native_bluestack_ad_root)
    private val adContainer: ConstraintLayout = view.findViewById(R.id.native_bluestack_ad_container)
    private val mediaView: FrameLayout? = view.findViewById(R.id.bluestack_ad_media_view)
    private val iconView: ImageView = view.findViewById(R.id.bluestack_ad_icon_view)
    private val advertisersName: TextView? = view.findViewById(R.id.bluestack_ad_social_context)

    override fun bind(nativeAd: NativeAd) {
        title.text = nativeAd.title
        description.text = nativeAd.description

        // Ensure max 2 lines total for title & description
        if (nativeAd.description.isNullOrBlank()) {
            title.maxLines = 2
        } else {
            title.post {
                if (title.lineCount > 1) {
                    description.maxLines = 1
                } else {
                    description.maxLines = 2
                }
            }
        }

        // Only a null cta hides the button. A blank cta still leaves the button visible, with
        // empty text.
        if (nativeAd.cta != null) {
            ctaButton.visibility = View.VISIBLE
            ctaButton.text = nativeAd.cta
        } else ctaButton.visibility = View.GONE
    }

    override fun attach(nativeAd: NativeAd) {
        // Attach the native ad container
        nativeAd.attach(
          normalAd,
          if (useMainImage) mediaView else null,
          iconView,
          adContainer
        )

        // Set additional text if available
        advertisersName?.text = nativeAd.advertiser
    }

    override fun detach() {
    }
}
