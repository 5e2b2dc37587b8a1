package com.belderex.newsfeature.view_models

import android.app.Application
import android.webkit.WebView

import androidx.lifecycle.e0_2

import com.belderex.core.models.videos.VideoDetails

import data.DetailsSource

import remote.RemoteService

import resource.Resource

import subscription.Subscription

import viewmodel.BaseViewModel

class VideoDetailsModel(application: Application,
private val remoteService: RemoteService) : BaseViewModel(application) {
    private var subscription: Subscription? = null
    private val detailsSource = DetailsSource(remoteService.createApi(0))
    private var webView: WebView? = null

    private val videoDetails = e0_2<Resource<List<VideoDetails>>>()

    init {
        // Paired with the unregister in onCleared.
        register(videoDetails)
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
