/*
 * Renders a centered in-app notification card in Compose, with the title above the content text
 * and then, depending on the inputs, a competition icon, a 16:9 image, or nothing more. The `when`
 * checks `competitionId` before `imageUrl`, so a valid competition id wins even when an image URL
 * is also supplied. All three branches repeat the same title and content block with the same
 * styles and spacing. Only the trailing element and the gap before it differ between branches.
 */
package com.belderex.notifications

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belderex.ui.basics.FocusImage
import com.belderex.ui.basics.competitionIcon
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * With the defaults (`competitionId` -1 and an empty `imageUrl`) the card falls through to the
 * text-only branch. For example, `competitionId = 5` with `imageUrl = "a.jpg"` shows the icon and
 * never the image.
 */
@Composable
fun DefaultInAppNotificationView(
    title: String,
    content: String,
    imageUrl: String = "",
    competitionId: Int = -1,
    offset: PointF = PointF(0f, 0f),
) {
    val dpState = remember {
        mutableStateOf(0.dp)
    }
    val density = LocalDensity.current
    Box(contentAlignment = Alignment.Center) {
        Box(modifier = Modifier.onSizeChanged {
            dpState.value = with(density) { it.width.toDp() }.value.dp
        }, contentAlignment = Alignment.Center) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                // Branch order sets the precedence. Only the first matching case renders, so the
                // image is reachable only when `competitionId` is exactly -1.
                when{
                    // -1 is the only value treated as "no competition". Any other id, including 0
                    // or other negative numbers, takes the icon branch.
                    competitionId != -1 ->{
                        Text(
                            text = title, modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = CyreZaTheme.typography.headingSmall
                        )
                        // The 4dp gap between title and content is the same in every branch, which
                        // keeps the text block looking identical whatever follows it.
                        Spacer(modifier = Modifier.size(4.dp))
                        Text(
                            text = content, modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = CyreZaTheme.typography.paragraphMedium
                        )
                        Spacer(modifier = Modifier.size(16.dp))
                        // The icon is a fixed 48dp square. The 16dp spacer plus 8dp top padding
                        // put 24dp between the content text and the icon, and 24dp bottom padding
                        // closes the card.
                        competitionIcon(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = 8.dp, bottom = 24.dp)
                                .size(48.dp),
                            competitionId = competitionId
                        )
                    }
                    // `isNotBlank` treats a URL made only of whitespace like an empty one, so that
                    // case falls to the text-only branch.
                    imageUrl.isNotBlank() ->{
                        Text(
                            text = title, modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = CyreZaTheme.typography.headingSmall
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        Text(
                            text = content, modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = CyreZaTheme.typography.paragraphMedium
                        )
                        Spacer(modifier = Modifier.size(16.dp))
                        // The width fills the card and the height follows from 16:9. For example,
                        // a 320dp-wide card gives a 180dp-tall image. `Crop` fills that box, and
                        // `clip` rounds it to 8dp corners.
                        FocusImage(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(16f / 9f)
                                .clip(RoundedCornerShape(8.dp)),
                            model = imageUrl,
                            contentDescription = "",
                            contentScale = ContentScale.Crop,
                            // drawable resources for the loading and error states
                            placeholder = 2131231225,
                            error = 2131231224
                        )
                    }
                    else -> {
                        // Unlike the other two branches, this one adds no trailing spacer, so the
                        // card ends directly after the content text.
                        Text(
                            text = title, modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = CyreZaTheme.typography.headingSmall
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        Text(
                            text = content, modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = CyreZaTheme.typography.paragraphMedium
                        )
                    }
                }
            }
        }
    }
}
