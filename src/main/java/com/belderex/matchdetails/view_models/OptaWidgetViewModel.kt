package com.belderex.matchdetails.view_models

import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Hands the live-animation web view between its card and the full-screen fragment. lock is true
 * while the full-screen fragment holds the view; on false the card takes it back.
 */
class OptaWidgetViewModel : ViewModel() {
    var webView: WebView? = null
    var url: String? = null
    val lock = MutableLiveData(false)
}
