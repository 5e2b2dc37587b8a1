/*
 * Gathers what an ad request sends and flattens it into a string map. Most fields are copied from
 * DeviceInfo, AppInfo, CallbackQueue and GeoHelper once, at construction, so later changes there
 * are not picked up. The caller sets screen size, density and consent string before buildParams.
 * init derives paidStatus and coppaStatus from the SDK manager's consent flags, and leaves each
 * null when its flag is null. buildParams walks the keys from LevelMapper and adds one entry per
 * handled ordinal, skipping null values.
 */
package com.melnoto.sdk.request

import com.melnoto.sdk.RTBSDKManager
import com.melnoto.sdk.device.AppInfo
import com.melnoto.sdk.device.DeviceInfo
import com.melnoto.sdk.device.GeoHelper
import com.melnoto.sdk.util.CallbackQueue
import com.melnoto.sdk.util.LevelMapper
import java.io.Serializable

class AdRequestParams(
    val format: AdFormat2,
    val zoneId: Int,
    val appBundle: String

) : Serializable {
    var screenWidth: Int? = null
    var screenHeight: Int? = null
    var pixelDensity: Float? = null
    val apiVersion = 1
    val responseFormat = "json"
    val requestType = "api"
    val userAgent = DeviceInfo.userAgent
    val deviceId = CallbackQueue.deviceId
    val secureFlag = 1
    val appName = AppInfo.appName
    val locale = CallbackQueue.locale
    val platform = "Android"
    val osVersion = DeviceInfo.osVersion
    val deviceModel = DeviceInfo.model
    val deviceBrand = DeviceInfo.brand
    val trackingFlag = DeviceInfo.trackingFlag
    val hardware = DeviceInfo.hardware
    val appVersion = AppInfo.appVersion
    var consentString: String? = null
    /**
     * Building the object runs two location lookups, one per coordinate. Both give null outside
     * test mode.
     */
    val latitude = GeoHelper.latitude
    val longitude = GeoHelper.longitude
    var paidStatus: PaidStatus? = null
    var coppaStatus: CoppaStatus? = null
    val connectionType = CallbackQueue.connectionType

    init {
        val sdkManager = RTBSDKManager.instance
        sdkManager.gdprConsent?.let { gdprEnabled ->
            paidStatus = if (gdprEnabled) PaidStatus.PAID else PaidStatus.FREE
        }
        sdkManager.ccpaConsent?.let { ccpaEnabled ->
            coppaStatus = if (ccpaEnabled) {
                CoppaStatus.SUBJECT_TO_COPPA
            } else {
                CoppaStatus.NOTSUBJECT_TO_COPPA
            }
        }
    }


    /**
     * Keys are named by ParamKey.nameOf. Only non-null values are added, so a missing field omits
     * its key rather than sending an empty value.
     */
    fun buildParams(): HashMap<String, String?> {
        val hashMap = HashMap<String, String?>()
        for (key in LevelMapper.values(39)) {
            // The when has no else, so ordinals without a branch, such as 9, 20 or 21, add
            // nothing.
            when (LevelMapper.ordinal(key)) {
                0 -> format?.let { hashMap.put(ParamKey.nameOf(key),it.value) }
                1 -> hashMap.put(ParamKey.nameOf(key), responseFormat)
                2 -> hashMap.put(ParamKey.nameOf(key), requestType)
                // zoneId is a non-null Int, so it is always sent as decimal text; for example, 42
                // becomes "42".
                3 -> { zoneId?.let { hashMap.put(ParamKey.nameOf(key),it.toString()) } }
                4 -> userAgent?.let { hashMap.put(ParamKey.nameOf(key), it) }
                5 -> screenWidth?.let { hashMap.put(ParamKey.nameOf(key), it.toString()) }
                6 -> screenHeight?.let { hashMap.put(ParamKey.nameOf(key), it.toString()) }
                7 -> pixelDensity?.let { hashMap.put(ParamKey.nameOf(key), it.toString()) }
                8 -> deviceId?.let { hashMap.put(ParamKey.nameOf(key), it) }
                10 -> hashMap.put(ParamKey.nameOf(key), secureFlag.toString())
                11 -> appName?.let { hashMap.put(ParamKey.nameOf(key), it) }
                12 -> hashMap.put(ParamKey.nameOf(key), appBundle)
                13 -> locale?.let { hashMap.put(ParamKey.nameOf(key), it) }
                14 -> hashMap.put(ParamKey.nameOf(key), platform)
                15 -> deviceModel?.let { hashMap.put(ParamKey.nameOf(key), it) }
                16 -> hashMap.put(ParamKey.nameOf(key), deviceBrand)
                // trackingFlag holds 1 or 2 from DeviceInfo. TrackingStatus.code turns it into the
                // value sent.
                17 -> hashMap.put(ParamKey.nameOf(key),
                    TrackingStatus.code(trackingFlag).toString() )
                18 -> hashMap.put(ParamKey.nameOf(key), hardware)
                19 -> hashMap.put(ParamKey.nameOf(key), osVersion)
                // Sends the status value as text. It is omitted when the SDK manager's gdprConsent
                // was null.
                22 -> paidStatus?.let { hashMap.put(ParamKey.nameOf(key),it.value.toString()) }
                23 -> appVersion?.let { hashMap.put(ParamKey.nameOf(key), it) }
                // Float text; for example, 52.52f becomes "52.52". Omitted outside test mode or
                // when no fix is cached.
                27 -> latitude?.let { hashMap.put(ParamKey.nameOf(key),it.toString()) }
                28 -> longitude?.let { hashMap.put(ParamKey.nameOf(key),it.toString()) }
                // Omitted when the SDK manager's ccpaConsent was null.
                31 -> coppaStatus?.let { hashMap.put(ParamKey.nameOf(key),it.value.toString()) }
                32 -> consentString?.let { hashMap.put(ParamKey.nameOf(key), it) }
                33 -> connectionType?.let { hashMap.put(ParamKey.nameOf(key), it) }
                34 -> hashMap.put(ParamKey.nameOf(key), apiVersion.toString())
                // Ordinals 35 to 38 send fixed identifiers, and the SDK version twice under
                // separate keys.
                35 -> hashMap.put(ParamKey.nameOf(key), "exampleco")
                36 -> hashMap.put(ParamKey.nameOf(key), RTBSDKManager.instance.version)
                37 -> hashMap.put(ParamKey.nameOf(key), "exampleco_rtbsdk")
                38 -> hashMap.put(ParamKey.nameOf(key), RTBSDKManager.instance.version)
            }
        }
        return hashMap
    }
}
