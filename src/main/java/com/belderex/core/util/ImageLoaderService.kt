/*
 * Creates the app's Coil image loader on startup and warms the image cache with competition images
 * remembered from an earlier run. onInit waits for shared preferences to initialise, then loads
 * the stored URL set into memory and enqueues a request for each URL. setCompetitionsToPrefetch
 * replaces that set with the first three competitions' image URLs and writes it back to
 * preferences only when it changed, so the next start prefetches them.
 */
package com.belderex.core.util

import android.app.Application
import android.content.Context
import coil.Coil
import coil.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest
import com.belderex.AppModule
import com.belderex.core.ApplicationModule
import com.belderex.models.coredata.Competition
import io.reactivex.Completable

class ImageLoaderService : ApplicationModule() {

    /**
     * Stays null until onInit assigns it.
     */
    private var _imageLoader: ImageLoader? = null

    /**
     * Reading this before onInit has run throws, because of the non-null assertion.
     */
    val imageLoader: ImageLoader
        get() = _imageLoader!!

    /**
     * In-memory copy of the URL set that is kept in preferences under
     * COMPETITION_IMAGES_TO_PREFETCH.
     */
    private val competitionImagesToPrefetch = mutableListOf<String>()

    override fun onInit(application: Application): Completable {
        _imageLoader = Coil.imageLoader(application)
        return Completable.mergeArray(
            AppModule.sharedPreferences.init(application)
        ).andThen(Completable.defer {
            initUrlsToPrefetch()
            prefetchCompetitionImages(application)
            Completable.complete()
        })
    }

    private fun prefetchCompetitionImages(context: Context) {
        competitionImagesToPrefetch.forEach { url ->
            val request = ImageRequest.Builder(context)
                .data(url)
                .build()
            context.imageLoader.enqueue(request)
        }
    }

    private fun initUrlsToPrefetch() {
        val storedUrls = AppModule.sharedPreferences.preferences.getStringSet(
            COMPETITION_IMAGES_TO_PREFETCH,
            mutableSetOf()
        )
        competitionImagesToPrefetch.apply {
            clear()
            // orEmpty covers a null return from getStringSet.
            addAll(storedUrls.orEmpty().toSet())
        }
    }

    private fun saveNewUrlsToPrefetch() {
        val editor = AppModule.sharedPreferences.preferences.edit()
        editor.putStringSet(COMPETITION_IMAGES_TO_PREFETCH, competitionImagesToPrefetch.toSet())
        // apply commits the edit in the background without blocking the caller.
        editor.apply()
    }

    fun setCompetitionsToPrefetch(competitions: List<Competition>) {
        // With five competitions, only the first three URLs are kept, and duplicate URLs collapse,
        // so there may be fewer. Both sides are compared as sets, so a change in order alone
        // causes no save.
        val imagesToPrefetch = competitions.take(3).map { it.imageUrl }.toSet()
        if (imagesToPrefetch != competitionImagesToPrefetch.toSet()) {
            competitionImagesToPrefetch.apply {
                clear()
                addAll(imagesToPrefetch)
            }
            saveNewUrlsToPrefetch()
        }
    }

    companion object {
        const val COMPETITION_IMAGES_TO_PREFETCH = "competition_images_to_prefetch"
    }
}
