/*
 * Provides Coil helpers for views. loadWithCaution builds a request from a URL that is parsed into
 * an HttpUrl, applies the caller's builder block, and enqueues the request. Any exception it
 * throws is sent to Crashlytics instead of reaching the caller. loadAndFocus builds on it with a
 * transformation that crops the bitmap to the view's aspect ratio around a focal point, using
 * cropBitmap. The RecyclerView helpers call preloadImages on the items of a CyreZaAdapter: for the
 * two items after the last visible one on each scroll, or for every item at once.
 */
@file:JvmName("ImageLoaderServiceKt")

package com.belderex.core.util

import android.graphics.Bitmap
import android.graphics.PointF
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Size
import coil.transform.Transformation
import com.belderex.core.CyreZaAdapter
import com.belderex.core.CyreZaItemAdapter.RecyclerViewItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

fun ImageView.loadWithCaution(
    imageUrl: String,
    imageLoader: ImageLoader = context.imageLoader,
    builder: ImageRequest.Builder.() -> Unit = {},
) {
    // Errors raised while the request is built or enqueued are logged and swallowed.
    try {
        val request = ImageRequest.Builder(context)
            .data(imageUrl.toHttpUrlOrNull())
            .target(this)
            .apply {
                // The caller's block runs after the target is set, so it can override any earlier
                // setting.
                builder()
            }
            .build()
        imageLoader.enqueue(request)
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().log("Image loading failed: $imageUrl")
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

fun ImageView.loadAndFocus(url: String, point: PointF, @DrawableRes placeholder: Int? = null) {
    loadWithCaution(url) {
        crossfade(true)
        // The same drawable serves as both placeholder and error image, and only when one is
        // given.
        placeholder?.let {
            placeholder(it)
            error(it)
        }
        // The focal point is part of the key, so one URL shown with different points gets separate
        // memory-cache entries.
        memoryCacheKey("$url/${point.x}/${point.y}")
        transformations(object : Transformation {
            override val cacheKey: String
                get() = url

            override suspend fun transform(
                input: Bitmap,
                size: Size
            ): Bitmap {
                // The view's measured size is read when the transform runs, not when the request
                // is built.
                return cropBitmap(input, point, measuredWidth, measuredHeight)
            }
        })
    }
}

/*
works with very long and very wide images
 */
private fun cropBitmap(input: Bitmap, point: PointF, width: Int, height: Int): Bitmap {
    // Keeps the full bitmap height or width and cuts the other side to the view's aspect ratio,
    // then slides the window by the focal point. Example: a 100x200 view and a 400x300 bitmap take
    // the first branch. resHeight is 300, resWidth is 300/200*100 = 150, and point.x 0.5 gives x =
    // 0.5*(400-150) = 125.
    val x: Int
    val y: Int
    val resWidth: Float
    val resHeight: Float

    when {
        // When the view is square, a bitmap wider than tall is cropped in width, and any other
        // bitmap is cropped in height.
        width < height || width == height && input.height < input.width -> {
            // taller than wide
            resHeight = input.height.toFloat()
            resWidth =
                (input.height.toFloat() / height * width)
                    .coerceAtMost(input.width.toFloat())
            // A point.x of 0 anchors the window at the left edge and 1 anchors it at the right
            // edge.
            x = (point.x * (input.width - resWidth)).toInt()
            y = 0
        }
        width > height || width == height && input.height >= input.width -> {
            // wider than tall
            resWidth = input.width.toFloat()
            resHeight =
                (input.width.toFloat() / width * height)
                    .coerceAtMost(input.height.toFloat())
            x = 0
            y = (point.y * (input.height - resHeight)).toInt()
        }
        else -> return input
    }

    // Returns a new bitmap that covers only the computed window of the input.
    return Bitmap.createBitmap(input, x, y, resWidth.toInt(), resHeight.toInt())
}

fun RecyclerView.preloadImagesOnScroll() {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val adapter = recyclerView.adapter
            val layoutManager = recyclerView.layoutManager
            // Only items held by a CyreZaAdapter are preloaded.
            if (adapter == null || adapter !is CyreZaAdapter<*, *, *>) return
            if (layoutManager != null && layoutManager is LinearLayoutManager) {
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                // There must be two items after the last visible one. With 10 items, a last
                // visible position of 7 preloads items 8 and 9, while position 8 preloads nothing.
                if (lastVisiblePosition >= 0 && lastVisiblePosition < adapter.items.size - 2) {
                    (adapter.items[lastVisiblePosition + 1] as? RecyclerViewItem)?.preloadImages(
                        context
                    )
                    (adapter.items[lastVisiblePosition + 2] as? RecyclerViewItem)?.preloadImages(
                        context
                    )
                }
            }
            val nextContentItems = adapter.items.filterIsInstance<RecyclerViewItem>()
            nextContentItems.forEach {
            }
        }
    })
}

/**
 * Runs one preloadImages call for each RecyclerViewItem in the adapter, and does nothing without a
 * CyreZaAdapter.
 */
fun RecyclerView.preloadAllImages() {
    val adapter = adapter ?: return
    if (adapter !is CyreZaAdapter<*, *, *>) return
    adapter.items.filterIsInstance<RecyclerViewItem>().forEach {
        it.preloadImages(context)
    }
}
