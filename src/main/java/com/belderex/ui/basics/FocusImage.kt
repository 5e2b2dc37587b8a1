package com.belderex.ui.basics

import android.graphics.PointF
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import coil.request.ImageRequest
import com.belderex.ui.list_items.news.NewsImageFocusTransformation

/**
 * A Coil image cropped around a focus point (fractions 0..1, default the middle) to its measured
 * size, with optional placeholder and error drawables (0 = none). The image comes from whichever
 * of model/url/image/imageUrl the caller names; the other parameters likewise take the names
 * the callers use.
 */
@Composable
fun FocusImage(
    modifier: Modifier = Modifier,
    model: Any? = null,
    url: String? = null,
    image: String? = null,
    imageUrl: String? = null,
    imageFocus: PointF? = null,
    focus: PointF? = null,
    focusPoint: PointF? = null,
    contentDescription: String = "",
    alt: String = contentDescription,
    contentScale: ContentScale = ContentScale.Crop,
    placeholder: Int = 0,
    placeholderId: Int = placeholder,
    defaultviewerDrawable: Int = placeholderId,
    error: Int = 0,
    errorId: Int = error,
    fallback: Int = errorId,
    defaultDrawable: Int = fallback,
) {
    val data = model ?: url ?: image ?: imageUrl
    val point = imageFocus ?: focus ?: focusPoint ?: PointF(0.5f, 0.5f)
    var size by remember { mutableStateOf(IntSize.Zero) }
    val builder = ImageRequest.Builder(LocalContext.current).data(data)
    if (defaultviewerDrawable != 0) builder.placeholder(defaultviewerDrawable)
    if (defaultDrawable != 0) builder.error(defaultDrawable)
    if (size.width > 0 && size.height > 0) {
        builder.transformations(NewsImageFocusTransformation(point, size.width, size.height))
    }
    AsyncImage(
        model = builder.build(),
        contentDescription = alt,
        modifier = modifier.onSizeChanged { size = it },
        contentScale = contentScale,
    )
}

/** [FocusImage] under the name and parameter names the breaking-news card uses. */
@Composable
fun focusImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    focusPoint: PointF,
    placeholderRes: Int = 0,
    errorRes: Int = 0,
) = FocusImage(modifier = modifier, imageUrl = imageUrl, focusPoint = focusPoint, placeholder = placeholderRes, error = errorRes)
