package com.belderex.repositories

import com.belderex.models.videos.VideoResponse
import io.reactivex.Single

/** The video details of one video. */
interface VideoRepository {
    fun getVideoItems(videoId: Int): Single<VideoResponse>
}
