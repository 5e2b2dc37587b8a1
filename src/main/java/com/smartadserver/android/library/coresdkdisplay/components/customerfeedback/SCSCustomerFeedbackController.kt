package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback

/**
 * Contract for a controller that owns the customer feedback button and dialog and reports their
 * events to a listener.
 */
internal interface SCSCustomerFeedbackController {

    /**
     * Listener for receiving callbacks of customer feedback events
     */
    interface SCSCustomerFeedbackControllerListener {

        /**
         * Called when the customer feedback button has been clicked
         */
        fun onCustomerFeedbackButtonClicked()

        /**
         * Called when the customer feedback dialog is closed
         *
         * @param shouldCloseAd whether to close the ad
         */
        fun onCustomerFeedbackDialogClosed(shouldCloseAd: Boolean)
    }
}
