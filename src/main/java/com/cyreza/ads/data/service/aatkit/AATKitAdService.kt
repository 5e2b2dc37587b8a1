/*
 * Starts and reconfigures the AATKit SDK for the app. initialize must run first. It builds a
 * configuration from debug-menu flags and a consent delegate, turns off networks listed in remote
 * config, then calls AATKit.init and applies muting and targeting. The two reconfigure methods
 * later switch the running SDK to consent-required mode, with or without that same delegate.
 */
package com.cyreza.ads.data.service.aatkit

import android.app.Application
import android.content.Context
import com.belderex.core.a_newstructure.data.repository.DebugMenuRepository
import com.belderex.core.helpers.RemoteConfigHelper
import com.taltator.addapptr.AATKit
import com.taltator.addapptr.AATKitConfiguration
import com.taltator.addapptr.AATKitRuntimeConfiguration
import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.Consent
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.VendorConsent
import com.cyreza.ads.data.service.AdService
import javax.inject.Singleton

@Singleton
class AATKitAdService(
    private val debugMenuRepository: DebugMenuRepository,
    private val application: Application,
    private val remoteConfigHelper: RemoteConfigHelper,
) : AdService {
    private var context: Context? = null

    private fun disableNetworks() {
        // Names from remote config are matched exactly against AdNetwork entry names, so a name
        // with no match, such as one in different case, is skipped silently.
        remoteConfigHelper.disabledAatkitNetworks.forEach { networkName ->
            AdNetwork.entries.find { it.name == networkName }?.let { network ->
                AATKit.setNetworkEnabled(network, false)
            }
        }
    }

    /**
     * Builds a fresh delegate on each call that reports OBTAINED for every network and for
     * AddApptr, so initialize and reconfigureWithConsent give the SDK identical answers.
     */
    private fun getConsent(): Consent {
        val vendorConsentDelegate = object : VendorConsent.VendorConsentDelegate {
            override fun getConsentForNetwork(network: AdNetwork): NonIABConsent = NonIABConsent.OBTAINED

            override fun getConsentForAddapptr(): NonIABConsent = NonIABConsent.OBTAINED
        }
        return VendorConsent(vendorConsentDelegate)
    }

    fun initialize(
        context: Context,
        targetingInfo: Map<String, List<String>>,
    ) {
        this.context = context
        val configuration = AATKitConfiguration(application)

        // A test account id is set only when the debug menu asks for test ads; otherwise none is
        // set.
        if (debugMenuRepository.isAatKitTestAds) {
            configuration.setTestModeAccountId(254)
        }

        configuration.setUseDebugShake(debugMenuRepository.isDebugShake)

        configuration.setConsent(getConsent())

        // Runs before AATKit.init, so the network switches are already applied when the SDK starts
        // with this configuration.
        disableNetworks()

        // Apply initial setup configuration and start the SDK
        AATKit.init(configuration)
        AATKit.muteVideoAds(true)
        // The targeting map of keys to value lists is handed to the SDK only after init has run.
        AATKit.setTargetingInfo(targetingInfo)

        onResume()
    }

    /**
     * Reconfigures the SDK with consent required and the vendor consent applied.
     */
    fun reconfigureWithConsent() {
        val runtimeConfiguration = AATKitRuntimeConfiguration()
        runtimeConfiguration.setConsentRequired(true)
        runtimeConfiguration.setConsent(getConsent())
        AATKit.reconfigure(runtimeConfiguration)
    }

    /**
     * Reconfigures the SDK with consent required but without setting a consent.
     */
    fun reconfigureConsentRequired() {
        val runtimeConfiguration = AATKitRuntimeConfiguration()
        runtimeConfiguration.setConsentRequired(true)
        AATKit.reconfigure(runtimeConfiguration)
    }

    companion object {}

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
    }

    fun stop() {
    }
}
