package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback.remotelogger

interface SCSCustomerFeedbackRemoteLogger {
    /**
     * Sends one feedback message along with its list of nodes.
     */
    fun log(message: String, nodes: List<String>)
}
