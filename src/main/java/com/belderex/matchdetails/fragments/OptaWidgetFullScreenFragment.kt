package com.belderex.matchdetails.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belderex.matchdetails.view_models.OptaWidgetViewModel

/**
 * Shows the live-animation web view of the match card full screen. The arguments carry the
 * animation's url ("optaURL"), the orientation it was opened in ("orientation") and whether it
 * plays by itself ("autoPlayOn"). While shown it holds the view model's lock; leaving releases it
 * so the card takes the web view back.
 */
class OptaWidgetFullScreenFragment : Fragment() {

    private lateinit var viewModel: OptaWidgetViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(requireActivity())[OptaWidgetViewModel::class.java]
        val frame = FrameLayout(requireContext())
        val webView = viewModel.webView
        if (webView != null) {
            (webView.parent as? ViewGroup)?.removeView(webView)
            frame.addView(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        } else {
            arguments?.getString("optaURL")?.let { url ->
                val autoPlay = arguments?.getBoolean("autoPlayOn") == true
                frame.addView(android.webkit.WebView(requireContext()).apply {
                    loadUrl(if (autoPlay) "$url&autoplay" else url)
                })
            }
        }
        viewModel.lock.value = true
        return frame
    }

    override fun onDestroyView() {
        (viewModel.webView?.parent as? ViewGroup)?.removeView(viewModel.webView)
        viewModel.lock.value = false
        super.onDestroyView()
    }
}
