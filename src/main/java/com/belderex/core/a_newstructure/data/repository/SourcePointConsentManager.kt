/*
 * Wraps the Sourcepoint consent library: it builds the library's config from remote config,
 * attaches its consent view to an activity, and turns the library's callbacks into app state.
 * Results flow from SourcePointClient.onSpFinished into handleConsentChange, which updates
 * consentStateFlow, stores timestamps and the last granted/denied status, and emits on the shared
 * flows that other code collects. Reads go straight to SharedPreferences: the IAB TCF keys in
 * defaultSharedPreferences, and this class's own timestamps and status in sharedPreference.
 * showConsent must run before showConsentScreenIfNeeded can load anything, because consentLib
 * stays null until initConsentLib creates the delegate.
 */
package com.belderex.core.a_newstructure.data.repository

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import com.belderex.core.ExternalDeviceIdManager
import com.belderex.core.NotificationService
import com.belderex.core.a_newstructure.domain.model.Consent
import com.belderex.core.base.util.Utils
import com.belderex.core.consent.ConsentManagerRepoEntryPoint
import com.belderex.core.consent.TestingCmpType
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.manager.UIManager
import com.sourcepoint.cmplibrary.NativeMessageController
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure
import com.sourcepoint.cmplibrary.creation.config
import com.sourcepoint.cmplibrary.creation.delegate.ConsentLibDelegate
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.MessageLanguage
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.sourcepoint.cmplibrary.model.exposed.SpConfig
import com.sourcepoint.cmplibrary.util.SpUtils
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber
import java.util.Locale

