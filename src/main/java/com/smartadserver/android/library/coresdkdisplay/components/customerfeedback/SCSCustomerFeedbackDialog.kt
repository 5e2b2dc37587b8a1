package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback

/**
 * Interface for the Customer Feedback dialog
 *
 */
internal interface SCSCustomerFeedbackDialog {

    /**
     * Sets the dialog listener
     *
     * @param listener the dialog listener
     */
    fun setListener(listener: CustomerFeedbackDialogListener)

    /**
     * Shows the dialog
     */
    fun show()

    /**
     * Listener for the customer feedback dialog
     */
    interface CustomerFeedbackDialogListener {

        /**
         * Called when the reason dialog is closed
         *
         * @param selectedReason the reason selected by the user
         */
        fun onReasonSelected(selectedReason: SCSCustomerFeedbackReason?)
    }
}
