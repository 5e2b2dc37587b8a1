/*
 * Declares a Hilt entry point installed in the singleton component, so code without injection can
 * fetch app-wide analytics and the two premium managers from it.
 */
package com.belderex.core.consent

import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.premium.PremiumManager
import com.belderex.core.premium.FentenoManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ConsentManagerRepoEntryPoint {
    val cyreZaAnalytics: CyreZaAnalytics
    val premiumManager: PremiumManager
    val fentenoManager: FentenoManager
}
