// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.internal.ad.networkhelpers

import android.app.Application
import android.content.Context
import com.feedad.android.AdRequestOptions
import com.taltator.addapptr.internal.module.ActionResult
import com.taltator.addapptr.internal.module.TargetingInformation

/** FeedAd keys are clientToken:placementId. */
object FeedAdHelper {
    @JvmStatic fun initAndExtractPlacementId(application: Application, adId: String): String? =
        adId.split(":").getOrNull(1)?.takeIf { it.isNotBlank() }

    @JvmStatic fun createAdRequestOptions(targeting: TargetingInformation?): AdRequestOptions =
        AdRequestOptions(
            keywords = targeting?.keywordTargetingMap?.values?.flatten().orEmpty(),
            contentUrl = targeting?.contentTargetingUrl,
        )
}

/** Ogury keys are assetKey:adUnitId. */
object OguryHelper {
    class OguryArguments(val assetKey: String, val adUnitId: String)

    interface LoadListener {
        fun onSucceeded(oguryArguments: OguryArguments)
        fun onFailed(reason: String)
    }

    @JvmStatic fun initAndParseKey(context: Context, adId: String, listener: LoadListener) {
        val parts = adId.split(":")
        if (parts.size < 2 || parts.any { it.isBlank() }) {
            listener.onFailed("not enough arguments for Ogury config! Check your network key configuration.")
        } else {
            listener.onSucceeded(OguryArguments(parts[0], parts[1]))
        }
    }
}

/** PubNative keys are appToken:zoneId; one ad per zone at a time. */
internal object PubNativeHelper {
    private val zoneIdsInUse = mutableSetOf<String>()

    fun initAndExtractZoneId(context: Context, adId: String): ActionResult<String> {
        val parts = adId.split(":")
        if (parts.size < 2 || parts.any { it.isBlank() }) {
            return ActionResult.Error("not enough arguments for PubNative config! Check your network key configuration.")
        }
        return ActionResult.Success(parts[1])
    }

    @Synchronized fun addZoneIdInUse(zoneId: String): ActionResult<Unit> =
        if (zoneIdsInUse.add(zoneId)) ActionResult.Success(Unit) else ActionResult.Error("zoneId already in use")

    @Synchronized fun removeZoneIdInUse(zoneId: String) {
        zoneIdsInUse.remove(zoneId)
    }
}

/** Smaato keys are publisherId:adSpaceId. */
internal object SmaatoHelper {
    fun initAndExtractAdSpaceId(adId: String, application: Application): ActionResult<String> {
        val parts = adId.split(":")
        if (parts.size < 2 || parts.any { it.isBlank() }) {
            return ActionResult.Error("not enough arguments for Smaato config! Check your network key configuration.")
        }
        return ActionResult.Success(parts[1])
    }
}

/** Huawei request options (child-directed treatment); the stand-in SDK takes none. */
object HuaweiHelper {
    @JvmStatic fun setRequestOptions(network: com.taltator.addapptr.AdNetwork) {}
}

/** InMobi start; the stand-in SDK needs no account start. */
object InMobiHelper {
    var isInitialised: Boolean = false
        private set

    @JvmStatic fun initInMobiSDK(context: Context, accountId: String) {
        isInitialised = accountId.isNotBlank()
    }
}

/** Vungle keys are appId:placementId. */
object VungleHelper {
    interface LoadListener {
        fun onSucceeded(placementId: String)
        fun onFailed(reason: String)
    }

    /** Hands the placement id on; false when the key lacks one. */
    @JvmStatic fun makeRequest(context: Context, adId: String, listener: LoadListener): Boolean {
        val parts = adId.split(":")
        if (parts.size < 2 || parts.any { it.isBlank() }) {
            listener.onFailed("not enough arguments for Vungle config! Check your network key configuration.")
            return false
        }
        listener.onSucceeded(parts[1])
        return true
    }
}

/** Smart AdServer keys are siteId:pageId:formatId[:target]. */
internal object SmartAdServerHelper {
    class SmartAdServerArguments(
        val siteId: Long,
        val pageId: String,
        val formatId: Long,
        val target: String?,
        val supplyChainObject: String?,
    )

    fun initAndPrepareSmartAdServerArguments(
        context: Context,
        adId: String,
        targeting: TargetingInformation?,
        supplyChainData: com.taltator.addapptr.internal.ad.SupplyChainData?,
    ): ActionResult<SmartAdServerArguments> {
        val parts = adId.split(":")
        val siteId = parts.getOrNull(0)?.toLongOrNull()
        val formatId = parts.getOrNull(2)?.toLongOrNull()
        val pageId = parts.getOrNull(1)
        if (siteId == null || formatId == null || pageId.isNullOrBlank()) {
            return ActionResult.Error("not enough arguments for Smart AdServer config! Check your network key configuration.")
        }
        val target = parts.getOrNull(3) ?: targeting?.keywordTargetingMap?.entries
            ?.joinToString(";") { (key, values) -> key + "=" + values.joinToString(",") }
        return ActionResult.Success(SmartAdServerArguments(siteId, pageId, formatId, target, supplyChainData?.toString()))
    }
}
