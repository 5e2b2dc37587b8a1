/*
 * Shows a horizontal row of video news cards and drives one shared, muted, looping ExoPlayer that
 * is attached to at most one card at a time. Scrolling changes a derived visible index, and a
 * launched effect turns that index into a new media item on the shared player and a new
 * videoIndex. The row reads videoIndex so that only the matching card receives the player. The
 * player is created after first composition, paused and resumed with the lifecycle, and released
 * on lifecycle destroy or when the composable leaves composition.
 */
package com.cyreza.core.news.ui.components

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.belderex.core.stringOrEmpty
import com.cyreza.core.news.ui.model.NewsCardUIState
import com.cyreza.core.news.ui.model.VideoNewsCategoryUiState
import timber.log.Timber

@Composable
fun HorizontalVideoNewsCategory(
    state: VideoNewsCategoryUiState,
    onClick: (NewsCardUIState) -> Unit = {},
) {
    val listState = rememberLazyListState()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // The value -1 means no card is playing. The holder itself is passed to addVideoItems, so each
    // item reads it and recomposes when the playing card changes.
    val videoIndexState = remember { mutableIntStateOf(-1) }
    var videoIndex by videoIndexState
    // Kept as state so that cards recompose when the player is created or released.
    val playerStateHolder = remember { mutableStateOf<ExoPlayer?>(null) }
    var playerState by playerStateHolder

    // Consumes the leftover horizontal scroll so it is not handed on to parents.
    val horizontalScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Only the x leftover is claimed; the y leftover is reported as unconsumed, so it
             * still reaches parents.
             */
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource,
            ): Offset = Offset(available.x, 0f)
        }
    }

    // remember keeps one lambda across recompositions, bound to the context from the first
    // composition.
    val createPlayer = remember { { createVideoPlayer(context) } }

    // derivedStateOf re-evaluates when the list layout or videoIndex changes, but notifies readers
    // only when the resulting index differs. Scrolling a few pixels within the same card therefore
    // does not restart the switching effect.
    val visibleIndex by remember {
        derivedStateOf { findMostVisibleIndex(listState, videoIndex) }
    }

    // The null check keeps an existing player instead of building a second one.
    LaunchedEffect(Unit) {
        if (playerState == null) {
            playerState = createPlayer()
        }
    }
    // The observer is created once per lifecycleOwner. Reading through this updated state gives it
    // the latest autoplay flag without re-registering.
    val currentIsAutoPlayOn by rememberUpdatedState(state.isAutoPlayOn)
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    playerState?.pause()
                }

                Lifecycle.Event.ON_RESUME -> {
                    // Playback resumes only if some card was already selected and autoplay is
                    // still on.
                    if (videoIndex >= 0 && currentIsAutoPlayOn) {
                        playerState?.play()
                    }
                }

                Lifecycle.Event.ON_DESTROY -> {
                    // After this, playerState is null, so the release in onDispose does nothing.
                    playerState?.release()
                    playerState = null
                    videoIndex = -1
                }

                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Leaving composition releases the player even while the lifecycle is alive.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            playerState?.release()
            playerState = null
        }
    }

    // Each change of the visible index or the autoplay flag cancels the previous run and starts
    // this block again.
    LaunchedEffect(visibleIndex, state.isAutoPlayOn) {
        val targetIndex = visibleIndex
        // With autoplay off, playback stops and the index resets to -1, so no card gets the
        // player. With autoplay on but an index of -1 or past the end, the current video is left
        // untouched.
        if (!state.isAutoPlayOn || targetIndex !in state.items.indices) {
            if (!state.isAutoPlayOn && playerState != null) {
                playerState?.stop()
                videoIndex = -1
            }
            return@LaunchedEffect
        }

        // The same card is already loaded, so reloading it would restart the clip.
        if (targetIndex == videoIndex) return@LaunchedEffect

        val item = state.items[targetIndex]
        val video = item.video
        // An item with no video or no URL, or a player that does not exist yet, leaves the current
        // video and videoIndex unchanged. This block runs again only on the next key change.
        if (video?.videoThumbnailUrl != null && playerState != null) {
            Timber.d("Switching to video at index $targetIndex")
            // autoPlayDuration is in seconds. For example, 5 becomes 5000 ms, and the item is
            // clipped to its first 5 s, which REPEAT_MODE_ALL then loops. A value of 0 or below
            // plays the whole item.
            val durationMs = video.autoPlayDuration * 1000L
            val mediaItem = if (durationMs > 0L) {
                MediaItem.Builder()
                    .setUri(video.videoThumbnailUrl.stringOrEmpty())
                    .setClippingConfiguration(
                        MediaItem.ClippingConfiguration.Builder()
                            .setStartPositionMs(0L)
                            .setEndPositionMs(durationMs)
                            .build(),
                    )
                    .build()
            } else {
                MediaItem.fromUri(video.videoThumbnailUrl.stringOrEmpty())
            }

            // The player stops before the new item is set. playWhenReady makes playback start on
            // its own once enough has buffered.
            playerState?.apply {
                stop()
                setMediaItem(mediaItem)
                prepare()
                playWhenReady = true
            }
            // The index is updated only after the switch, which hands the player to this card in
            // addVideoItems.
            videoIndex = targetIndex
        }
    }

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .nestedScroll(connection = horizontalScrollConnection),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        addVideoItems(
            items = state.items,
            isAutoPlayOn = state.isAutoPlayOn,
            currentVideoIndex = videoIndexState,
            player = playerStateHolder,
            onClick = onClick,
        )
    }
}

