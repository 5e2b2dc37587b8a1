/*
 * Keeps content ads in a size-bounded LRU cache keyed by integer, next to a map of weakly held ad
 * views keyed by each ad's UUID. Whenever an ad leaves the cache (eviction, remove, replacement by
 * put, clear or a timeout sweep), entryRemoved drops its view entry and detaches native ads, so
 * callers don't clean up views themselves.
 */
package com.belderex.core.util

import android.view.ViewGroup
import androidx.collection.LruCache
import com.belderex.adlibrary.ContentAdCacheItem
import com.belderex.adlibrary.NativeAd
import java.lang.ref.WeakReference
import java.util.UUID

class CyreZaContentAdCache(size: Int) {
    /**
     * Weak references let a view be garbage-collected while its id is still mapped, so getView and
     * removeView can return null.
     */
    private val adViewCache: MutableMap<UUID, WeakReference<ViewGroup>> = mutableMapOf()
    private val cache: LruCache<Int, ContentAdCacheItem> = object : LruCache<Int, ContentAdCacheItem>(size) {
        override fun entryRemoved(evicted: Boolean, key: Int, oldValue: ContentAdCacheItem, newValue: ContentAdCacheItem?) {
            adViewCache.remove(oldValue.id)
            if (oldValue is NativeAd) {
                oldValue.detach()
            }
        }
    }

    operator fun get(key: Int): ContentAdCacheItem? {
        return cache[key]
    }

    fun remove(key: Int): ContentAdCacheItem? {
        return cache.remove(key)
    }

    fun put(key: Int, ad: ContentAdCacheItem): Any? {
        return cache.put(key, ad)
    }

    fun getView(id: UUID): ViewGroup? {
        return adViewCache[id]?.get()
    }

    fun removeView(id: UUID): ViewGroup? {
        return adViewCache.remove(id)?.get()
    }

    fun setView(id: UUID, view: ViewGroup) {
        adViewCache[id] = WeakReference(view)
    }

    fun clear() {
        cache.evictAll()
        adViewCache.clear()
    }

    fun clearTimedOutAds(manualRefresh: Boolean): List<Int> {
        val removed = mutableListOf<Int>()

        // Works on a snapshot copy so entries can be removed from the live cache inside the loop;
        // each removal fires entryRemoved.
        cache.snapshot().forEach { (key, value) ->
            if (value.reloadOnAutoRefresh && !manualRefresh) {
                // minKeepAlive is in seconds: with 30, an ad initialized 31000 ms ago is dropped
                // and one initialized 29000 ms ago is kept.
                if (System.currentTimeMillis() - value.initializedAt > (value.minKeepAlive) * 1000) {
                    removed.add(key)
                    cache.remove(key)
                }
            }

            // On manual refresh every ad flagged for it is dropped, whatever its age.
            if (value.reloadOnManualRefresh && manualRefresh) {
                removed.add(key)
                cache.remove(key)
            }
        }

        return removed
    }

}
