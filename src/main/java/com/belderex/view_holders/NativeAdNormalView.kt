/*
 * Fills a generic native-ad layout from a NativeAd. bind copies the title, description, main image
 * and call-to-action into views that are looked up once in the constructor. attach hands the
 * layout root to the ad and fills in the advertiser name and icon. The image, icon and advertiser
 * views are nullable, so layouts that lack those ids still bind.
 */
package com.belderex.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belderex.R
import com.belderex.adlibrary.NativeAd
import com.belderex.core.util.ui.appear
import com.belderex.core.util.loadWithCaution

class NativeAdNormalView(view:View, useMainImage:Boolean=true): NativeAdView(useMainImage) {

    private val title: TextView = view.findViewById(R.id.ad_title)
    private val description: TextView = view.findViewById(R.id.ad_description)
    private val ctaButton: TextView = view.findViewById(R.id.ad_button)
    private val normalAd: ConstraintLayout = view.findViewById(R.id.native_ad_root)

    private val mainImage: ImageView? = view.findViewById(R.id.ad_image)
    private val iconView: ImageView? = view.findViewById(R.id.ad_icon_view)

    private val advertisersName: TextView? = view.findViewById(R.id.advertiser_name)


    override fun bind(nativeAd: NativeAd) {
        title.text = nativeAd.title
        description.text = nativeAd.description
        mainImage?.let { imageView ->
            imageView.appear()

            imageView.loadWithCaution(nativeAd.imageUrl ?: "")

        }

        // With no description, the title may use two lines. Otherwise the lines are split after
        // layout via post, because lineCount is only known once the title has been measured: a
        // title of two or more lines leaves one line for the description, and a one-line title
        // leaves two.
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

        // A null cta hides the button with GONE, so it takes up no space.
        nativeAd.cta?.let {
            ctaButton.visibility = View.VISIBLE
            ctaButton.text = it
        } ?: run {
            ctaButton.visibility = View.GONE
        }

    }

    override fun attach(nativeAd: NativeAd) {
        nativeAd.attach(normalAd, null, null)
        advertisersName?.text = nativeAd.advertiser
        iconView?.loadWithCaution(nativeAd.iconUrl ?: "")
    }

    override fun detach() {
        // NOP
    }
}
