/*
 * Draws the body of an in-app notification as a column with a centered title and content, followed
 * by a small resource icon, a wide cropped image, or nothing, depending on which image input was
 * given. The inner box writes its own laid-out height into remembered state each time its size
 * changes. The image helpers come from the shared UI basics and receive placeholder and error
 * drawables or a placeholder flag.
 */
package com.example.notificationfeature.notifications

import android.graphics.PointF
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belderex.ui.R
import com.belderex.ui.basics.defaultNotificationHeadingImg
import com.belderex.ui.basics.img_with_sizing
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * An idRes of -1 and a blank imageUrl are the "no image" values, so the default arguments select
 * the text-only layout.
 */
@Composable
fun DefaultInAppNotificationView(
    title: String,
    content: String,
    imageUrl: String = "",
    idRes: Int = -1,
    position: PointF? = PointF(0f,0f)
) {

    val density = LocalDensity.current
    // Remembered across recompositions so the measured height survives, and it reads 0 dp until
    // the first layout pass reports a size.
    var height by remember { mutableStateOf( 0.dp) }

    Box {
        Box(
            modifier = Modifier
                .onSizeChanged {
                    // onSizeChanged reports pixels, so the density converts them; for example, 300
                    // px at density 2.0 gives 150 dp.
                    height = with(density) {
                        it.height.toDp()
                    }
                }, contentAlignment = Alignment.TopStart
        ) {

            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start)
            {
                // A resource icon takes precedence over an image URL
                if (idRes != -1){
                    Text(text = title, style = CyreZaTheme.typography.titleMedium, modifier = Modifier
                        .fillMaxWidth(), textAlign = TextAlign.Center)
                    Spacer(modifier = Modifier.size(4.dp))
                    Text(text = content, style = CyreZaTheme.typography.bodyMedium, modifier = Modifier
                        .fillMaxWidth(), textAlign = TextAlign.Center)
                    Spacer(modifier = Modifier.size(16.dp))
                    // A fixed 48 dp icon is centred horizontally with extra bottom padding, and
                    // the image URL is passed along too, so the helper receives both sources.
                    img_with_sizing(modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 8.dp, bottom = 24.dp)
                        .size(48.dp), idRes, usePlaceholder = true, imageUrl = imageUrl)

                }else if(imageUrl.isNotBlank()){
                    // Reached only when idRes is -1 and imageUrl contains non-whitespace
                    // characters.
                    Text(text = title, style = CyreZaTheme.typography.titleMedium, modifier = Modifier
                        .fillMaxWidth(), textAlign = TextAlign.Center)
                    Spacer(modifier = Modifier.size(4.dp))
                    Text(text = content, style = CyreZaTheme.typography.bodyMedium, modifier = Modifier
                        .fillMaxWidth(), textAlign = TextAlign.Center)
                    Spacer(modifier = Modifier.size(16.dp))
                    defaultNotificationHeadingImg(modifier= Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f/9f)
                        .clip(shape = RoundedCornerShape(8.dp)),imageUrl, "", ContentScale.Crop,
                        placeholder = R.drawable.image_placeholder, error = R.drawable.image_error)
                }
                else{
                    // This text-only fallback is used with the default arguments and keeps the
                    // same title, 4 dp gap and content as the image branches, but has no trailing
                    // spacer.
                    Text(text = title, style = CyreZaTheme.typography.titleMedium, modifier = Modifier
                        .fillMaxWidth(), textAlign = TextAlign.Center)
                    Spacer(modifier = Modifier.size(4.dp))
                    Text(text = content, style = CyreZaTheme.typography.bodyMedium, modifier = Modifier
                        .fillMaxWidth(), textAlign = TextAlign.Center)
                }
            }
        }
    }


}
