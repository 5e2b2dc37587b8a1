/*
 * Renders one news entry inside a Glance app widget, as either a compact layout with a full-width
 * 75 dp image above the text or a full-size layout with a 64 dp square image beside it. The public
 * entry point resolves a placeholder drawable and hands it to the chosen layout, together with the
 * image manager and the map of thumbnail paths. Each layout looks up the path by newsId, decodes
 * it through the manager and crops the result around the item's focus point. If nothing is
 * decoded, it shows the placeholder instead. Tapping the entry starts an activity built from the
 * same data.
 */
package com.belderex.ui.composables.news

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.GlanceModifier
import androidx.glance.text.Text
import com.belderex.core.base.util.cropToFocus
import com.belderex.domain.WidgetImageManager
import com.belderex.ui.actioncallbacks.createNewsWidgetIntent
import com.belderex.ui.composables.toGlanceTextStyle
import com.belderex.ui.model.WidgetNewsData
import com.belderex.ui.theme.CyrezaGlanceTheme
import com.belderex.widget.ui.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * Only the layout and crop size depend on compact; data, manager and thumbnails pass through
 * unchanged, and useAltPlaceholder only selects which of two drawables serves as the fallback
 * image.
 */
@Composable
fun WidgetNewsItem(
    compact: Boolean,
    useAltPlaceholder: Boolean = false,
    data: WidgetNewsData,
    imageManager: WidgetImageManager<WidgetNewsData>,
    thumbnails: Map<Int, String>
) {
    // getDrawable returns a nullable Drawable, and both layouts force-unwrap it when no bitmap was
    // decoded, so the selected resource must resolve whenever a thumbnail is missing.
    val errorPicture = if (useAltPlaceholder) {
        ResourcesCompat.getDrawable(LocalContext.current.resources, R.drawable.widget_news_placeholder_alt, null)
    } else {
        ResourcesCompat.getDrawable(LocalContext.current.resources, R.drawable.widget_news_placeholder, null)
    }

    if (compact) {
        WidgetNewsItemCompact(data, errorPicture, imageManager, thumbnails)
    } else {
        WidgetNewsItemFullSize(data, errorPicture, imageManager, thumbnails)
    }
}

@Composable
private fun WidgetNewsItemCompact(
    data: WidgetNewsData,
    errorPicture: Drawable?,
    manager: WidgetImageManager<WidgetNewsData>,
    thumbnails: Map<Int, String>
) {
    // The whole column is the click target, so a tap on the image or on either text line starts
    // the same activity.
    Column(
        modifier = GlanceModifier
            .fillMaxWidth()
            .clickable(
                actionStartActivity(
                    createNewsWidgetIntent(data)
                )
            )
    ) {
        // Load bitmap (used by glance image)
        val bitmap = manager.decodeSampledBitmap(thumbnails[data.newsId])

        // The widget's current width is read as a dp value and truncated to Int, e.g. 250.6 dp
        // becomes 250, which the crop helper then reduces by 30.
        val fallbackWidth =
            LocalSize.current.width
                .value
                .toInt()
        // A decoded bitmap is cropped around the item's own focus point; otherwise the placeholder
        // is turned into a bitmap and cropped to the same size around the fixed point (0.5, 0.5).
        val thumbnailBitmap = bitmap?.let {
            it.cropToFocusWidthMinus30(data.focusX, data.focusY, fallbackWidth)
        } ?: run {
            errorPicture!!.toBitmap().cropToFocusWidthMinus30(
                0.5f,
                0.5f,
                fallbackWidth
            )
        }

        // The test uses bitmap rather than thumbnailBitmap because the latter is never null; Crop
        // fills the 75 dp box with a real thumbnail, while Fit keeps the whole placeholder
        // visible.
        val imageScalingMode = if (bitmap != null) {
            ContentScale.Crop
        } else {
            ContentScale.Fit
        }

        Image(
            provider = ImageProvider(thumbnailBitmap),
            contentDescription = "",
            modifier = GlanceModifier
                .height(75.dp)
                .fillMaxWidth(),
            contentScale = imageScalingMode
        )

        Column {

            // Without a subtitle, the title is shown in the subtitle style
            val titleStyle = if (!data.kicker.isNullOrEmpty()) {
                CyreZaTheme.typography.headingSmall.toGlanceTextStyle(
                    color = CyrezaGlanceTheme.colors.titleText
                )
            } else {
                CyreZaTheme.typography.paragraphSmall.toGlanceTextStyle(
                    color = CyrezaGlanceTheme.colors.subtitleText
                )
            }

            // With a subtitle the title gets one line, leaving room for up to two subtitle lines;
            // without one it may wrap to two.
            Text(
                text = data.title,
                style = titleStyle,
                maxLines = if (!data.kicker.isNullOrEmpty()) 1 else 2
            )

            // isNullOrEmpty treats null and "" alike, so an empty kicker produces no second text
            // line and the single-line title rule above does not apply.
            if (!data.kicker.isNullOrEmpty()) {
                Text(
                    text = data.kicker,
                    style = CyreZaTheme.typography.paragraphSmall.toGlanceTextStyle(
                        color = CyrezaGlanceTheme.colors.subtitleText
                    ),
                    maxLines = 2
                )
            }
        }
    }
}

