// Stand-in for the Equativ (Smart AdServer) display SDK core (com.smartadserver.android.library), which no registry serves: called members only; it sends no logs and serves no ads.
package com.smartadserver.android.library.coresdkdisplay.components.remotelogger.node

import org.json.JSONObject

/** What the SDK reports about the device, the app, the consent strings and the ad. */
class SCSLogSDKNode(
    creativeId: String?,
    creativeUrl: String?,
    actionUrl: String?,
    mediaUrl: String?,
    sdkVersion: String?,
    appName: String?,
    appId: String?,
    appVersion: String?,
    deviceModel: String?,
    osVersion: String?,
    advertisingId: String?,
    isTrackingLimited: Boolean,
    gppString: String?,
    gppSid: String?,
    gppVersion: Any?,
    gppApplies: Boolean,
    tcfString: String?,
    gdprApplies: Boolean,
    tcfVersion: Any?,
    ccpaString: String?,
    ccpaApplies: Boolean,
    ccpaVersion: Any?,
    networkType: Int,
    sdkImplementationType: SdkImplementationType,
    connectivityType: Int,
    adUnitType: String?,
    adType: String?,
    additionalInformation: Map<String, Any?>?,
) : SCSLogNode() {
    enum class SdkImplementationType { PRIMARY, SECONDARY }

    private val data = JSONObject().apply {
        put("creativeId", creativeId)
        put("creativeUrl", creativeUrl)
        put("actionUrl", actionUrl)
        put("sdkVersion", sdkVersion)
        put("app", appName)
        put("appId", appId)
        put("appVersion", appVersion)
        put("device", deviceModel)
        put("os", osVersion)
        put("networkType", networkType)
        put("implementation", sdkImplementationType.name)
        put("connectivity", connectivityType)
        put("adUnitType", adUnitType)
        put("adType", adType)
    }

    override fun getType(): String = "sdk"

    override fun getLogData(): JSONObject = data
}
