/*
 * Keeps widget pictures as PNG files in the app cache directory, so each id is downloaded once and
 * then read back by path. The two load methods look for a file built by cacheFileFor, call the
 * caller's loader only when it is absent, and return a map from id to absolute path.
 * deleteStaleFiles and the companion function prune those files afterwards. decodeSampledBitmap
 * turns a stored path back into a reduced bitmap.
 */
package com.belderex.domain

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.belderex.data.news.NewsWidgetWorker
import com.belderex.ui.model.WidgetMatchData
import com.belderex.ui.model.WidgetNewsData
import java.io.File
import java.io.FileOutputStream

/**
 * Every file this instance reads, writes or prunes is named through cacheNamePrefix.
 */
class WidgetImageManager<T>(
    private val context: Context,
    private val cacheNamePrefix: String
) {

    private suspend fun downloadAndCacheIcon(iconId: Int, isDarkMode: Boolean?, imageLoader: suspend (Int, Context) -> Bitmap?): String? {
        // Loader or save failures become null, so one bad icon drops out without stopping the
        // rest.
        return runCatching {
            val bitmap = imageLoader(iconId, context)
            bitmap?.let {
                // For id 42 and true this gives "42_dark", and the file becomes
                // prefix_42_dark.png; null adds no suffix.
                val fileName = appendThemeSuffix(iconId.toString(), isDarkMode)
                saveBitmap(it, fileName)
            }
        }.getOrNull()
    }

    private suspend fun downloadAndCacheImage(itemId: Int, imageUrl: String, imageLoader: suspend (String, Context) -> Bitmap?): String? {
        return runCatching {
            val bitmap = imageLoader(imageUrl, context)
            bitmap?.let {
                // News images get no theme suffix, so one file serves both themes.
                val fileName = itemId.toString()
                saveBitmap(it, fileName)
            }
        }.getOrNull()
    }


    private fun cacheFileFor(fileName: String): File {
        // With prefix "match" and name "42_dark", this resolves to cacheDir/match_42_dark.png.
        return File(context.cacheDir, "${cacheNamePrefix}_$fileName.png")
    }

    private fun saveBitmap(bitmap: Bitmap, fileName: String): String? {
        val file = cacheFileFor(fileName)
        // Any existing file of that name is overwritten; a write error gives null instead of a
        // path.
        return runCatching {
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            file.absolutePath
        }.getOrNull()
    }

    /**
     * Deletes each cached file whose name contains the prefix and whose id part is absent from
     * currentImageIds.
     */
    fun deleteStaleFiles(currentImageIds: Set<Int>) {
        try {
            val files = context.cacheDir.listFiles() ?: return

            files.forEach { file ->
                if (file.name.contains(cacheNamePrefix)) {
                    // A cached file whose path matches none of the current ids is stale.
                    val idPart = file.name.removePrefix("${cacheNamePrefix}_").substringBefore('.').substringBefore('_')
                    val isCurrent = currentImageIds.any { id -> idPart == id.toString() }

                    if (!isCurrent) {
                        file.delete()
                    }
                }
            }
        } catch (e: Exception) {
            // Errors are only printed, so files deleted before the failure stay deleted.
            e.printStackTrace()
        }
    }

    fun decodeSampledBitmap(filePath: String?): Bitmap? {
        if (filePath.isNullOrEmpty()) return null
        return runCatching {
            BitmapFactory.Options().apply {
                // Asks the decoder to subsample by 3 in each dimension, cutting memory use for the
                // widget.
                inSampleSize = 3
            }.let { options ->
                BitmapFactory.decodeFile(filePath, options)
            }
        }.getOrNull()
    }

    suspend fun loadIconsFromSource(widgetItems: List<WidgetMatchData>, isDarkMode: Boolean, imageLoader: suspend (Int, Context) -> Bitmap?): Map<Int, String> {
        try {
            // If a team id appears twice, the second lookup finds the file the first one just
            // wrote.
            val iconIds = widgetItems.flatMap { listOf(it.homeTeamId, it.awayTeamId) }

            val iconMap = iconIds.mapNotNull { id ->
                val fileName = appendThemeSuffix(id.toString(), isDarkMode)
                val file = cacheFileFor(fileName)
                if(!file.exists()) {
                    // A failed download yields null, which mapNotNull drops, so that id is missing
                    // from the map.
                    downloadAndCacheIcon(id, isDarkMode, imageLoader)?.let { id to it }
                } else {
                    id to file.absolutePath
                }
            }.toMap()

            NewsWidgetWorker.schedule(context, false)

            return iconMap
        } catch (e: Throwable) {
            e.printStackTrace()
            return emptyMap()
        }
    }

    suspend fun loadImagesFromSource(widgetItems: List<WidgetNewsData>, imageLoader: suspend (String, Context) -> Bitmap?): Map<Int, String> {
        try {
            val imageIds = widgetItems.map { it.newsId to it.thumbnailUrl }

            val imageMap = imageIds.mapNotNull { (id, url) ->
                val file = cacheFileFor(id.toString())
                if(!file.exists()) {
                    downloadAndCacheImage(id, url, imageLoader)?.let { id to it }
                } else {
                    id to file.absolutePath
                }
            }.toMap()

            NewsWidgetWorker.schedule(context, false)

            return imageMap
        } catch (e: Throwable) {
            e.printStackTrace()
            return emptyMap()
        }
    }

    companion object {
        /**
         * Matches any cache file whose name holds the id with no letter or digit right before or after it, whatever
         * its prefix.
         */
        fun deleteCacheFilesForGlance(context: Context, glanceId: String) {
            // For id "7", "match_7.png" matches but "match_17.png" does not.
            val pattern = Regex("(^|[^A-Za-z0-9])" + Regex.escape(glanceId) + "([^A-Za-z0-9]|$)")
            context.cacheDir.listFiles()?.forEach {
                if (pattern.containsMatchIn(it.name)) {
                    it.delete()
                }
            }
        }
    }
}
