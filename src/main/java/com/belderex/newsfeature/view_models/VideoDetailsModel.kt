package com.belderex.newsfeature.view_models

import android.app.Application
import android.util.Log
import android.webkit.WebView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belderex.AppModule
import com.belderex.Constants.DATA_API
import com.belderex.core.CyreZaAndroidViewModel
import com.belderex.core.remote.CyreZaRemoteService
import com.belderex.core.util.Resource
import com.belderex.models.videos.VideoDetails
import com.belderex.repositories.VideoUseCase

import io.reactivex.disposables.Disposable

class VideoDetailsModel @JvmOverloads constructor(application: Application,
private val remoteService: CyreZaRemoteService = AppModule.getRemoteService()) : CyreZaAndroidViewModel(application) {
    private var subscription: Disposable? = null
    private val detailsSource = VideoUseCase(remoteService.getApi(DATA_API))
    var webView: WebView? = null

    private val videoDetails = MutableLiveData<Resource<List<VideoDetails>>>()

    /** The sections of the video page (player, related videos, odds, ads) with their load state. */
    val videoDetailsList: LiveData<Resource<List<VideoDetails>>> get() = videoDetails

    /** Set by the first load, so a model kept across a configuration change does not load again. */
    var firstLoad = false
        private set

    init {
        // Paired with the unregister in onCleared.
        register(videoDetails)
    }

    /**
     * Loads the page of [videoId]; the list stays on screen as LOADING until the answer replaces
     * it. [origin] names the caller in the log.
     */
    fun loadVideoResponse(videoId: Int, origin: String = "") {
        Log.d("LoadingVideo", "loadVideoResponse($videoId) from $origin")
        firstLoad = true
        subscription?.dispose()
        videoDetails.value = Resource.loading(videoDetails.value?.data)
        subscription = detailsSource.getVideoItems(videoId).subscribe(
            { videoDetails.value = Resource.success(it.items) },
            { videoDetails.value = Resource.error(it, videoDetails.value?.data) }
        )
    }

    fun refresh(videoId: Int) {
        loadVideoResponse(videoId, "refresh")
    }

    /**
     * Releases the web view and the subscription, then undoes the registration made in init.
     */
    override fun onCleared() {
        super.onCleared()
        webView?.destroy()
        subscription?.dispose()
        unregister(videoDetails)
    }
}
