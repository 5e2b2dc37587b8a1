/*
 * Renders one vertical news card as layered boxes: a thumbnail or black fill at the bottom, then
 * optionally a live video surface, then optionally a gradient with the title. Later children in
 * the Box draw on top of earlier ones, so the order of these blocks sets what covers what. Video
 * needs isTitleHidden to be true and the title needs it to be false, so the two are never shown
 * together. The caller owns the ExoPlayer and decides when it plays; this composable only attaches
 * a surface to it.
 */
package com.cyreza.core.news.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.compose.PlayerSurface
import androidx.media3.ui.compose.SURFACE_TYPE_SURFACE_VIEW
import androidx.media3.ui.compose.modifiers.resizeWithContentScale
import androidx.media3.ui.compose.state.rememberPresentationState
import coil.compose.AsyncImage
import com.cyreza.core.news.ui.model.NewsCardUIState
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.noRippleClickable

/**
 * Every parameter has a default, so a bare call gives a large, static, untitled card whose click
 * does nothing.
 */
@Composable
fun VerticalVideoNewsCard(
    state: NewsCardUIState,
    player: ExoPlayer? = null,
    isPlaying: Boolean = false,
    isTitleHidden: Boolean = true,
    isLarge: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The large size is a fixed 225 by 400 dp box, which ignores the width the parent offers.
    val cardSize = if (isLarge) {
        Modifier
            .width(225.dp)
            .height(400.dp)
    } else {
        // The small size takes the parent's width and sets height from width divided by the ratio;
        // for example, 158 dp wide gives about 280 dp tall.
        Modifier
            .fillMaxWidth()
            .aspectRatio(0.56333333f)
    }

    // The shadow comes before the clip so it is drawn outside the rounded shape. The clip comes
    // after the border, so the images and video are cut to the same 8 dp corners. Clickable is
    // applied last, so the whole clipped area takes taps.
    Box(
        modifier = cardSize
            .shadow(
                elevation = 4.dp,
                ambientColor = Color(0x14000000),
                spotColor = Color(0x14000000)
            )
            .border(
                width = 1.dp,
                color = CyreZaTheme.colors.border,
                shape = RoundedCornerShape(8.dp)
            )
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick() }
    ) {
        // 썸네일 이미지
        if (state.imageUrl.isNotEmpty()) {
            // The base layer stays under any video, so it shows wherever the surface does not
            // cover the card.
            AsyncImage(
                model = state.imageUrl,
                contentDescription = state.title,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            // 이미지가 없으면 검은 배경
            Box(modifier = Modifier.fillMaxSize().background(Color.Black))
        }

        // 비디오 플레이어
        if (isPlaying && player != null && isTitleHidden) {
            // Presentation state is remembered only while the video branch is in the composition,
            // so it is rebuilt each time playback starts again.
            val presentationState = rememberPresentationState(player)
            var isTitleVisible = remember { mutableStateOf(false) }

            // Crop scaling uses the video size reported by the presentation state, so the video
            // fills the card and any overflow is cut off by the outer clip. Taps on the surface
            // also reach onClick, without a ripple.
            PlayerSurface(
                modifier = Modifier
                    .fillMaxSize()
                    .resizeWithContentScale(ContentScale.Crop, presentationState.videoSizeDp)
                    .noRippleClickable {
                        isTitleVisible.value = !isTitleVisible.value
                        onClick() // TODO: onDoubleTap, onTap 구분
                    },
                player = player,
                surfaceType = SURFACE_TYPE_SURFACE_VIEW
            )

            // 비디오가 준비되기 전 썸네일 이미지를 커버로 표시
            if (presentationState.coverSurface) {
                // While coverSurface is true, the thumbnail is drawn again above the surface, so a
                // blank or stale frame is not shown before the first video frame.
                if (state.imageUrl.isNotEmpty()) {
                    AsyncImage(
                        model = state.imageUrl,
                        contentDescription = state.title,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Box(modifier = Modifier.matchParentSize().background(Color.Black))
                }
            }
        }

        // 하단 타이틀 영역
        if (state.title.isNotEmpty() && !isTitleHidden) {
            // TODO: 그라데이션 구현 테스트 필요 - mergin 스크롤 형태
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(100.dp)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                Color(0x94121212),
                                Color(0xD6121212)
                            ),
                            startY = 0f,
                            endY = Float.POSITIVE_INFINITY
                        )
                    )
            )
            // The gradient box is drawn first and the text box after it, so the title sits on the
            // darkened 100 dp strip at the bottom.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .padding(8.dp)
            ) {
                // Long titles are cut to two lines and end with an ellipsis.
                Text(
                    text = state.title,
                    color = CyreZaTheme.colors.textPrimary,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = CyreZaTheme.typography.title
                )
            }
        }
    }
}
