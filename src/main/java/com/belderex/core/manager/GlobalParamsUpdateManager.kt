/*
 * Keeps two app-wide state streams current: the device country, refreshed when a locale-change
 * broadcast arrives, and a GlobalProperties snapshot merged from the environment profile, premium,
 * pure and app-status flows. Both listeners start in the constructor, so the receiver is
 * registered and the merging coroutine is launched in the injected scope as soon as the singleton
 * is built. Consumers only read countryFlow and propertiesFlow.
 */
package com.belderex.core.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.premium.PremiumManager
import com.belderex.core.repositories.EnvironmentProfilesRepository
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Singleton
class GlobalParamsUpdateManager @Inject constructor(
    private val scope: CoroutineScope,
    private val environmentProfilesRepository: EnvironmentProfilesRepository,
    private val premiumManager: PremiumManager,
    private val cyreZaAnalytics: CyreZaAnalytics,
    private val context : Context
) {

    /**
     * Seeded from the default locale at construction, so countryFlow has a value before any
     * broadcast arrives.
     */
    private val countryState = MutableStateFlow(Locale.getDefault().getCountry())
    val countryFlow: StateFlow<String> = countryState.asStateFlow()

    private val properties = MutableStateFlow(GlobalProperties())

    val propertiesFlow: StateFlow<GlobalProperties>
        get() = properties

    init {
        listenForCountryChangeUpdates()

        scope.launch {
            // combine emits nothing until each of the four sources has produced a value, so
            // properties keeps its defaults until then; afterwards a change in any one source
            // rewrites all four fields from the latest values, and collect() only drives the flow.
            combine(
                environmentProfilesRepository.profileNameFlow,
                premiumManager.premiumStateFlow,
                premiumManager.pureStateFlow,
                cyreZaAnalytics.appStatusFlow,
            ) { environment, isPremium, isPure, appStatus ->

                properties.update {
                    // isAppOpen is true only for AppStatus.OPEN; every other status maps to false.
                    it.copy(
                        environment = environment,
                        isPremium = isPremium,
                        isPure = isPure,
                        isAppOpen = appStatus == CyreZaAnalytics.AppStatus.OPEN
                    )
                }
            }.collect()
        }



    }

    private fun listenForCountryChangeUpdates(){

        val localeChangeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == Intent.ACTION_LOCALE_CHANGED) {
                    // Device locale changed, re-read the country
                    scope.launch {
                        // StateFlow ignores equal values, so a locale change that keeps the same
                        // country does not notify collectors.
                        countryState.emit(Locale.getDefault().getCountry())
                    }
                }
            }
        }

        val filter = IntentFilter(Intent.ACTION_LOCALE_CHANGED)

        context.registerReceiver(localeChangeReceiver, filter)
    }


}
