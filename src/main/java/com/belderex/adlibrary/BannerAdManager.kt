/*
 * Owns one banner placement. It creates the placement at construction, moves the SDK's placement
 * view into the FrameLayout attached last, and follows that activity's lifecycle to start and stop
 * auto-reload. SDK callbacks for this placement id detach the view and update the hasBanner
 * LiveData. When an ad arrives, the callback also reattaches the view and records the load time.
 * Container visibility needs both the enabled flag and a loaded banner.
 */
package com.belderex.adlibrary

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.taltator.addapptr.AATKit
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.PlacementSize

class BannerAdManager(private val adService: AdService,
                      private val bannerPlacement: String) : CyreZaAdManager(), LifecycleObserver {

    private val hasBanner = MutableLiveData<Boolean>()
    private var bannerView: FrameLayout? = null
    private var bannerPlacementId = -1
    private var activity: Activity? = null
    private val lastBannerLoaded = MutableLiveData<Long>()
    var enabled = true
        set(value) {
            // hasBanner gets false in the init block, so this non-null assertion holds from
            // construction on.
            bannerView?.visibility = if (value && hasBanner.value!!) View.VISIBLE else View.GONE
            field = value
        }

    fun hasBanner(): LiveData<Boolean> = hasBanner
    fun lastBannerLoaded(): LiveData<Long> = lastBannerLoaded

    /**
     * Runs only while this manager observes the attached activity; reload errors are printed, not
     * rethrown.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        try {
            AATKit.startPlacementAutoReload(bannerPlacementId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        try {
            AATKit.stopPlacementAutoReload(bannerPlacementId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The activity and container references are dropped so this manager does not keep a destroyed
     * activity alive.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        (activity as LifecycleOwner).lifecycle.removeObserver(this)
        activity = null
        bannerView = null
    }

    private fun attachBannerToView(view: FrameLayout) {
        bannerView = view
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        // Only the container's height changes, to WRAP_CONTENT, and only if the container already
        // has layout params.
        bannerView!!.layoutParams?.height = params.height
        val placementView = AATKit.getPlacementView(bannerPlacementId)
        // The placement view can only have one parent at a time
        if (placementView.parent != null) {
            (placementView.parent as ViewGroup).removeView(placementView)
        }
        bannerView!!.addView(placementView, params)
        // hasBanner.value can still hold the old value if a posted update has not been delivered
        // yet.
        bannerView!!.visibility = if (enabled && hasBanner.value!!) View.VISIBLE else View.GONE
    }

    fun attachBanner(activity: Activity, view: FrameLayout) {
        // For a new activity the observer moves from the old lifecycle to the new one. addObserver
        // replays events up to the current state, so onResume can run at once for an activity that
        // is already resumed.
        if (this.activity != activity) {
            (this.activity as? LifecycleOwner)?.lifecycle?.removeObserver(this)
            this.activity = activity
            (activity as LifecycleOwner).lifecycle.addObserver(this)
        }
        attachBannerToView(view)
    }

    private fun detachBanner() {
        val placementView = AATKit.getPlacementView(bannerPlacementId)
        if (placementView.parent != null) {
            (placementView.parent as ViewGroup).removeView(placementView)
        }
    }

    /**
     * Callbacks for other placement ids are ignored. The value is posted only on a change, so
     * observers are not woken with a repeated false.
     */
    override fun aatkitNoAd(placementId: Int) {
        try {
            if (placementId == bannerPlacementId) {
                detachBanner()
                if (hasBanner.value != false) {
                    hasBanner.postValue(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun aatkitHaveAd(placementId: Int) {
        try {
            if (placementId == bannerPlacementId) {
                detachBanner()
                if (hasBanner.value != true) {
                    hasBanner.postValue(true)
                }
                // The time is in epoch milliseconds and is posted for every loaded ad, even when
                // hasBanner was already true.
                lastBannerLoaded.postValue(System.currentTimeMillis())
                bannerView?.let {
                    attachBannerToView(it)
                    // The posted true may not be delivered yet, so visibility follows the new ad here.
                    it.visibility = if (enabled) View.VISIBLE else View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handled the same way as aatkitNoAd.
     */
    override fun aatkitShowingEmpty(placementId: Int) {
        try {
            if (placementId == bannerPlacementId) {
                detachBanner()
                if (hasBanner.value != false) {
                    hasBanner.postValue(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rewards are ignored for the banner placement.
     */
    override fun aatkitUserEarnedIncentive(placementId: Int, aatKitReward: AATKitReward?) {}


    companion object {
        private const val TAG = "BannerAdManager"
    }

    /**
     * This block runs after the property initializers above, in declaration order, so hasBanner
     * exists when its value is set. bannerPlacementId stays -1 until the placement is created
     * here.
     */
    init {
        hasBanner.value = false
        bannerPlacementId = AATKit.createPlacement(bannerPlacement, PlacementSize.Banner320x53)
    }

}
