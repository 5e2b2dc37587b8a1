// Stand-in: part of the Gravite/Brightwave RTB SDK (com.melnoto.sdk) that the partial SDK tree lacks;
// no registry serves it. Plain, no network: every ad request answers "no fill".
package com.melnoto.sdk.request

import com.melnoto.sdk.RTBAbstractRequestConfiguration
import com.melnoto.sdk.RTBBannerRequestConfiguration
import com.melnoto.sdk.RTBBannerSize
import com.melnoto.sdk.RTBFullscreenRequestConfiguration
import com.melnoto.sdk.model.BidResponse

/** Result of one ad request. */
interface AdRequestCallback {
    fun onSuccess(response: BidResponse)
    fun onFailure(errorMessage: String)
}

/** Sends ad requests; the stand-in has no ad server and answers every request with no fill. */
open class RequestManager {
    private var callback: AdRequestCallback? = null

    fun setCallback(callback: AdRequestCallback) {
        this.callback = callback
    }

    fun request(params: AdRequestParams, signals: Map<String, String>) {
        callback?.onFailure(NO_FILL)
    }

    companion object {
        const val NO_FILL = "No fill (stand-in: no RTB ad server)"
    }
}

/** Banner requests. */
class BannerRequester : RequestManager()

/** Runs a banner request with the collected signals. */
class BannerLoadCallback(
    private val config: RTBBannerRequestConfiguration,
    private val size: RTBBannerSize,
    private val signals: Map<String, String>,
    private val requester: BannerRequester,
) : () -> Unit {
    override fun invoke() {
        val params = AdRequestParams(AdFormat2.BANNER, config.placementId, config.bundleId).apply {
            screenWidth = size.width
            screenHeight = size.height
        }
        requester.request(params, signals)
    }
}

/** Runs a fullscreen request with the collected signals. */
class SignalsLoadCallback(
    private val config: RTBFullscreenRequestConfiguration,
    private val signals: Map<String, String>,
    private val manager: RequestManager,
) : () -> Unit {
    override fun invoke() {
        manager.request(AdRequestParams(AdFormat2.INTERSTITIAL, config.placementId, config.bundleId), signals)
    }
}

/** Runs a native ad request. */
class RequestCompletionCallback(
    private val config: RTBAbstractRequestConfiguration,
    private val manager: RequestManager,
) : () -> Unit {
    override fun invoke() {
        manager.request(AdRequestParams(AdFormat2.NATIVE, config.placementId, config.bundleId), emptyMap())
    }
}

/** Ad format parameter. */
enum class AdFormat2(val value: String) { BANNER("banner"), INTERSTITIAL("interstitial"), NATIVE("native") }

/** GDPR parameter value. */
enum class PaidStatus(val value: Int) { FREE(0), PAID(1) }

/** CCPA/COPPA parameter value. */
enum class CoppaStatus(val value: Int) { NOTSUBJECT_TO_COPPA(0), SUBJECT_TO_COPPA(1) }

/** Tracking flag parameter: DeviceInfo gives 1 (tracking allowed) or 2 (not allowed). */
object TrackingStatus {
    fun code(trackingFlag: Int): Int = if (trackingFlag == 1) 1 else 0
}

/** Query parameter names by key number (see AdRequestParams.buildParams). */
object ParamKey {
    private val names = listOf(
        "format", "response", "type", "zone", "ua", "sw", "sh", "pd", "did", "ifa",
        "secure", "appname", "bundle", "locale", "platform", "model", "brand", "lmt", "hw", "osv",
        "carrier", "mcc", "gdpr", "appver", "pos", "age", "gender", "lat", "lon", "ip",
        "dnt", "coppa", "consent", "conn", "api", "pname", "sdkver", "sdk", "ver",
    )

    fun nameOf(key: Int): String = names.getOrElse(key) { "p$key" }
}
