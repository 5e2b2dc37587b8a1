// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.internal.ad.networkhelpers

/** Google (AdMob/DFP) helpers. */
object GoogleHelper {
    /** AdValue precision type (0 unknown, 1 estimated, 2 publisher provided, 3 precise) as AATKit names it. */
    @JvmStatic fun aatKitPrecisionFrom(precisionType: Int): String = when (precisionType) {
        1 -> "estimated"
        2 -> "publisher_defined"
        3 -> "exact"
        else -> "unknown"
    }
}

/** AppLovin zone ids in use: one ad per zone at a time. */
object AppLovinHelper {
    private val zoneIdsInUse = mutableSetOf<String>()

    @JvmStatic @Synchronized fun addZoneIdInUse(zoneId: String): Boolean = zoneIdsInUse.add(zoneId)
    @JvmStatic @Synchronized fun removeZoneIdInUse(zoneId: String) {
        zoneIdsInUse.remove(zoneId)
    }
}

/** AppLovin MAX ad unit ids in use: one ad per unit at a time. */
object AppLovinMaxHelper {
    private val unitIdsInUse = mutableSetOf<String>()

    @JvmStatic @Synchronized fun addUnitIdInUse(unitId: String): Boolean = unitIdsInUse.add(unitId)
    @JvmStatic @Synchronized fun removeUnitIdInUse(unitId: String) {
        unitIdsInUse.remove(unitId)
    }
}

/** Google Ad Manager (DFP) helpers. */
object DFPHelper {
    /** Network keys may carry a child account id; the stand-in keeps the key as it is. */
    @JvmStatic fun addChildAccountIdToKey(adId: String): String = adId

    @JvmStatic fun getAdRequest(
        targeting: com.taltator.addapptr.internal.module.TargetingInformation?,
    ): com.google.android.gms.ads.admanager.AdManagerAdRequest {
        val builder = com.google.android.gms.ads.admanager.AdManagerAdRequest.Builder()
        builder.setRequestAgent("gravite")
        targeting?.keywordTargetingMap?.forEach { (key, values) -> builder.addCustomTargeting(key, values) }
        targeting?.contentTargetingUrl?.let { builder.setContentUrl(it) }
        return builder.build()
    }
}

/** Keys of the signals an AdMob DSP adapter hands to the RTB auction. */
object AdMobDSPHelper {
    enum class Constants(val value: String) {
        SIGNAL("signal"),
        AD_ID("adid"),
        ID_HYBRID("idhybrid"),
        VERSION("version"),
        REQUEST_ID("requestid"),
    }

    /** Version reported with the signals. */
    const val version: String = "1"
}

/** Gravite RTB keys are placementId:bundleId. */
object GraviteRTBHelper {
    class GraviteRTBKey(val placementId: Int, val bundleId: String)

    @JvmStatic fun setUpAndParseKey(adId: String): GraviteRTBKey? {
        val parts = adId.split(":")
        val placementId = parts.getOrNull(0)?.trim()?.toIntOrNull() ?: return null
        val bundleId = parts.getOrNull(1)?.takeIf { it.isNotBlank() } ?: return null
        return GraviteRTBKey(placementId, bundleId)
    }
}
