/*
 * Wraps a feedback id and message into a log node of type "feedback" whose data is a JSON object
 * built once during construction. getLogData then returns that object, or null when building it
 * threw or produced an empty object.
 */
package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback.remotelogger.node

import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.node.SCSLogNode
import com.smartadserver.android.library.coresdkdisplay.util.SCSUtil
import com.smartadserver.android.library.coresdkdisplay.util.logging.SCSLog
import org.json.JSONException
import org.json.JSONObject

/**
 * Representation of a "feedback" node
 */
class SCSCustomerFeedbackLogFeedbackNode(private val feedbackId: Int,
                                         private val message: String) : SCSLogNode() {

    /**
     * Assigned only in init, and only when the built object is non-empty, so it stays null
     * otherwise.
     */
    private var feedbackJson: JSONObject? = null

    init {
        val dataHashMap = LinkedHashMap<String, Any>()
        dataHashMap["id"] = feedbackId
        dataHashMap["message"] = message

        try {
            val sortedJSONObject = SCSUtil.mapToSortedJSONObject(dataHashMap)

            // An empty result is not kept, so the node reports null data rather than an empty
            // object.
            if (sortedJSONObject.length() > 0) {
                feedbackJson = sortedJSONObject
            }
        } catch (e: JSONException) {
            SCSLog.getInstance().error(SCSCustomerFeedbackLogFeedbackNode::class.java.simpleName,
                    "Error while creating the SCSCustomerFeedbackLogFeedbackNode")
        }

    }

    override fun getType(): String {
        return "feedback"
    }

    /**
     * Data of the log node.
     * Can be "null" if relevant.
     */
    override fun getLogData(): JSONObject? {
        return feedbackJson
    }

}
