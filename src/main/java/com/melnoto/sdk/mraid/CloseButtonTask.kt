package com.melnoto.sdk.mraid

import android.view.View

import java.util.TimerTask

/**
 * Timer task that shows the close button of an MRAID view on the view's handler.
 *
 * @param mraidView The MRAID ad view whose close button should be shown.
 */
class CloseButtonTask(val mraidView: MraidBaseView) : TimerTask() {
    /**
     * TimerTask runs on the timer's thread, so the view change is posted to the view's handler.
     */
    override fun run() {
        mraidView.handler.post {
            showCloseButton(mraidView)
        }
    }

    companion object {
        /**
         * Makes the close button visible.
         *
         * @param ad The MRAID ad view containing the close button.
         */
        private fun showCloseButton(ad: MraidBaseView) {
            // When closeButton is null, nothing happens.
            ad.closeButton?.visibility = View.VISIBLE
        }
    }
}
