/*
 * Inflates the customer feedback button layout into this RelativeLayout and exposes it through
 * SCSCustomerFeedbackButton. getView returns the container itself, and setClickListener forwards
 * the listener to the inner button found by id.
 */
package com.smartadserver.android.library.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.smartadserver.android.library.R
import com.smartadserver.android.library.coresdkdisplay.components.customerfeedback.SCSCustomerFeedbackButton

/**
 * Customer Feedback button implementation
 */
class SASCustomerFeedbackButtonView: RelativeLayout, SCSCustomerFeedbackButton {

    private val view: View

    // ----------------------------------
    // Constructor
    // ----------------------------------

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.customer_feedback_button_view, this)

        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        // The interface's view is this whole container, not the inner button.
        view = this
    }

    // ----------------------------------
    // SCSCustomerFeedbackButton implementation
    // ----------------------------------

    override fun getView() = view

    override fun setClickListener(clickListener: OnClickListener?) {
        // If the layout holds no view with this id the call is skipped; passing null clears any
        // listener already set.
        findViewById<View>(R.id.customer_feedback_button)?.setOnClickListener(clickListener)
    }

}
