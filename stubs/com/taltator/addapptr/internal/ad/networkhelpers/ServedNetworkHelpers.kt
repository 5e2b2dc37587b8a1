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
