/*
 * Declares one operation that sends a customer feedback message, together with structured log
 * nodes, to remote logging.
 */
package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback.remotelogger

import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.node.SCSLogNode

interface SCSCustomerFeedbackRemoteLogger {
    fun log(message: String, nodes: List<SCSLogNode>)
}
