package com.belderex.notifications.utils

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Gets the image on this url as bitmap.
 *
 * @param data The image data to load
 * @param context The context used for the request
 * @param size The required image size or null to use original size.
 * @return The bitmap or null if the result has no drawable.
 */
@JvmName("bitmapFromImageUrlOrNullOf")
internal suspend fun getBitmapFromImageUrlOrNull(
    data: Any?,
    context: Context,
    size: Int? = null
): Bitmap? = withContext(Dispatchers.IO) {

    // Size is only set when given; with null the request keeps the builder's default sizing.
    val request = ImageRequest.Builder(context).data(data).apply {
        size?.let {
            size(it)
        }
    }.build()

    val result = Coil.imageLoader(context).execute(request)

    // A result without a drawable yields null instead of throwing.
    return@withContext result.drawable?.toBitmap()
}

/**
 * The same load with the image data as receiver (a url, a resource id).
 */
@JvmName("bitmapFromImageUrlOrNull")
internal suspend fun Any?.getBitmapFromImageUrlOrNull(
    context: Context,
    size: Int? = null
): Bitmap? = getBitmapFromImageUrlOrNull(this, context, size)
