/*
 * Simulates an interstitial without any ad request by drawing a full-screen white overlay labelled
 * TEST AD on top of the calling Activity's content. loadAndShowAd builds the overlay on the main
 * thread through the injected scope and keeps it in adView. It reports AdLoaded once the overlay
 * is attached, or AdError when the context cannot show it. A click anywhere removes the overlay
 * and emits AdClicked then AdClosed. removeAdView is the one place the overlay is detached, and it
 * runs before each new ad, on click and in onDestroy.
 */
package com.cyreza.ads.data.service.test

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyreza.ads.data.model.AdEvent
import com.cyreza.ads.data.model.AdProvider
import com.cyreza.ads.data.service.InterstitialAdService
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fake interstitial ad service for testing purposes.
 * This service simulates ad behavior without making real ad requests.
 */
@Singleton
class FakeInterstitialAdService(private val scope: CoroutineScope) : InterstitialAdService {
    
    private var adEventListener: ((AdEvent) -> Unit)? = null
    /**
     * The overlay shown or last built; it is set even when attaching fails, and removeAdView
     * resets it to null.
     */
    private var adView: View? = null

    override val provider: AdProvider
        get() = AdProvider.FakeAds

    override fun loadAndShowAd(context: Context, placementName: String, onAdEvent: (AdEvent) -> Unit) {
        adEventListener = onAdEvent
        
        try {
            // The surrounding try only catches a throw from launch itself; exceptions inside the
            // coroutine are handled by the scope instead.
            scope.launch(Dispatchers.Main) {
                // Clear any existing fake ad UI
                removeAdView()
                
                // MATCH_PARENT on both axes plus clickable makes the overlay cover the screen and
                // take touches meant for the views beneath.
                val fakeAdView = FrameLayout(context).apply {
                    setBackgroundColor(Color.WHITE)
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    // Make it clickable and focusable so a click anywhere dismisses it
                    isClickable = true
                    isFocusable = true

                    // Dismissal is immediate: the view is detached before the events fire, so the
                    // caller sees AdClicked followed by AdClosed with the overlay already gone.
                    setOnClickListener {
                        // Immediately clear the fake ad and notify the callback
                        removeAdView()
                        onAdEvent(AdEvent.AdClicked(provider.name))
                        onAdEvent(AdEvent.AdClosed)
                    }

                    val layout = LinearLayout(context).apply {
                        orientation = LinearLayout.VERTICAL
                        gravity = Gravity.CENTER
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.CENTER
                        }
                    }

                    val testLabel = TextView(context).apply {
                        text = "TEST AD"
                        setTextColor(Color.BLACK)
                        textSize = 32f
                        gravity = Gravity.CENTER
                    }

                    val hintLabel = TextView(context).apply {
                        text = "(click anywhere to dismiss)"
                        setTextColor(Color.DKGRAY)
                        textSize = 16f
                        gravity = Gravity.CENTER
                    }

                    layout.addView(testLabel)
                    layout.addView(hintLabel)
                    addView(layout)
                }
                adView = fakeAdView

                // Only an Activity can host the overlay through addContentView; any other context,
                // or an Activity that is finishing or destroyed, yields AdError and nothing is
                // shown.
                val currentActivity = context as? Activity
                if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
                    currentActivity.addContentView(fakeAdView, fakeAdView.layoutParams)
                    // AdLoaded is sent only after the view is attached, so for this fake, loading
                    // and showing are the same step.
                    onAdEvent(AdEvent.AdLoaded(adProviderName = provider.name))
                } else {
                    onAdEvent(AdEvent.AdError(IllegalStateException("Activity is null or already finished")))
                }
            }
        } catch (e: Throwable) {
            onAdEvent(AdEvent.AdError(e))
            e.printStackTrace()
        }
    }

    /**
     * Removes any overlay and drops the stored listener; click handlers already set keep the
     * onAdEvent they captured.
     */
    override fun onDestroy() {
        removeAdView()
        adEventListener = null
    }

    override fun onPause() {
        // No action needed for fake ad
    }

    override fun onResume() {
        // No action needed for fake ad
    }

    /**
     * Detaching through the parent works for any container; a view that was never attached has no
     * parent and is simply forgotten. Failures are sent to Crashlytics instead of being thrown to
     * the caller.
     */
    private fun removeAdView() {
        try {
            adView?.let { view ->
                (view.parent as? ViewGroup)?.removeView(view)
            }
            adView = null
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
