/*
 * Fills a Facebook native ad layout. bind sets the texts, moves the ad's branding logo into the
 * options container and fades the asset views in. attach registers the root layout, the icon and,
 * when useMainImage is set, the main image with the NativeAd, then clears the click listeners on
 * three text views. detach does nothing.
 */
package com.belderex.view_holders

import android.animation.ObjectAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.belderex.R
import com.belderex.adlibrary.NativeAd
import com.belderex.core.util.ui.detachFromParent
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdLayout

class NativeAdFacebookView(view: View, useMainImage: Boolean = true): NativeAdView(useMainImage) {

  private val facebookTitle: TextView = view.findViewById(R.id.facebook_ad_title)
  private val facebookSocialContext: TextView = view.findViewById(R.id.facebook_ad_social_context)
  private val facebookAdOptionsContainer: FrameLayout = view.findViewById(R.id.facebook_ad_options_container)
  private val facebookDescription: TextView = view.findViewById(R.id.facebook_ad_description)
  private val facebookIconView: MediaView = view.findViewById(R.id.facebook_ad_icon_view)
  private val facebookCtaButton: TextView = view.findViewById(R.id.facebook_cta_button)
  private val facebookAd: NativeAdLayout = view.findViewById(R.id.native_ad_root)
  private val sponsored: TextView = view.findViewById(R.id.facebook_ad_text)
  private val facebookMainImage: MediaView? = view.findViewById(R.id.facebook_ad_media_view)

  override fun bind(nativeAd: NativeAd) {
    facebookTitle.text = nativeAd.title
    facebookDescription.text = nativeAd.description
    facebookSocialContext.text = nativeAd.socialContext
    // Ensure max 2 lines total for title & description
    facebookTitle.post {
        if (facebookTitle.lineCount > 1) {
            facebookDescription.maxLines = 1
        } else {
            facebookDescription.maxLines = 2
        }
    }

    // The container is emptied first so a recycled layout does not collect several logos. The logo
    // is detached from its old parent because Android refuses to add a view that already has one.
    facebookAdOptionsContainer.removeAllViews()
    nativeAd.brandingLogo?.apply {
      detachFromParent()
      facebookAdOptionsContainer.addView(this)
    }

    // Each bind restarts every asset view from fully transparent and fades it in over 400 ms.
    facebookMainImage?.let {
      ObjectAnimator.ofFloat(it, "alpha", 0f, 1f)
        .setDuration(400)
        .start()
    }
    ObjectAnimator.ofFloat(facebookIconView, "alpha", 0f, 1f)
      .setDuration(400)
      .start()
    ObjectAnimator.ofFloat(facebookTitle, "alpha", 0f, 1f)
      .setDuration(400)
      .start()
    ObjectAnimator.ofFloat(facebookSocialContext, "alpha", 0f, 1f)
      .setDuration(400)
      .start()
    ObjectAnimator.ofFloat(facebookDescription, "alpha", 0f, 1f)
      .setDuration(400)
      .start()
    ObjectAnimator.ofFloat(facebookCtaButton, "alpha", 0f, 1f)
      .setDuration(400)
      .start()

    if (nativeAd.cta != null) {
      facebookCtaButton.visibility = View.VISIBLE
      facebookCtaButton.text = nativeAd.cta
    } else facebookCtaButton.visibility = View.GONE
  }

  override fun attach(nativeAd: NativeAd) {
    nativeAd.attach(
      facebookAd,
      if (useMainImage) facebookMainImage else null,
      facebookIconView
    )

    // These calls run after attach, so any click listener on these three views is removed,
    // including one that attach may have set.
    sponsored.setOnClickListener(null)
    facebookDescription.setOnClickListener(null)
    facebookSocialContext.setOnClickListener(null)
  }

  override fun detach() {
  }
}
