// Stand-in for the Equativ (Smart AdServer) display SDK core (com.smartadserver.android.library), which no registry serves: called members only; it sends no logs and serves no ads.
package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback.remotelogger.node

import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.node.SCSLogNode
import org.json.JSONObject

/** The ad server ids of the ad the feedback is about. */
class SCSCustomerFeedbackLogSmartNode(
    originalSiteId: Int?,
    originalPageId: String?,
    originalFormatId: Int?,
    effectiveSiteId: Int?,
    effectivePageId: String?,
    effectiveFormatId: Int?,
    buyId: String?,
    tagId: String?,
) : SCSLogNode() {
    private val data = JSONObject().apply {
        put("originalSiteId", originalSiteId)
        put("originalPageId", originalPageId)
        put("originalFormatId", originalFormatId)
        put("effectiveSiteId", effectiveSiteId)
        put("effectivePageId", effectivePageId)
        put("effectiveFormatId", effectiveFormatId)
        put("buyId", buyId)
        put("tagId", tagId)
    }

    override fun getType(): String = "smart"

    override fun getLogData(): JSONObject = data
}
