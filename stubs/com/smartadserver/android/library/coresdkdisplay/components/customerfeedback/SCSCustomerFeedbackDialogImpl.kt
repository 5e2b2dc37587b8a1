// Stand-in for the Equativ (Smart AdServer) display SDK core (com.smartadserver.android.library), which no registry serves: called members only; it sends no logs and serves no ads.
package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback

import android.app.AlertDialog
import android.content.Context

/** Lists the feedback reasons; choosing one reports it, cancelling reports none. */
internal class SCSCustomerFeedbackDialogImpl(
    private val context: Context,
    private val reasons: List<SCSCustomerFeedbackReason>,
    private val frameworkVersionString: String,
) : SCSCustomerFeedbackDialog {
    private var listener: SCSCustomerFeedbackDialog.CustomerFeedbackDialogListener? = null

    override fun setListener(listener: SCSCustomerFeedbackDialog.CustomerFeedbackDialogListener) {
        this.listener = listener
    }

    override fun show() {
        AlertDialog.Builder(context)
            .setTitle("Report this ad")
            .setItems(reasons.map { it.message }.toTypedArray()) { _, which -> listener?.onReasonSelected(reasons[which]) }
            .setOnCancelListener { listener?.onReasonSelected(null) }
            .show()
    }
}
