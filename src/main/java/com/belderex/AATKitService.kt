/*
 * Sets up the ad library once Firebase has initialised, passing it placement names and
 * remote-config values. If content ads are enabled, it also parses a JSON list of cache requests
 * into native ad managers and banner caches, keyed by id. createMRTPlacement and
 * createNativePlacement serve ads from those maps, then fall back to a live request or the error
 * callback. Scroll speed is published as LiveData so callers can hold back content ads, and the
 * companion refreshes adapter rows that hold content ads.
 */
package com.belderex

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.belderex.adlibrary.AdLibraryService
import com.belderex.adlibrary.NativeAd
import com.belderex.adlibrary.NativeAdManager
import com.belderex.core.ApplicationModule
import com.belderex.core.CyreZaItemAdapter
import com.belderex.core.util.Utils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.taltator.addapptr.AATKit
import com.taltator.addapptr.BannerCache
import com.taltator.addapptr.BannerCacheConfiguration
import com.taltator.addapptr.BannerConfiguration
import com.taltator.addapptr.BannerPlacementLayout
import com.taltator.addapptr.BannerRequest
import com.taltator.addapptr.BannerSize
import io.reactivex.Completable
import kotlin.math.abs

class AATKitService : ApplicationModule() {
    val TAG = "AATKitService"

    private val blockContentAdLoadingData = MutableLiveData(false)
    val blockContentAdLoading: LiveData<Boolean> get() = blockContentAdLoadingData
    /**
     * Starts at 0, so any non-zero scroll blocks loading: dy = -3 gives abs 3 > 0, which is true,
     * while dy = 0 gives false.
     */
    private var scrollSpeedThreshold: Int = 0

    /**
     * Filled only during onInit and keyed by the remote-config id, so placement lookups find an
     * entry only when placementId equals that id.
     */
    private val mrtCaches = HashMap<String, BannerCache>()
    private val nativeCaches = HashMap<String, NativeAdManager>()

    override fun onInit(application: Application): Completable {
        return Completable.mergeArray(
            AppModule.firebase.init(application),
        ).andThen(Completable.defer {
            initializeAATKIT(application)

            val cacheString = AppModule.firebase.getString("aatkit_preload_cache")
            if (AdLibraryService.showContentAd() && cacheString.isNotBlank()) {
                // Malformed JSON throws inside the defer block, so the returned Completable fails
                // rather than skipping the caches.
                val caches = Gson().fromJson(cacheString, Array<AdCacheFirebaseRequest>::class.java).toList()

                caches.forEach {
                    requestCache(it)
                }
            }

            Completable.complete()
        })
    }

    private fun initializeAATKIT(application: Application) {
        // In testing builds every days-without-ads argument is fixed at 90000 instead of read from
        // remote config.
        AdLibraryService.init(
            application,
            "ta4-android-banner",
            "ta5-android-banner-below-nav",
            "ta4-android-fullscreen",
            "ta5-android-native",
            "ta4-android-mrt",
            if (Utils.isTesting) 90000L else AppModule.firebase.getLong("days_wo_ads_banner"),
            if (Utils.isTesting) 90000L else AppModule.firebase.getLong("days_wo_ads_fullscreen"),
            if (Utils.isTesting) 90000L else AppModule.firebase.getLong("days_wo_ads_mrt"),
            if (Utils.isTesting) 90000L else AppModule.firebase.getLong("days_wo_ads_native"),
            if (Utils.isTesting) 90000L else AppModule.firebase.getLong("days_wo_ads_content"),
            AppModule.firebase.getString("disabled_aatkit_networks"),
            AppModule.firebase.getBoolean("show_cmp_popup", true)
        )
    }

    fun pauseAATKit(activity: Activity) {
    }

    fun resumeAATKit(activity: Activity) {
    }


    /**
     * An entry missing any required field returns silently. A type other than native or banner is
     * ignored, and a repeated id replaces the earlier cache.
     */
    private fun requestCache(cacheRequest: AdCacheFirebaseRequest) {
        val type = cacheRequest.type ?: return
        val id = cacheRequest.id ?: return
        val count = cacheRequest.count ?: return

        if (type == "native") {
            val supportsMainImage = cacheRequest.supportsMainImage ?: return
            nativeCaches[id] = AdLibraryService.setUpNewNativeAdManager(id, count, supportsMainImage)
        } else if (type == "banner") {
            val width = cacheRequest.width ?: return
            val height = cacheRequest.height ?: return
            // Sizes outside getBannerSize's table are dropped, so no cache is created for them.
            val bannerSize = getBannerSize(width, height) ?: return

            val bannerRequest = BannerRequest(null).apply {
                bannerSizes = setOf(bannerSize)
            }
            val config = BannerCacheConfiguration(id, count).apply {
                requestConfiguration = bannerRequest
            }
            mrtCaches[id] = BannerCache(config)
        }
    }

