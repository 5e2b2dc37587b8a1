/*
 * Keeps a small stack of preloaded AATKit native ads for one placement and hands them out through
 * proxies that fill in when an ad arrives. Reloads run on a private handler thread. Ads arriving
 * through aatkitHaveAd go first to a pending interceptNextAd caller, then to the oldest waiting
 * proxy that is not canceled, and otherwise onto the stack. pop takes ads from the stack and, when
 * none is valid, queues a proxy and preloads. The manager is its own LifecycleOwner, RESUMED from
 * construction and DESTROYED in onTerminate. After onTerminate, proxy observers and pending work
 * are dropped and the thread is stopped.
 */
package com.belderex.adlibrary

import android.os.HandlerThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.taltator.addapptr.AATKit
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.AdNetwork
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.util.LinkedList
import java.util.UUID

/**
 * Manager class for native ads requested from aatkit server.
 *
 * @param nativePlacement The placement id of the native ad.
 */
class NativeAdManager(
    private val nativePlacement: String,
    private val supportsMainImage: Boolean = true
) : CyreZaAdManager(), NativeAdDelegator, LifecycleOwner {

    private var nativePlacementId = -1

    // thread used to requested ads
    private val handlerThread = HandlerThread("NativeAdManagerThread").apply { start() }
    /**
     * Reload work scheduled here runs on the handler thread's looper, not the caller's thread.
     */
    private val scheduler: Scheduler = AndroidSchedulers.from(handlerThread.looper, true)
    private val compositeDisposable = CompositeDisposable()
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * While set, the next ad result for this placement, or its absence, is routed to interceptedAd
     * instead of the stack or the proxies.
     */
    private var interceptNextAd = false
    private val interceptedAd = MutableLiveData<NativeAd>()

    /**
     * @throws IllegalArgumentException
     */
    var stackSize = 3
        set(value) {
            if (value >= 1) {
                // Shrinking drops ads from the head of the queue, which holds the newest ads
                // because aatkitHaveAd pushes to the front. For example, 5 queued ads and a new
                // size of 3 removes the 2 newest.
                if (adsQueue.size > value) {
                    val adsToRemove = adsQueue.size - value
                    if (adsToRemove > 0) {
                        for (i in 0 until adsToRemove) {
                            adsQueue.remove()
                        }
                    }
                } else if (adsQueue.size < value) {
                    preload()
                }
                field = value
            } else {
                throw IllegalArgumentException("stackSize has to be greater or equal than 1 (> $value)")
            }
        }

    private val adsQueue = LinkedList<NativeAd>()
    private val proxyQueue = LinkedList<NativeAdProxy>()

    init {
        nativePlacementId = AATKit.createNativeAdPlacement(nativePlacement, supportsMainImage)
        // Starting RESUMED keeps the LiveData observers registered in pop active right away, since
        // their owner is this manager.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    val hasAdInStack: Boolean
        get() = adsQueue.isNotEmpty()

    fun onTerminate() {
        // Moving to DESTROYED makes LiveData drop the cancel observers registered with this owner.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        for (proxy in proxyQueue) {
            proxy.cancel()
        }
        proxyQueue.clear()
        compositeDisposable.clear()
        handlerThread.quit()
    }

    fun preload() {
        compositeDisposable.add(Completable.fromAction {
            val stackSize = stackSize
            // Requests one reload for each missing slot. For example, with 1 ad queued and a
            // stackSize of 3, it issues 2 reloads.
            if (adsQueue.size < stackSize) {
                for (i in adsQueue.size until stackSize) {
                    AATKit.reloadPlacement(nativePlacementId)
                }
            }
        }
        .subscribeOn(scheduler)
        .subscribe())
    }

    override fun onNativeAdAttach(nativeAd: NativeAd) {
        nativeAd.reportAdSpace()
    }

    /**
     * Returns a NativeAdProxy held by a LiveData object.
     * If the native ad cached is not null, it will be set to this proxy since it's aquired.
     * Otherwise, a proxy will be created and will wait for a cache to be available (-> preload()).
     */
    fun pop(): NativeAdProxy {
        val proxy = NativeAdProxy()
        val size = adsQueue.size
        if (size > 0) {
            // Each removed ad triggers one background reload to refill its slot, whether or not
            // the ad turns out to be valid.
            for (i in 0 until size) {
                val ad = adsQueue.remove()
                compositeDisposable.add(
                    Completable.fromAction {
                        AATKit.reloadPlacement(nativePlacementId)
                    }
                        .subscribeOn(scheduler)
                        .subscribe()
                )
                // Invalid ads are discarded here, and the loop moves on to the next one.
                if (ad.isValid()) {
                    proxy.setNativeAd(ad)
                    return proxy
                }
            }
        }
        // Once the proxy is canceled, it is taken out of the waiting queue and this observer
        // unregisters itself.
        proxy.isCanceled().observe(this, object : Observer<Boolean> {
            override fun onChanged(isCanceled: Boolean) {
                if (isCanceled == true) {
                    proxyQueue.remove(proxy)
                    proxy.isCanceled().removeObserver(this)
                }
            }
        })
        proxyQueue.add(proxy)
        preload()
        return proxy
    }

    override fun aatkitHaveAd(placementId: Int) {
        if (placementId == nativePlacementId) {
            val nativeAdData = AATKit.getNativeAd(nativePlacementId)
            if (nativeAdData != null) {
                val ad = NativeAd(UUID.randomUUID(), nativeAdData, nativePlacementId)
                ad.addDelegator(this)
                // ads without an image url or with a missing local image file are dropped
                val shouldDropAd = when (ad.network) {
                    AdNetwork.DFP, AdNetwork.ADMOB, AdNetwork.FACEBOOK, AdNetwork.BLUESTACK -> false
                    else -> {
                        ad.imageUrl?.let {
                            !it.contains("file://") || File(it.replace("file://", "")).exists()
                        } != true
                    }
                }
                // A dropped ad still ends a pending interception, with null, so the interceptor is
                // not left waiting.
                if (shouldDropAd) {
                    if (interceptNextAd) {
                        interceptedAd.postValue(null)
                        interceptNextAd = false
                    }
                    return
                }
                if (interceptNextAd) {
                    interceptedAd.postValue(ad)
                    interceptNextAd = false
                    return
                }
                // Canceled proxies are removed from the queue and skipped, and the ad goes to the
                // first one still waiting.
                val proxySize = proxyQueue.size
                if (proxySize > 0) {
                    for (i in 0 until proxySize) {
                        val proxy = proxyQueue.remove()
                        if (proxy.isCanceled().value == true) continue
                        proxy.setNativeAd(ad)
                        return
                    }
                }
                // Reached only when nobody is waiting. push puts the ad at the head, so pop hands
                // out the newest ad first.
                adsQueue.push(ad)
            }
        }
    }

    override fun onNativeAdDetach(nativeAd: NativeAd) {
        // the nativeAd is not needed for this delegation method
    }

    override fun aatkitNoAd(placementId: Int) {
        if (placementId == nativePlacementId) {
            if (interceptNextAd) {
                interceptedAd.postValue(null)
                interceptNextAd = false
            }
        }
    }

    fun interceptNextAd(): LiveData<NativeAd> {
        interceptNextAd = true
        AATKit.reloadPlacement(nativePlacementId)
        return interceptedAd
    }

    override fun aatkitUserEarnedIncentive(placementId: Int, aatKitReward: AATKitReward) {
        // not needed
    }

    inner class NativeAdProxy {
        private val nativeAdLiveData = MutableLiveData<NativeAd>()
        private val canceledLiveData = MutableLiveData<Boolean>()

        init {
            canceledLiveData.value = false
        }

        val hasAd: Boolean
            get() = nativeAdLiveData.value != null

        /**
         * Only the first ad is accepted. Later calls are ignored while an ad value is set.
         */
        fun setNativeAd(nativeAd: NativeAd) {
            if (nativeAdLiveData.value == null) {
                nativeAdLiveData.postValue(nativeAd)
            }
        }

        fun getNativeAd(): LiveData<NativeAd> = nativeAdLiveData

        fun cancel() {
            // Posts the canceled state only once, which triggers the removal observer registered
            // in pop.
            if (canceledLiveData.value != true) {
                canceledLiveData.postValue(true)
            }
        }

        fun isCanceled(): LiveData<Boolean> = canceledLiveData
    }
}
