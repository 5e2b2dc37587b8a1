/*
 * Forwards ad and widget events from a WebView's JavaScript to Adjust and Firebase Analytics.
 * JavaScript calls adjustWebviewClickAdref with an event key, and the key selects a private
 * handler. That handler tracks the same key with Adjust and, for ad events, logs an impression or
 * click with a placement name and the ad reference. Impression handlers also pass a per-placement
 * value read through AppModule.firebase.getDouble along with the Adjust event.
 */
package com.belderex.matchdetails

import android.webkit.JavascriptInterface

import com.belderex.AppModule

class OptaWebInterface {

    private fun videoViewed(adReference: String) {
        // adjust
        val eCPMInEuro = AppModule.firebase.getDouble("adjust_cpm_ad_preroll_viewed")
        AppModule.adjust.trackEvent("5rxp6g", eCPMInEuro)

        // analytics
        AppModule.firebase.analytics().logAdEvent("impression", "preroll", adReference = adReference)
    }


    private fun videoClicked(adReference: String) {
        // adjust
        AppModule.adjust.trackEvent("qafkkw")

        // analytics
        AppModule.firebase.analytics().logAdEvent("click", "preroll", adReference = adReference)
    }


    private fun midrollVideoViewed(adReference: String) {
        // adjust
        val eCPMInEuro = AppModule.firebase.getDouble("adjust_cpm_ad_midroll_viewed")
        AppModule.adjust.trackEvent("7ruvuo", eCPMInEuro)

        // analytics
        AppModule.firebase.analytics().logAdEvent("impression", "midroll", adReference = adReference)
    }


    private fun midrollVideoClicked(adReference: String) {
        // adjust
        AppModule.adjust.trackEvent("v879ku")

        // analytics
        AppModule.firebase.analytics().logAdEvent("click", "midroll", adReference = adReference)
    }


    private fun bannerViewed(adReference: String) {
        // adjust
        val eCPMInEuro = AppModule.firebase.getDouble("adjust_cpm_ad_stadium_board_viewed")
        AppModule.adjust.trackEvent("tkd1q0", eCPMInEuro)

        // analytics
        AppModule.firebase.analytics().logAdEvent("impression", "stadium_board", adReference = adReference)
    }


    private fun bannerClicked(adReference: String) {
        // adjust
        AppModule.adjust.trackEvent("b6nyyy")

        // analytics
        AppModule.firebase.analytics().logAdEvent("click", "stadium_board", adReference = adReference)
    }


    /**
     * Widget loading goes to Adjust only, with no analytics event and no ad reference.
     */
    private fun widgetLoaded() {
        AppModule.adjust.trackEvent("n8rpn9")
    }


    /**
     * As with any JavascriptInterface method, this is called on a WebView background thread rather
     * than the main thread. Keys not listed match no branch and are ignored.
     */
    @JavascriptInterface
    fun adjustWebviewClickAdref(eventKey: String, useRevenue: Boolean, adReference: String) {
        when (eventKey) {
            "qafkkw" -> videoClicked(adReference)
            "5rxp6g" -> videoViewed(adReference)

            "v879ku" -> midrollVideoClicked(adReference)
            "7ruvuo" -> midrollVideoViewed(adReference)

            "b6nyyy" -> bannerClicked(adReference)
            "tkd1q0" -> bannerViewed(adReference)

            "n8rpn9" -> widgetLoaded()
        }
    }


    @JavascriptInterface
    fun adjustWebviewClick(eventKey: String, useRevenue: Boolean) {
    }


}