    fun createMRTPlacement(
        placementId: String, loadIfNotCached: Boolean,
        width: Int, height: Int,
        attachLayout: (adLayout: BannerPlacementLayout) -> Unit,
        error: () -> Unit
    ) {
        Log.d(TAG, "creating MRT placement . . .")
        // Null when no cache exists for this id or consume yields nothing. Either case falls
        // through to the live-request or error path.
        val cachedAd = mrtCaches[placementId]?.consume()
        if (cachedAd != null) {
            Log.d(TAG, "MRT ad cache available")
            attachLayout.invoke(cachedAd)
        } else {
            Log.d(TAG, "ERROR: MRT ad cache not available")
            if (loadIfNotCached) {
                // An unsupported size reports an error immediately instead of requesting an ad.
                val bannerSize = getBannerSize(width, height) ?: return error()
                AATKit.createBannerPlacement(
                    placementId,
                    BannerConfiguration()
                ).requestAd(BannerRequest(null).apply { bannerSizes = setOf(bannerSize) }) { layout, e ->
                    if (e != null || layout == null) {
                        Log.d(TAG, "ERROR: MRT ad is not available")
                        error()
                    } else {
                        Log.d(TAG, "MRT ad is available")
                        attachLayout.invoke(layout)
                    }
                }
            } else {
                error.invoke()
            }
        }
    }

    fun preloadNatives() {
        nativeCaches.forEach { it.value.preload() }
    }

    fun createNativePlacement(
        placementId: String, owner: LifecycleOwner, loadIfNotCached: Boolean,
        attachAd: (nativeAd: NativeAd) -> Unit,
        error: () -> Unit
    ) {
        Log.d(TAG, "createNativePlacement($placementId)")
        // Unlike the MRT path, a missing manager fails even when loadIfNotCached is true, because
        // a live request needs the configured manager.
        val nativeCache = this.nativeCaches[placementId] ?: return error()

        if (nativeCache.hasAdInStack) {
            val nativeAd = nativeCache.pop().getNativeAd()
            // This observer is never removed, so attachAd runs on each emission while the owner is
            // active.
            nativeAd.observe(owner) { attachAd.invoke(it) }
        } else if (loadIfNotCached) {
            val nativeAd = nativeCache.interceptNextAd()
            // A one-shot observer: a null value means the load failed, and after the first
            // emission every observer this owner has on the LiveData is removed.
            nativeAd.observe(owner) {
                if (it != null) {
                    attachAd.invoke(it)
                } else {
                    error.invoke()
                }
                nativeAd.removeObservers(owner)
            }
        } else {
            error.invoke()
        }
    }

    /**
     * Only exact width and height pairs match. For example, (-1, 100) maps to Banner320x100, while
     * (300, 100) returns null.
     */
    private fun getBannerSize(width: Int, height: Int): BannerSize? {
        return when {
            width == 320 && height == 53 -> BannerSize.Banner320x53
            width == 768 && height == 90 -> BannerSize.Banner768x90
            width == 300 && height == 250 -> BannerSize.Banner300x250
            width == 468 && height == 60 -> BannerSize.Banner468x60
            width == 320 && height == 75 -> BannerSize.Banner320x75
            (width == 320 || width == -1) && height == 100 -> BannerSize.Banner320x100
            width == 320 && height == 150 -> BannerSize.Banner320x150
            width == 320 && height == 160 -> BannerSize.Banner320x160
            width == 320 && height == 480 -> BannerSize.Banner320x480
            else -> null
        }
    }

    /**
     * Every field is nullable because Gson leaves absent JSON keys null, and requestCache checks
     * each one. The main-image flag is read from the snake-case key.
     */
    data class AdCacheFirebaseRequest(
        val type: String? = null,
        val id: String? = null,
        val count: Int? = null,
        val width: Int? = null,
        val height: Int? = null,
        @SerializedName("supports_main_image") val supportsMainImage: Boolean? = null
    )

    fun setScrollingSpeed(dy: Int) {
        blockContentAdLoadingData.value = abs(dy) > scrollSpeedThreshold
    }

    fun delayAdLoadingForRecyclerView(recyclerView: RecyclerView?) {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
    }

    companion object {
        fun updateContentAds(adapter: CyreZaItemAdapter<*>, isManualRefresh: Boolean) {
            // A manual refresh notifies every content-ad row. Otherwise only rows whose index
            // appears in the cleared timed-out set are redrawn.
            val viewsToRefresh = adapter.adCache.clearTimedOutAds(isManualRefresh)
            adapter.items.forEachIndexed { index, item ->
                if (item is CyreZaItemAdapter.ContentAdItem && (isManualRefresh || viewsToRefresh.contains(index))) {
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }
}
