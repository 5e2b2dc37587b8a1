/*
 * Wraps a remote logger to send customer feedback messages. By default it builds one with a fixed
 * intake address and source name. The constructor configures the wrapped logger's bounds and level
 * once. Each log call then builds an INFO entry tagged adFeedback and sends it straight away.
 */
package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback.remotelogger

import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.SCSRemoteLog
import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.SCSRemoteLogger
import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.SCSRemoteLoggerInterface
import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.node.SCSLogNode

internal class SCSCustomerFeedbackRemoteLoggerImpl(
    private val remoteLogger: SCSRemoteLoggerInterface = SCSRemoteLogger(
        "https://browser-http-intake.logs.datadoghq.eu/v1/input/YOUR_CLIENT_TOKEN?&service=ad-display-feedback&ddtags=adFeedback&ddsource=displaysdk",
        "displaysdk"
    )
): SCSCustomerFeedbackRemoteLogger {

    init {
        remoteLogger.setBounds(1, 1, 1, 1)
        remoteLogger.setLogLevel(SCSRemoteLog.LogLevel.DEBUG)
    }

    override fun log(message: String, nodes: List<SCSLogNode>) {
        val log = remoteLogger.createLog(
            message,
            SCSRemoteLog.LogLevel.INFO,
            "adFeedback",
            null,
            nodes
        )
        // createLog can return null, and in that case nothing is sent and the message is silently
        // dropped.
        if(log != null) {
            remoteLogger.sendLogs(log, null)
        }
    }

    /**
     * Only forwards the value to the wrapped logger's setTag; the logger instance itself is kept
     * as is.
     */
    fun setLoggerEndPoint(loggerEndPoint: String) {
        remoteLogger.setTag(loggerEndPoint)
    }
}
