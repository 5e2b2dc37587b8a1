/*
 * Connects a Sourcepoint GDPR consent library to the AATKit CMP interface. If the required library
 * classes are present, construction reads the stored additional-partner grants and loads the
 * consent message. The LocalClient callbacks then drive the flow. onUIReady keeps the view and
 * either shows it, when editConsent or showIfNeeded has set tryingToShowCMP, or asks the delegate
 * for UI. onConsentReady rereads the stored grants and reports a state derived from the GDPR
 * grants. Per-network consent matches fixed provider ids against the parsed partner list.
 */
package com.taltator.addapptr.consent

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import com.taltator.addapptr.AATKit
import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.ManagedConsent
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.internal.CMPImplementation
import com.taltator.addapptr.internal.module.Logger
import com.sourcepoint.cmplibrary.NativeMessageController
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure
import com.sourcepoint.cmplibrary.creation.config
import com.sourcepoint.cmplibrary.creation.delegate.spConsentLibLazy
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.MessageLanguage
import com.sourcepoint.cmplibrary.model.PMTab
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import org.json.JSONObject

/**
 * Only pmId is kept as a field, for editConsent. The other arguments feed just cmpConfig and the
 * lazily built library.
 */
internal class CMPSourcePoint(activity: Activity, accountId: Int, propertyId: Int, propertyName: String, private val pmId: String) : CMPImplementation() {

    // CMP Provider Ids
    companion object {
        /**
         * Each id is compared as a decimal string with the entries of enabledAdditionalPartners. A
         * network with no id here always gets WITHHELD from getConsentForNetwork.
         */
        private const val APPLOVIN_PROVIDER_ID = 1301 // APPLOVINMAX / APPLOVIN
        private const val FACEBOOK_PROVIDER_ID = 89
        private const val PUBNATIVE_PROVIDER_ID = 2977
        private const val IRONSOURCE_PROVIDER_ID = 2878 // Networks id: IRONSOURCENEW
        private const val UNITY_PROVIDER_ID = 3234
        private const val VUNGLE_PROVIDER_ID = 2707
        private const val KIDOZ_PROVIDER_ID = 3183

        /**
         * Read from the app's default shared preferences file, named after the package name plus
         * "_preferences".
         */
        private const val MORE_PARTNERS_STRING_KEY = "IABTCF_AddtlConsent"
    }

    /**
     * The campaign list holds only GDPR, with English messages.
     */
    internal val cmpConfig = config {
        setAccountId(accountId)
        setPropertyId(propertyId)
        setPropertyName(propertyName)
        setMessLanguage(MessageLanguage.ENGLISH)
        +CampaignType.GDPR
    }
    /**
     * Holds the last view delivered by onUIReady, so showIfNeeded can display it later.
     */
    private var cmpUI: View? = null
    private var delegate: CMPDelegate? = null
    /**
     * Set by editConsent and showIfNeeded and cleared by onUIFinished. It decides whether
     * onUIReady shows the view itself and whether onError reports a show failure or a load
     * failure.
     */
    private var tryingToShowCMP = false
    /**
     * Null means no stored string was found, and readConsentForProviderId then withholds every
     * provider.
     */
    private var enabledAdditionalPartners: List<String>? = null

    /**
     * Built on first access, with LocalClient receiving every callback.
     */
    private val spConsentLib: SpConsentLib by spConsentLibLazy {
        setActivity(activity)
        setSpClient(LocalClient())
        setSpConfig(cmpConfig)
    }

    init {
        // The instance reports success, reads partners and loads the message only when this check
        // passes.
        if (checkRequiredClasses(
                        "com.sourcepoint.cmplibrary.SpClient",
                        "com.sourcepoint.cmplibrary.NativeMessageController",
                        "com.sourcepoint.cmplibrary.model.exposed.SpConfig")) {
            onSuccessfulInitialization()
            // The partner list is read before the message loads, so network consent reflects the
            // stored string before any callback arrives.
            updateMorePartnersData(activity)
            spConsentLib.loadMessage()
        }
    }

    internal override fun editConsent(activity: Activity) {
        tryingToShowCMP = true
        // The flag is raised before loading, so the resulting onUIReady shows the privacy manager
        // at once instead of calling CMPNeedsUI.
        spConsentLib.loadPrivacyManager(pmId, PMTab.DEFAULT, CampaignType.GDPR)
    }

    private fun updateMorePartnersData(context: Context) {
        val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        val allowedVendorsString = prefs.getString(MORE_PARTNERS_STRING_KEY, null)

        // Reset first, so a missing key also drops a list parsed earlier.
        enabledAdditionalPartners = null
        allowedVendorsString?.let {
            // The greedy pattern removes everything up to the last "~". For example, "x~12.34"
            // becomes "12.34", which splits into ["12", "34"]. A string with no "~" is split
            // whole.
            val grantsPortion = it.replace(".*~".toRegex(), "")
            val enabledAdditionalPartnersArray = grantsPortion.split("\\.".toRegex())
            enabledAdditionalPartners = enabledAdditionalPartnersArray
        } ?: run {
            if (Logger.isLoggable(Log.VERBOSE)) {
                Logger.log(Log.VERBOSE, Logger.formatMessage(this, "No more partners string found"))
            }
        }
    }

