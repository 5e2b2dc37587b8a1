/*
 * Shows a remote image for an Image component. From the declared sizes, it picks the smallest one
 * that covers the view. Setup defers its work to view.post, then applies the max bounds and a
 * scale type. It then takes the measured or computed view size and asks Coil to load the chosen
 * URL into the view.
 */
package io.fenteno.views.template.children

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import coil.Coil
import coil.request.ImageRequest
import io.fenteno.common.isTV
import io.fenteno.views.computeHeight
import io.fenteno.views.computeWidth
import io.fenteno.views.template.models.Image
import io.fenteno.views.template.models.ImageSize

internal class ImageView(override val context: Context, override val component: Image) : ChildView<Image>(context, component) {

    override val view: android.widget.ImageView =
        if (context.isTV()) android.widget.ImageView(context) else AppCompatImageView(context)

    /**
     * Keeps only sizes whose width and height are both known and at least the target. It then
     * picks the lowest height when the target is wider than tall, and the lowest width otherwise.
     * For example, a 300x200 target with sizes 320x240 and 640x480 gives the 320x240 URL. It falls
     * back to imageUrl when sizes is null, when no size qualifies, or when the chosen size has a
     * null url.
     */
    private fun getImageUrl(width: Int, height: Int): String? {

        component.sizes?.let { sizes ->
            val expectedSizes = mutableListOf<ImageSize>()
            sizes.forEach { size ->
                if (size.width != null && size.width!! >= width && size.height != null && size.height!! >= height) {
                    expectedSizes.add(size)
                }
            }

            return expectedSizes.sortedBy {
                if (width > height) {
                    it.height
                } else {
                    it.width
                }
            }.firstOrNull()?.url ?: component.imageUrl
        } ?: run {
            return component.imageUrl
        }
    }

    override fun setup(parent: ViewGroup) {
        super.setup(parent)

        view.post {
            if (componentMaxHeight > 0) {
                view.maxHeight = componentMaxHeight
            }

            if (componentMaxWidth > 0) {
                view.maxWidth = componentMaxWidth
            }

            view.adjustViewBounds = true

            // The component's own contentMode overrides the style's; a null or unknown mode falls
            // back to CENTER_CROP, the same as crop and fill.
            val contentMode = component.contentMode ?: component.style().contentMode

            view.scaleType = when(contentMode) {
                "center" -> android.widget.ImageView.ScaleType.CENTER_INSIDE
                "fit" -> android.widget.ImageView.ScaleType.FIT_CENTER
                "crop" -> android.widget.ImageView.ScaleType.CENTER_CROP
                "fill" -> android.widget.ImageView.ScaleType.CENTER_CROP
                else -> android.widget.ImageView.ScaleType.CENTER_CROP
            }

            // The measured size is preferred, and the style width or height is computed only when
            // layout has not produced a positive value yet.
            val viewWidth = if (view.measuredWidth > 0)  view.measuredWidth else view.computeWidth(component.style().width, -1)
            val viewHeight = if (view.measuredHeight > 0)  view.measuredHeight else view.computeHeight(component.style().height, -1)

            Coil.imageLoader(view.context).enqueue(
                ImageRequest.Builder(view.context)
                    .data(getImageUrl(viewWidth, viewHeight))
                    .target(view)
                    .build()
            )
        }
    }
}