@Singleton
class SourcePointConsentManager(
    private val sharedPreference: SharedPreferences,
    private val defaultSharedPreferences: SharedPreferences,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val scope: CoroutineScope,
    private val context: Context,
    private val remoteService: CyreZaRemoteService,
    private val externalDeviceIdManager: ExternalDeviceIdManager,
    private val uiManager: UIManager,
    private val application: Application,
    private val notificationService: NotificationService
) {

    /**
     * Resolved lazily from the application context on first use; it supplies the analytics,
     * premiumManager and fentenoManager used by the consent rules below.
     */
    private val entryPoint: ConsentManagerRepoEntryPoint by lazy {
        EntryPointAccessors.fromApplication(
            application.applicationContext,
            ConsentManagerRepoEntryPoint::class.java
        )
    }

    /**
     * Null until initConsentLib runs with CMP enabled; each showConsent call replaces it with a
     * delegate bound to the activity passed in.
     */
    private var consentLibDelegate: Lazy<SpConsentLib>? = null

    /**
     * Guards against attaching the consent view twice: set in onUIReady, cleared in onUIFinished
     * and dispose.
     */
    private var consentViewShown = false
    /**
     * Set by showConsentIfNeeded. It forces clearing and reject-all in showConsentScreenIfNeeded,
     * feeds the show_cmp targeting flag, and is reset to false after each loadMessage.
     */
    private var consentRequested = false

    /**
     * None of these shared flows has replay, so an emission made while no collector is subscribed
     * is lost.
     */
    private val mutableActionFlow=MutableSharedFlow<String>()
    val routeRequests=mutableActionFlow.asSharedFlow()

    private val mutableEuConsent=MutableSharedFlow<String>()
    val euConsent=mutableEuConsent.asSharedFlow()

    private val mutableConsentUpdates = MutableSharedFlow<Unit>()
    val consentUpdates = mutableConsentUpdates.asSharedFlow()

    private val mutableShowRequests = MutableSharedFlow<Unit>()
    val showRequests = mutableShowRequests.asSharedFlow()

    private val mutableForceShow = MutableSharedFlow<TestingCmpType>()
    val forceShow = mutableForceShow.asSharedFlow()

    /**
     * Seeded at construction from consents stored on the device, so it reflects an earlier session
     * until handleConsentChange replaces it.
     */
    private val consentState = MutableStateFlow(toConsent())
    val consentStateFlow = consentState.asStateFlow()

    private val consentLib: SpConsentLib?
        get() = consentLibDelegate?.value

    val userConsents: SPConsents
        get() = SpUtils.userConsents(context)

    /**
     * Uses the external device id unless it is blank or the debug flag forces the locally stored
     * id.
     */
    private val userId: String
        get() =
            if (externalDeviceIdManager.deviceId.isNotBlank() && !isForceNoExternalId) {
                externalDeviceIdManager.deviceId
            } else {
                Utils.getOrCreateUserId(sharedPreference)
            }

    private val isForceNoExternalId: Boolean
        get() = sharedPreference.getBoolean(DEBUG_KEY_FORCE_NO_EXTERNAL_ID, false)

    val isCmpEnabled: Boolean
        get() = remoteConfigHelper.isShowCmpPopup

    val consentChangedAt: Long
        get() = sharedPreference.getLong(CHANGED_AT_KEY, 0)

    val consentUpdatedAt: Long
        get() = sharedPreference.getLong(UPDATED_AT_KEY, 0)

    /**
     * Partial consent counts as "denied"; only consent to everything yields "granted".
     */
    val consentStatusString: String
        get() = if (hasConsentedAll()) "granted" else "denied"

    /**
     * Each TCF getter returns an empty string when its key is absent, never null.
     */
    val publisherConsent: String
        get() = defaultSharedPreferences.getString(IABTCF_PUBLISHER_CONSENT, "") ?: ""

    val publisherLegitimateInterests: String
        get() = defaultSharedPreferences.getString(IABTCF_PUBLISHER_LEGITIMATE_INTERESTS, "") ?: ""

    val purposeConsents: String
        get() = defaultSharedPreferences.getString(IABTCF_PURPOSE_CONSENTS, "") ?: ""

    val purposeLegitimateInterests: String
        get() = defaultSharedPreferences.getString(IABTCF_PURPOSE_LEGITIMATE_INTERESTS, "") ?: ""

    val tcString: String
        get() = defaultSharedPreferences.getString(IABTCF_TC_STRING, "") ?: ""

    val vendorConsents: String
        get() = defaultSharedPreferences.getString(IABTCF_VENDOR_CONSENTS, "") ?: ""

    val vendorLegitimateInterests: String
        get() = defaultSharedPreferences.getString(IABTCF_VENDOR_LEGITIMATE_INTERESTS, "") ?: ""

    fun doesGdprApply(): Boolean {
        // With no GDPR data stored yet this returns true, so a fresh install is treated as in
        // scope.
        return userConsents.gdpr?.consent?.applies ?: true
    }

    /**
     * The all/rejected/default flags come from the passed consents when given, but
     * shouldRequestConsent and every purpose flag are always read from stored data.
     */
    private fun toConsent(spConsents: SPConsents? = null): Consent {
        val hasConsentedAll = hasConsentedAll(spConsents)
        val hasRejectedAll = hasRejectedAll(spConsents)
        val hasDefaultGranularConsent = hasDefaultGranularConsent(spConsents)
        val shouldRequestConsent = doesGdprApply()

        val hasPersonalizedAds = hasPurposeConsent(IABTCF_PURPOSE_PERSONALIZED_ADS)
        val hasDevicePermission = hasPurposeConsent(IABTCF_PURPOSE_DEVICE_PERMISSION)
        val hasDeviceStorage = hasPurposeConsent(IABTCF_PURPOSE_DEVICE_STORAGE)
        val hasMarketResearch = hasPurposeConsent(IABTCF_PURPOSE_MARKET_RESEARCH)
        val hasImproveService = hasPurposeConsent(IABTCF_PURPOSE_IMPROVE_SERVICE)
        return Consent(
            hasRejectedAll,
            hasConsentedAll,
            hasDefaultGranularConsent,
            shouldRequestConsent,
            hasPersonalizedAds,
            hasDevicePermission,
            hasDeviceStorage,
            hasMarketResearch,
            hasImproveService
        )
    }

    /**
     * Logs every default preference, then returns the stored vendor consent string, or an empty
     * string.
     */
    private fun readVendorConsents(): String {
        val queuedEvents = defaultSharedPreferences.all

        Timber.tag("GOOGLE_CMP CONSENT_STR").d(queuedEvents.toString())

        val vendorConsents = defaultSharedPreferences.getString(IABTCF_VENDOR_CONSENTS, "") ?: ""

        Timber.tag("GOOGLE_CMP").d(
            if (vendorConsents.isBlank())
                "There are no consents saved on this device"
            else
                "$IABTCF_VENDOR_CONSENTS`: $vendorConsents"
        )
        return vendorConsents
    }

    /**
     * Only the exact strings "denied" and "granted" set the analytics property; anything else is
     * ignored.
     */
    private fun reportConsentState(newConsentState: String) {
        if (newConsentState == "denied") {
            entryPoint.cyreZaAnalytics.setUserProperty("cmp", "denied")
        }
        if (newConsentState == "granted") {
            entryPoint.cyreZaAnalytics.setUserProperty("cmp", "granted")
        }
    }

    /**
     * Every finished flow updates state and emits consentUpdates. Only an all-or-nothing choice
     * refreshes updatedAt, and changedAt, status, euconsent, settings sync and analytics follow
     * only when the status differs from the stored one. Example: stored "denied", user accepts
     * all: status becomes "granted" and both timestamps take the same value. Repeating the same
     * choice only refreshes updatedAt. Since the stored status starts empty, the first
     * all-or-nothing choice always counts as a change.
     */
    private fun handleConsentChange(consents: SPConsents) {
        updateConsentState(consents)
        scope.launch {
            mutableConsentUpdates.emit(Unit)
        }
        if (hasConsentedAll(consents) || hasRejectedAll(consents)) {
            val timestamp = System.currentTimeMillis()
            saveConsentUpdatedAt(timestamp)
            val lastConsentStatus = sharedPreference.getString(LAST_CONSENT_STATUS, "")

            val newConsentStatus = if (hasConsentedAll(consents)) "granted" else "denied"
            if (lastConsentStatus != newConsentStatus) {
                saveConsentStatus(newConsentStatus)
                saveConsentChangedAt(timestamp)
                scope.launch {
                    // The sync runs in the same coroutine, after the euconsent emission.
                    mutableEuConsent.emit(consents.gdpr?.consent?.euconsent ?: "")
                    notifyCmpUpdate()
                }
                reportConsentState(newConsentStatus)
            }
        }
    }

    private suspend fun notifyCmpUpdate() {
        notificationService.syncSettings("changed_settings", "cmp_update")
    }

    // Timestamps are stored in seconds
    private fun saveConsentChangedAt(changedAt: Long) {
        sharedPreference.edit().putLong(CHANGED_AT_KEY, changedAt / 1000).apply()
    }

    private fun saveConsentUpdatedAt(updatedAt: Long) {
        sharedPreference.edit().putLong(UPDATED_AT_KEY, updatedAt / 1000).apply()
    }

    private fun saveConsentStatus(newConsentState: String) {
        sharedPreference.edit().putString(LAST_CONSENT_STATUS, newConsentState).apply()
    }

    /**
     * Rebuilds the whole Consent from the new consents plus stored purpose data.
     */
    private fun updateConsentState(spConsents: SPConsents) {
        consentState.update { toConsent(spConsents) }
    }

    private fun clearConsentIfNeeded(forcedFromSettings: Boolean) {
        // A stored choice survives only when it fits the plan. With pure active it must be
        // reject-all, with a subscription it must be accept-all, and on the free tier it must be
        // accept-all. Partial or missing consent, or a forced call, always clears. Example: free
        // user who rejected all: the last clause is true, so the data is wiped.
        val shouldClearConsent =
            forcedFromSettings
                    || !(hasRejectedAll() || hasConsentedAll())
                    || (entryPoint.premiumManager.isPureActive() && !hasRejectedAll())
                    || (entryPoint.premiumManager.isSubscriptionActive() && !hasConsentedAll())
                    || (!entryPoint.premiumManager.isPureActive() && !entryPoint.premiumManager.isSubscriptionActive() && hasRejectedAll())
        Timber.d("ShouldClearConsent: $shouldClearConsent")
        if (shouldClearConsent) {
            clearConsentData()
        }
    }

    /**
     * Wipes the library's stored data through SpUtils and notifies collectors; consentState and
     * this class's timestamps and status are not touched here.
     */
    fun clearConsentData() {
        SpUtils.clearAllData(context)
        scope.launch {
            mutableConsentUpdates.emit(Unit)
        }
    }

    private suspend fun rejectAllIfNeeded(forcedFromSettings: Boolean) {
        // Runs after clearConsentIfNeeded; a forced call or an active pure plan leads to
        // reject-all.
        val shouldRejectAll = forcedFromSettings || entryPoint.premiumManager.isPureActive()
        Timber.d("shouldRejectAll: $shouldRejectAll")
        if (shouldRejectAll) {
            rejectAllConsent()
        }
    }

    suspend fun rejectAllConsent() {
        Timber.d("isRejectAllConsent: REJECTING")
        // Skips the network call when stored consent is already reject-all.
        if (hasRejectedAll()) return
        withContext(Dispatchers.IO) {
            try {
                // Runs on the IO dispatcher; any failure is printed and swallowed, and
                // consentUpdates is still emitted afterwards.
                val result = remoteService.getApi2(4)

                val propertyId = "${buildSpConfig().propertyId}"
                val accountId = "${buildSpConfig().accountId}"
                val userId = userId
                // A blank uuid is passed as null rather than as an empty string.
                val consentUuid = userConsents.gdpr?.consent?.uuid?.takeIf { it.isNotBlank() }
                result.rejectAllConsentInSourcePoint(
                    propertyId, accountId, userId, consentUuid
                )
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
        scope.launch {
            mutableConsentUpdates.emit(Unit)
        }
    }

    fun forceShowCmpForTesting(testingCmpType: TestingCmpType) {
        scope.launch {
            mutableForceShow.emit(testingCmpType)
        }
    }

    private fun buildSpConfig(testingCmpType: TestingCmpType? = null): SpConfig {
        return remoteConfigHelper.sourcePointConfig.let {
            config {
                setAccountId(it.accountId)
                setPropertyId(it.propertyId)
                setPropertyName(it.propertyName)
                // Example: a device locale of "de" gives "DE", which is matched against each
                // MessageLanguage value; with no match, English is used.
                val currentLanguage = Locale.getDefault().language.uppercase()
                val messageLanguage = MessageLanguage.entries
                    .firstOrNull { entry -> entry.value == currentLanguage }
                    ?: MessageLanguage.ENGLISH

                setMessLanguage(messageLanguage)
                // Timeout in milliseconds, the same 15 s that showConsentIfNeeded waits before
                // hiding the loader.
                setMessageTimeout(15000)

                +(CampaignType.GDPR to mutableListOf(
                    "show_cmp" to ((!consentRequested ||
                            !entryPoint.premiumManager.isSubscriptionActive()) &&
                            !entryPoint.fentenoManager.presentationViewedFlow.value).toString(),
                    "app_flavor" to "ta".lowercase(),
                    "version_name" to "7.2.5"
                ).apply {
                    // Real plan flags are sent unless a testing type overrides them. PREMIUM sends
                    // premium true and pure false, NON_PREMIUM_OR_PURE sends both false, and any
                    // other type sends premium false and pure true.
                    if (testingCmpType == null) {
                        add("has_premium" to entryPoint.premiumManager.isSubscriptionActive().toString())
                        add("has_pure" to entryPoint.premiumManager.isPureActive().toString())
                    } else {
                        add(
                            "has_premium" to
                            if (testingCmpType == TestingCmpType.PREMIUM) "true" else "false"
                        )
                        add(
                            "has_pure" to
                            if (testingCmpType == TestingCmpType.PREMIUM || testingCmpType == TestingCmpType.NON_PREMIUM_OR_PURE) "false" else "true"
                        )
                    }
                })
            }
        }
    }

    /**
     * Inner class, so the callbacks reach the manager's flows, flags and consentLib directly.
     */
    inner class SourcePointClient : SpClient {
        override fun onAction(view: View, consentAction: ConsentAction): ConsentAction {
            Timber.d("onAction: ${consentAction.customActionId}")

            val pureCustomAction = remoteConfigHelper.sourcePointConfig.pureAction
            // contains is a substring test on the configured pureAction string, and a match emits
            // that whole string on routeRequests rather than the action id.
            if (!consentAction.customActionId.isNullOrBlank() &&
                consentAction.customActionId?.let { pureCustomAction.contains(it) } == true
            ) {
                scope.launch {
                    mutableActionFlow.emit(pureCustomAction)
                }
            }
            // The action is returned unchanged so the library goes on processing it.
            return consentAction
        }

        override fun onConsentReady(consent: SPConsents) {
            // Only clears the loader; consent state changes solely through onSpFinished.
            uiManager.setLoading(false)
        }

        override fun onError(error: Throwable) {
            Timber.d("OnError:$error")
            uiManager.setLoading(false)
        }

        override fun onMessageReady(message: JSONObject) {
        }

        override fun onSpFinished(sPConsents: SPConsents) {
            uiManager.setLoading(false)
            handleConsentChange(sPConsents)
        }

        override fun onUIFinished(view: View) {
            Timber.d("consentManager: onUIFinished")
            // The flag is reset only when a library instance exists to remove the view from.
            consentLib?.let {
                it.removeView(view)
                consentViewShown = false
            }
        }

        override fun onUIReady(view: View) {
            Timber.d("consentManager: onUIReady")
            uiManager.setLoading(false)
            // Repeated onUIReady calls attach the view only once until onUIFinished or dispose
            // resets the flag.
            if (!consentViewShown) {
                consentLib?.let {
                    it.showView(view)
                    consentViewShown = true
                }
            }
        }

        override fun onNoIntentActivitiesFound(url: String) {
        }

        override fun onNativeMessageReady(
            message: MessageStructure,
            messageController: NativeMessageController
        ) {

        }
    }

    private fun initConsentLib(activity: Activity, testingCmpType: TestingCmpType?) {
        // With CMP disabled no delegate is created, and any earlier one is kept.
        if (isCmpEnabled) {
            consentLibDelegate = ConsentLibDelegate {
                setActivity(activity)
                setSpClient(SourcePointClient())
                val config = buildSpConfig(testingCmpType)
                setSpConfig(config)
            }
        }
    }

    fun showConsent(activity: Activity, testingCmpType: TestingCmpType? = null) {
        initConsentLib(activity, testingCmpType)
        // A testing type makes the load skip clearing and reject-all and omit the user id.
        showConsentScreenIfNeeded(testingCmpType != null)
    }

    fun showConsentScreenIfNeeded(forTesting: Boolean = false) {
        // Does nothing while CMP is disabled or the view is already on screen.
        if (isCmpEnabled && !consentViewShown) {
            scope.launch {
                if (!forTesting) {
                    // consentRequested acts as the forced flag here, so a user-requested show
                    // clears the stored data and rejects all before the message loads.
                    clearConsentIfNeeded(consentRequested)
                    rejectAllIfNeeded(consentRequested)
                }
                consentLib?.loadMessage(if (forTesting) null else userId)
                consentRequested = false
            }
        }
    }

    fun showConsentIfNeeded(show: Boolean = false) {
        if (isCmpEnabled) {
            scope.launch {
                // The flag is set inside the coroutine before showRequests is emitted, so a
                // collector reacting to the emission sees it. The default false means
                // onPaywallClosed clears any pending request.
                consentRequested = show
                mutableShowRequests.emit(Unit)
                if (consentRequested) {
                    // The loader stays up for at most 15 s; the library callbacks hide it earlier,
                    // and the final call hides it regardless.
                    uiManager.setLoading(true)
                    delay(15000L)
                    uiManager.setLoading(false)
                }
            }
        }
    }

    /**
     * The consent layer waits while the paywall is shown; once it is closed, it may come up.
     */
    fun onPaywallClosed() = showConsentIfNeeded()

    fun hasVendorConsents(): Boolean {
        // True when any vendor consent string is stored.
        return readVendorConsents().isNotBlank()
    }

    fun dispose() {
        // The delegate reference is kept, so consentLib still returns the disposed instance until
        // showConsent replaces it.
        consentLib?.dispose()
        consentViewShown = false
    }

    // Purpose ids are 1-based positions in the purpose consent string
    fun hasPurposeConsent(id: Int): Boolean {
        // Example: with "1011", id 2 reads index 1, which is '0', so the result is false; id 9 is
        // beyond the string, so getOrNull gives null and the result is false.
        return purposeConsents.getOrNull(id - 1) == '1'
    }

    fun hasConsentedAll(spConsents: SPConsents? = null): Boolean {
        val receivedUserConsents = spConsents ?: userConsents
        // False when no GDPR consent status exists.
        return receivedUserConsents.gdpr?.consent?.consentStatus?.consentedAll ?: false
    }

    fun hasDefaultGranularConsent(spConsents: SPConsents?): Boolean {
        val receivedUserConsents = spConsents ?: userConsents
        val consentStatus = receivedUserConsents.gdpr?.consent?.consentStatus
        val hasConsentedToAll = consentStatus?.granularStatus?.defaultConsent == true
        // A missing consent status also counts as default consent, so a device with nothing stored
        // reports true.
        val hasConsentedToSpecific = consentStatus == null
        return hasConsentedToAll || hasConsentedToSpecific
    }

    fun hasRejectedAll(spConsents: SPConsents? = null): Boolean {
        val receivedUserConsents = spConsents ?: userConsents
        val consentStatus = receivedUserConsents.gdpr?.consent?.consentStatus
        // Requires both a rejection and no consent at all; a null consentedToAny does not count as
        // rejected.
        return consentStatus?.rejectedAny == true && consentStatus.consentedToAny == false
    }

    companion object {
        /**
         * Keys written under the IAB TCF standard into default preferences; the Int constants are
         * purpose ids for hasPurposeConsent.
         */
        const val IABTCF_TC_STRING = "IABTCF_TCString"
        const val IABTCF_PURPOSE_CONSENTS = "IABTCF_PurposeConsents"
        const val IABTCF_PURPOSE_PERSONALIZED_ADS = 2
        const val IABTCF_PURPOSE_DEVICE_PERMISSION = 8
        const val IABTCF_PURPOSE_DEVICE_STORAGE = 9
        const val IABTCF_PURPOSE_MARKET_RESEARCH = 4
        const val IABTCF_PURPOSE_IMPROVE_SERVICE = 5
        const val IABTCF_PURPOSE_LEGITIMATE_INTERESTS = "IABTCF_PurposeLegitimateInterests"
        const val IABTCF_VENDOR_LEGITIMATE_INTERESTS = "IABTCF_VendorLegitimateInterests"
        const val IABTCF_VENDOR_CONSENTS = "IABTCF_VendorConsents"
        const val IABTCF_PUBLISHER_CONSENT = "IABTCF_PublisherConsent"
        const val IABTCF_PUBLISHER_LEGITIMATE_INTERESTS = "IABTCF_PublisherLegitimateInterests"

        /**
         * Keys in sharedPreference for this class's own seconds-based timestamps and last
         * granted/denied status.
         */
        const val CHANGED_AT_KEY = "consent_changed_at"
        const val UPDATED_AT_KEY = "consent_updated_at"
        const val LAST_CONSENT_STATUS = "last_known_consent_status"

        /**
         * Debug flag read by isForceNoExternalId to ignore the external device id.
         */
        private const val DEBUG_KEY_FORCE_NO_EXTERNAL_ID = "DEBUG_KEY_FORCE_NO_EXTERNAL_ID"
    }

}