/**
 * The image sits to the left of a padded text column and is vertically centred with it; the whole
 * row is the click target.
 */
@Composable
private fun WidgetNewsItemFullSize(
    data: WidgetNewsData,
    errorPicture: Drawable?,
    manager: WidgetImageManager<WidgetNewsData>,
    thumbnails: Map<Int, String>
) {
    Row(
        modifier = GlanceModifier
            .clickable(
                actionStartActivity(
                    createNewsWidgetIntent(data)
                )
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.Vertical.CenterVertically
    ) {

        // Load bitmap (used by glance image)
        val bitmap = manager.decodeSampledBitmap(thumbnails[data.newsId])

        // Unlike the compact layout, the placeholder is shown uncropped; only a decoded bitmap is
        // cropped, to 64 by 64 around the item's focus point.
        val thumbnailBitmap = bitmap?.let {
            it.cropToFocusSquare64(data.focusX, data.focusY)
        } ?: run {
            errorPicture!!.toBitmap()
        }

        val imageScalingMode = if (bitmap != null) {
            ContentScale.Crop
        } else {
            ContentScale.Fit
        }

        Image(
            provider = ImageProvider(thumbnailBitmap),
            contentDescription = "",
            modifier = GlanceModifier.size(64.dp),
            contentScale = imageScalingMode
        )

        Column(
            modifier = GlanceModifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.Horizontal.Start
        ) {

            // Without a subtitle, the title is shown in the subtitle style
            val titleStyle = if (!data.kicker.isNullOrEmpty()) {
                CyreZaTheme.typography.headingSmall.toGlanceTextStyle(
                    color = CyrezaGlanceTheme.colors.titleText
                )
            } else {
                CyreZaTheme.typography.paragraphSmall.toGlanceTextStyle(
                    color = CyrezaGlanceTheme.colors.subtitleText
                )
            }

            // Same line budget as the compact layout: one title line when a kicker follows,
            // otherwise two.
            Text(
                text = data.title,
                style = titleStyle,
                maxLines = if (!data.kicker.isNullOrEmpty()) 1 else 2
            )

            if (!data.kicker.isNullOrEmpty()) {
                Text(
                    text = data.kicker,
                    style = CyreZaTheme.typography.paragraphSmall.toGlanceTextStyle(
                        color = CyrezaGlanceTheme.colors.subtitleText
                    ),
                    maxLines = 2
                )
            }
        }
    }
}

/**
 * The 64 by 64 target matches the 64 dp image box in the full-size layout.
 */
private fun Bitmap.cropToFocusSquare64(focusX: Float, focusY: Float) =
    this.cropToFocus(PointF(focusX, focusY), 64, 64)

// Leaves a 30 px margin off the given width and uses a fixed height of 75
private fun Bitmap.cropToFocusWidthMinus30(
    focusX: Float,
    focusY: Float,
    width: Int
) =
    this.cropToFocus(PointF(focusX, focusY), width - 30, 75)
