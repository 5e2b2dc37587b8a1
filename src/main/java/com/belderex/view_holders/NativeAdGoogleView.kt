/*
 * Fills a Google native ad layout. bind registers the headline, body, call-to-action and, if
 * present, the media and icon views on the SDK's NativeAdView, fades them in and sets their text.
 * attach then passes only that NativeAdView, with null media and icon, because those views are
 * already registered in bind. It also sets the advertiser name and loads the icon URL. detach does
 * nothing.
 */
package com.belderex.view_holders

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belderex.R
import com.belderex.adlibrary.NativeAd
import com.belderex.core.util.loadWithCaution
import com.belderex.core.util.ui.appear
import com.google.android.gms.ads.nativead.MediaView

class NativeAdGoogleView(view: View, useMainImage: Boolean = true): NativeAdView(useMainImage) {

  private val googleTitle: TextView = view.findViewById(R.id.google_ad_title)
  private val googleDescription: TextView = view.findViewById(R.id.google_ad_description)
  private val googleCtaButton: TextView = view.findViewById(R.id.google_ad_button)

  private val unifiedNativeAd: com.google.android.gms.ads.nativead.NativeAdView = view.findViewById(R.id.unified_native_ad)
  private val googleMediaView: MediaView? = view.findViewById(R.id.google_ad_media_view)
  private val googleIconView: ImageView? = view.findViewById(R.id.google_ad_icon_view)
  private val advertisersName: TextView? = view.findViewById(R.id.google_ad_advertiser_name)

  override fun bind(nativeAd: NativeAd) {
    // The Google Mobile Ads SDK reads assets and handles clicks only through views registered on
    // the NativeAdView, so this has to run before attach.
    unifiedNativeAd.apply {
      headlineView = googleTitle
      bodyView = googleDescription
      callToActionView = googleCtaButton
      googleMediaView?.let {
        // appear is called on every bind so a recycled media view is shown again before it is
        // registered.
        it.appear()
        mediaView = it
      }
      googleIconView?.let { iconView = it }
    }

    googleMediaView?.let {
      ObjectAnimator.ofFloat(it, "alpha", 0f, 1f)
        .setDuration(400)
        .start()
    }
    ObjectAnimator.ofFloat(googleTitle, "alpha", 0f, 1f)
      .setDuration(400)
      .start()
    ObjectAnimator.ofFloat(googleDescription, "alpha", 0f, 1f)
      .setDuration(400)
      .start()
    ObjectAnimator.ofFloat(googleCtaButton, "alpha", 0f, 1f)
      .setDuration(400)
      .start()

    googleTitle.text = nativeAd.title
    googleDescription.text = nativeAd.description

    // Ensure max 2 lines total for title & description
    googleTitle.post {
      if (googleTitle.lineCount > 1) {
        googleDescription.maxLines = 1
      } else {
        googleDescription.maxLines = 2
      }
    }

    if (nativeAd.cta != null) {
      googleCtaButton.visibility = View.VISIBLE
      googleCtaButton.text = nativeAd.cta
    } else googleCtaButton.visibility = View.GONE
  }

  override fun attach(nativeAd: NativeAd) {
    nativeAd.attach(unifiedNativeAd, null, null)

    advertisersName?.apply { text = nativeAd.advertiser }
    // A null iconUrl is passed on as an empty string.
    googleIconView?.apply { loadWithCaution(nativeAd.iconUrl ?: "") }
  }

  override fun detach() {
  }
}