/**
 * Adds one lazy item per news item. Discover items get a placeholder card that never receives the
 * player.
 */
private fun LazyListScope.addVideoItems(
    items: List<NewsCardUIState>,
    isAutoPlayOn: Boolean,
    currentVideoIndex: MutableIntState,
    player: MutableState<ExoPlayer?>,
    onClick: (NewsCardUIState) -> Unit,
) {
    itemsIndexed(items) { index, item ->
        val video = item.video
        if (video?.isDiscover == true) {
            DiscoverPlaceholderCard(
                imageUrl = item.thumbnailImageUrl,
                onClick = { onClick(item) },
            )
        } else {
            // Reading intValue inside the item content makes each item recompose when the playing
            // index changes. Only the current card gets the player; the others get null.
            val isCurrentVideo = index == currentVideoIndex.intValue
            VerticalVideoNewsCard(
                state = item,
                player = if (isCurrentVideo) player.value else null,
                isPlaying = isCurrentVideo,
                isTitleHidden = isAutoPlayOn,
                onClick = { onClick(item) },
            )
        }
    }
}

private fun createVideoPlayer(context: Context): ExoPlayer {
    // Caps video at 146 by 260 pixels, picks the highest supported bitrate within that cap,
    // prefers MP4 and turns tunneling off.
    val trackSelector = DefaultTrackSelector(context).apply {
        parameters = buildUponParameters()
            .setMaxVideoSize(146, 260)
            .setForceHighestSupportedBitrate(true)
            .setPreferredVideoMimeType(MimeTypes.VIDEO_MP4)
            .setTunnelingEnabled(false)
            .build()
    }

    // Short buffers: keep between 500 and 2000 ms, start after 250 ms are buffered, and after 500
    // ms following a rebuffer. The time thresholds take priority over the size thresholds.
    val loadControl = DefaultLoadControl.Builder()
        .setBufferDurationsMs(500, 2000, 250, 500)
        .setPrioritizeTimeOverSizeThresholds(true)
        .build()

    return ExoPlayer.Builder(context)
        .setTrackSelector(trackSelector)
        .setLoadControl(loadControl)
        .build()
        .apply {
            // Volume 0 mutes every clip, and REPEAT_MODE_ALL loops the single media item.
            videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
            volume = 0f
            repeatMode = Player.REPEAT_MODE_ALL
        }
}

/**
 * Index of the item that should play: the first item while the list is at its start,
 * otherwise the item under the viewport center that is at least half visible, falling
 * back to any item that is at least half visible, or -1.
 */
private fun findMostVisibleIndex(
    listState: LazyListState,
    currentVideoIndex: Int,
): Int {
    val layoutInfo = listState.layoutInfo
    val visibleItems = layoutInfo.visibleItemsInfo

    // The caller treats -1 as out of range and switches nothing.
    if (visibleItems.isEmpty()) return -1

    val firstItem = visibleItems.first()
    // Index 0 starting at or after the viewport start means the row is scrolled to its very
    // beginning, so the first card wins whatever is playing.
    if (
        firstItem.index == 0 &&
        firstItem.offset >= layoutInfo.viewportStartOffset
    ) {
        return 0
    }

    // While nothing is playing, the first visible item is chosen without the half-visible check.
    if (currentVideoIndex == -1) {
        return visibleItems.first().index
    }

    // For example, a viewport from 0 to 400 gives a center of 200.
    val viewportCenter = layoutInfo.viewportStartOffset + layoutInfo.viewportSize.width / 2

    // The visible part is clamped to the viewport. For example, an item at offset -60 with size
    // 200 in a 0 to 400 viewport spans 0 to 140, giving 0.7.
    fun visibleFraction(item: LazyListItemInfo): Float {
        val start = maxOf(layoutInfo.viewportStartOffset, item.offset)
        val end = minOf(layoutInfo.viewportEndOffset, item.offset + item.size)
        return (end - start).toFloat() / item.size.toFloat()
    }

    // For example, with the center at 200, an item spanning 120 to 320 that is fully visible is
    // chosen. If the card under the center is less than half visible, the first card that is at
    // least half visible is chosen instead, or -1 if there is none.
    return visibleItems.firstOrNull { item ->
        viewportCenter in item.offset until (item.offset + item.size) && visibleFraction(item) >= 0.5f
    }?.index
        ?: visibleItems.firstOrNull { visibleFraction(it) >= 0.5f }?.index
        ?: -1
}
