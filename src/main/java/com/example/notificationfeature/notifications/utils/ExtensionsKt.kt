/*
 * Loads an image from the receiver, used as Coil request data, on the IO dispatcher and returns it
 * as a Bitmap, or null when the result has no drawable.
 */
package com.example.notificationfeature.notifications.utils

import android.content.Context
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Any.getBitmapFromImageUrlOrNull(
    context: Context,
    size: Int? = null
) = withContext(Dispatchers.IO) {
    val request = ImageRequest.Builder(context)
        .data(this@getBitmapFromImageUrlOrNull)
        .apply {
            size?.let { size(it) }
        }
        .build()

    return@withContext Coil
        .imageLoader(context)
        .execute(request)
        .drawable
        ?.toBitmap()
}
