/*
 * Draws a content-ad slot whose look depends on the cached ad state: a live Android view, a
 * loading shimmer, a not-available message, or an empty zero-height box. ContentAdView centres the
 * slot in a full-width row, sizes it from the state's margins, width and height, and fills it with
 * the theme's ad background. Placeholder is a separate composable that shows the given text
 * rotated and enlarged on a colour chosen by light or dark theme.
 */
package com.cyreza.ads.ui.components

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.belderex.core.R
import com.belderex.core.base.util.ui.removeFromParent
import com.belderex.ui.list_items.ads.ContentAdShimmer
import com.cyreza.ads.ui.model.ContentAdCache
import com.cyreza.ads.ui.model.ContentAdUIState
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun ContentAdView(modifier: Modifier = Modifier, state: ContentAdUIState) {

    // Detaches the cached ad view from any previous parent before handing it to AndroidView
    fun createAdView(context: Context): View {
        // The cast holds only because this is called from the Ad branch below; any other cache
        // state would throw ClassCastException.
        val adView = (state.adCache as ContentAdCache.Ad).view
        adView.removeFromParent()
        return adView
    }

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // NoAd takes no space, so the slot, its margins and its background all disappear; every
        // other state reserves the full sized box.
        if (state.adCache !is ContentAdCache.NoAd) {
            Box(
                modifier = modifier
                    .padding(top = state.marginTop.dp, bottom = state.marginBottom.dp)
                    .let {
                        // A width of -1 means full width; any other value is taken as dp, so 300
                        // gives a 300 dp wide slot.
                        if (state.width == -1) {
                            it.fillMaxWidth()
                        } else {
                            it.width(state.width.dp)
                        }
                    }
                    .height(state.height.dp)
                    .background(CyreZaTheme.colors.adBackground),
                contentAlignment = Alignment.TopStart
            ) {
                when (state.adCache) {
                    is ContentAdCache.Ad -> {
                        // AndroidView calls the factory when it first enters composition and keeps
                        // that view across recompositions.
                        AndroidView(factory = { context -> createAdView(context) })
                    }
                    ContentAdCache.Loading -> {
                        // The slot height is passed on as the shimmer type.
                        ContentAdShimmer(type = state.height)
                    }
                    else -> {
                        // Reached for any state that is not Ad, Loading or NoAd; the message is
                        // centred and drawn at 56 percent opacity.
                        Text(
                            text = stringResource(R.string.ad_not_available),
                            modifier = Modifier
                                .align(Alignment.Center)
                                .alpha(0.56f),
                            color = MaterialTheme.colors.onSurface
                        )
                    }
                }
            }
        } else {
            Box(modifier = Modifier.height(0.dp))
        }
    }
}

@Composable
internal fun Placeholder(modifier: Modifier = Modifier, text: String) {
    val colors = MaterialTheme.colors
    Box(
        modifier = modifier
            .background(
                color = if (colors.isLight) Color(0xFF9133EA) else Color(0xFFC184FC),
            )
            .clip(RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .rotate(-10f)
                    .scale(1.4f),
                text = "${text},".take(50),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                color = if (colors.isLight) Color(0xFFFACA20) else Color(0xFFFFECA5)
            )
        }
    }
}
