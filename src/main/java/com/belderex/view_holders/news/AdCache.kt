/*
 * Keeps up to size native ads keyed by an Int in a least-recently-used cache, next to weakly held
 * ad views keyed by each ad's UUID id. Whenever an ad leaves the cache, its view entry is dropped
 * and the ad is detached.
 */
package com.belderex.view_holders.news

import android.view.ViewGroup
import androidx.collection.LruCache
import com.belderex.adlibrary.NativeAd
import java.lang.ref.WeakReference
import java.util.UUID

class AdCache(size: Int) {
    private val adViewCache = mutableMapOf<UUID, WeakReference<ViewGroup>>()
    private val cache = object : LruCache<Int, NativeAd>(size) {
        // LruCache calls this on eviction, on remove() and when put() replaces a key, so remove
        // and put here also detach the old ad.
        override fun entryRemoved(evicted: Boolean, key: Int, oldValue: NativeAd, newValue: NativeAd?) {
            adViewCache.remove(oldValue.id)
            oldValue.detach()
        }
    }

    operator fun get(key: Int): NativeAd? = cache[key]

    fun remove(key: Int): NativeAd? = cache.remove(key)

    fun put(key: Int, nativeAd: NativeAd): NativeAd? = cache.put(key, nativeAd)

    fun getView(id: UUID): ViewGroup? = adViewCache[id]?.get()

    fun removeView(id: UUID): ViewGroup? = adViewCache.remove(id)?.get()

    fun setView(id: UUID, view: ViewGroup) {
        adViewCache[id] = WeakReference(view)
    }

    fun clear() {
        // Evicting first runs entryRemoved for each cached ad; clearing afterwards also drops
        // views whose ads were no longer cached.
        cache.evictAll()
        adViewCache.clear()
    }
}
