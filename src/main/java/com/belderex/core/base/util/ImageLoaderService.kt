/*
 * Keeps a saved list of up to three competition image URLs in shared preferences, and asks Coil to
 * preload them when the service is built. updatePrefetchUrls replaces and saves that list but does
 * not prefetch anything itself; the saved list is used when a later instance is built.
 */
package com.belderex.core.base.util

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.belderex.core.models.coredata.Competition

class ImageLoaderService(application: Application, private val sharedPreferences: SharedPreferences) {
    private val prefetchImageUrls: MutableList<String> = mutableListOf()
    private var imageLoader: ImageLoader

    private fun loadPrefetchUrls() {
        val urls = sharedPreferences.getStringSet(
            COMPETITION_IMAGES_TO_PREFETCH_KEY,
            mutableSetOf()
        ) ?: mutableSetOf()
        prefetchImageUrls.clear()
        prefetchImageUrls.addAll(urls.toSet())
    }

    private fun prefetchImages(context: Context) {
        prefetchImageUrls.forEach {
            val request = ImageRequest.Builder(context).data(it).build()
            val loader = Coil.imageLoader(context)
            loader.enqueue(request)
        }
    }

    private fun savePrefetchUrls() {
        val editor = sharedPreferences.edit()
        editor.putStringSet(COMPETITION_IMAGES_TO_PREFETCH_KEY, prefetchImageUrls.toSet())
        editor.apply()
    }

    fun updatePrefetchUrls(competitions: List<Competition>) {
        // Only the first three competitions count. Duplicate URLs collapse into one in the set,
        // and the list is rewritten only when the set differs, so order is ignored.
        val urls = competitions.take(3).map {
            it.imageUrl
        }.toSet()

        if (urls != prefetchImageUrls.toSet()) {
            prefetchImageUrls.clear()
            prefetchImageUrls.addAll(urls)
            savePrefetchUrls()
        }
    }

    /**
     * This block sits below the property declarations, so prefetchImageUrls already exists before
     * it is filled. The saved URLs are read first, then each one is enqueued.
     */
    init {
        // prefetch top 3 images to load
        loadPrefetchUrls()
        prefetchImages(application)
        imageLoader = Coil.imageLoader(application)
    }

    companion object {
        private const val COMPETITION_IMAGES_TO_PREFETCH_KEY = "competition_images_to_prefetch"
    }
}