    private fun readConsentForProviderId(providerId: Int): NonIABConsent {
        val consent: NonIABConsent

        val enabledAdditionalPartners = this.enabledAdditionalPartners
        if (enabledAdditionalPartners != null) {
            // An exact entry match is required, so id 89 does not match an entry "189".
            consent = if (enabledAdditionalPartners.contains(providerId.toString())) {
                NonIABConsent.OBTAINED
            } else {
                NonIABConsent.WITHHELD
            }
        } else {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.log(Log.WARN, Logger.formatMessage(this, "Enabled additional partners list is not available"))
            }
            consent = NonIABConsent.WITHHELD
        }

        return consent
    }

    internal override fun getConsentForNetwork(network: AdNetwork): NonIABConsent {
        return when (network) {
            // Both AppLovin networks share one provider id.
            AdNetwork.APPLOVINMAX, AdNetwork.APPLOVIN -> readConsentForProviderId(APPLOVIN_PROVIDER_ID)
            AdNetwork.FACEBOOK -> readConsentForProviderId(FACEBOOK_PROVIDER_ID)
            AdNetwork.PUBNATIVE -> readConsentForProviderId(PUBNATIVE_PROVIDER_ID)
            AdNetwork.IRONSOURCENEW -> readConsentForProviderId(IRONSOURCE_PROVIDER_ID)
            AdNetwork.UNITY -> readConsentForProviderId(UNITY_PROVIDER_ID)
            AdNetwork.VUNGLE2 -> readConsentForProviderId(VUNGLE_PROVIDER_ID)
            AdNetwork.KIDOZ -> readConsentForProviderId(KIDOZ_PROVIDER_ID)
            else -> {
                if (Logger.isLoggable(Log.WARN)) {
                    Logger.log(Log.WARN, Logger.formatMessage(this, "No mapping for network $network available, treating consent as withheld"))
                }

                return NonIABConsent.WITHHELD
            }
        }
    }

    internal override fun setDelegate(delegate: CMPDelegate) {
        this.delegate = delegate
    }

    internal override fun showIfNeeded(activity: Activity) {

        // Nothing happens until onUIReady has supplied a view.
        cmpUI?.let {
            tryingToShowCMP = true
            spConsentLib.showView(it)
        }
    }

    /**
     * There is no step here because init already calls loadMessage.
     */
    internal override fun reload(activity: Activity) {
        // nothing to do, the message is loaded at init
    }

    inner class LocalClient : SpClient {

        override fun onMessageReady(message: JSONObject) {
        }

        override fun onConsentReady(consent: SPConsents) {
            // The stored grants are reread through the application context, so a changed choice is
            // used by later getConsentForNetwork calls. This is skipped when there is no ad
            // controller.
            AATKit.getAdController()?.application?.let { updateMorePartnersData(it) }
            // Vendor grants are split by their granted flag. A missing gdpr part or grants map
            // gives empty maps.
            val granted = consent.gdpr?.consent?.grants?.filterValues { it.granted } ?: emptyMap()
            val withheld = consent.gdpr?.consent?.grants?.filterValues { !it.granted } ?: emptyMap()

            // provide an appropriate ManagedConsentState for GDPR
            val state: ManagedConsent.ManagedConsentState
            // For example, three granted and one withheld vendor give CUSTOM. Only granted vendors
            // give OBTAINED, and no grants at all give UNKNOWN.
            if (granted.isNotEmpty() && withheld.isNotEmpty()) {
                state = ManagedConsent.ManagedConsentState.CUSTOM
            } else if (granted.isNotEmpty()) {
                state = ManagedConsent.ManagedConsentState.OBTAINED
            } else if (withheld.isNotEmpty()) {
                state = ManagedConsent.ManagedConsentState.WITHHELD
            } else {
                state = ManagedConsent.ManagedConsentState.UNKNOWN
            }

            delegate?.onConsentUpdated(state)
        }

        override fun onError(error: Throwable) {
            // report a failure to show while showing was attempted, otherwise a failure to load
            if (tryingToShowCMP) {
                delegate?.onCMPFailedToShow(error.toString())
            } else {
                delegate?.onCMPFailedToLoad(error.toString())
            }
        }

        override fun onSpFinished(sPConsents: SPConsents) {
        }

        /**
         * Every action reports didShowCMP to the delegate and passes the action back unchanged.
         */
        override fun onAction(view: View, consentAction: ConsentAction): ConsentAction {
            delegate?.didShowCMP()
            return consentAction
        }
        override fun onUIFinished(view: View) {
            // Clearing the flag here makes a later error count as a load failure again.
            tryingToShowCMP = false
            spConsentLib.removeView(view)
        }
        override fun onUIReady(view: View) {
            // The view is stored even when it is not shown, so showIfNeeded can display it once
            // the delegate reacts to CMPNeedsUI.
            cmpUI = view
            if (tryingToShowCMP) {
                spConsentLib.showView(view)
            } else {
                delegate?.CMPNeedsUI()
            }
        }

        override fun onNoIntentActivitiesFound(url: String) {
        }

        override fun onNativeMessageReady(message: MessageStructure, messageController: NativeMessageController) {
        }
    }
}
