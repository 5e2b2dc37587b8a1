/*
 * Holds state for a web-based onboarding page. It picks the page URL from remote config, adds
 * device query parameters, and decides whether onboarding is shown through onboardingVisible.
 * Messages go to the page as JSON strings passed to window.onboarding.appResponse on a weakly held
 * WebView. They are sent only after onWebReady sets webReady; earlier messages are dropped, not
 * queued. It also saves favourite team and competition choices, syncs settings and forwards page
 * analytics events to the analytics service.
 */
package com.belderex.onboarding

import android.app.Application
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.lifecycle.viewModelScope
import com.belderex.core.NotificationService
import com.belderex.core.PermissionManager
import com.belderex.core.RemoteConfigService
import com.belderex.core.a_newstructure.data.model.team.FavoriteTeamDataModel
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.CyreZaAndroidViewModel
import com.belderex.core.base.util.Utils
import com.belderex.core.premium.PremiumManager
import com.belderex.core.premium.FentenoManager
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.repositories.NetworkConnectivityManager
import com.belderex.ui.popup.UniversalPopupManager
import com.cyreza.core.team.domain.usecase.RemoveFavoriteTeamUseCase
import com.cyreza.core.team.domain.usecase.SetFavoriteTeamUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    val analytics: CyreZaAnalytics,
    val sharedPreferences: SharedPreferences,
    context: Application,
    private val environmentRepository: EnvironmentProfilesRepository,
    private val notificationService: NotificationService,
    private val remoteConfigService: RemoteConfigService,
    private val networkConnectivityManager: NetworkConnectivityManager,
    val permissionManager: PermissionManager,
    val consentManager: SourcePointConsentManager,
    val scope: CoroutineScope,
    val fentenoManager: FentenoManager,
    private val popupManager: UniversalPopupManager,
    val premiumManager: PremiumManager,
    private val setFavoriteTeamUseCase: SetFavoriteTeamUseCase,
    private val removeFavoriteTeamUseCase: RemoveFavoriteTeamUseCase
) : CyreZaAndroidViewModel(context) {
    /**
     * Epoch time in whole seconds at construction, truncated to Int.
     */
    val startTime = (System.currentTimeMillis() / 1000).toInt()
    /**
     * Starts false and is changed only by emits launched in viewModelScope.
     */
    val onboardingVisible = MutableStateFlow(false)
    private var webReady = false

    val profileName: String
        get() = environmentRepository.profileName
    /**
     * Held weakly so this view model does not keep the WebView alive; once the view is collected,
     * every send silently does nothing.
     */
    private var webViewRef: WeakReference<WebView>? = null
    private val webView: WebView?
        get() = webViewRef?.get()

    fun setWebView(webView: WebView) { webViewRef = WeakReference(webView) }

    private var dialogVisible = false

    fun setDialogVisible(value: Boolean) { dialogVisible = value }

    fun getDialogVisible(): Boolean {
        return dialogVisible
    }

    private var cmpPending = false

    fun setCmpPending(value: Boolean) { cmpPending = value }

    fun getCmpPending(): Boolean {
        return cmpPending
    }

    /**
     * As soon as the page reports readiness, premium and pure status are pushed, because messages
     * sent before this point were discarded.
     */
    fun onWebReady() {
        webReady = true
        sendPremiumAndPureStatus()
    }

    /**
     * A null model removes the favourite team instead of setting one.
     */
    fun updateFavoriteTeam(favoriteTeamDataModel: FavoriteTeamDataModel?) {
        if (null != favoriteTeamDataModel) setFavoriteTeamUseCase(favoriteTeamDataModel)
        else removeFavoriteTeamUseCase()
    }

    /**
     * IDs are joined with commas and written only when they differ from the stored string; for
     * example ["1","2"] becomes "1,2". An empty list matches the "" default, so nothing is written
     * when no value is stored.
     */
    fun saveFavoriteCompetitions(favoriteCompetitionsIdsList: java.util.ArrayList<String>) {
        val currentFavoriteCompetitions = sharedPreferences.getString(environmentRepository.prefixKey("PREF_ITEM_FAVORITE_COMPETITIONS"), "")

        if (favoriteCompetitionsIdsList.joinToString(",") != currentFavoriteCompetitions){
            sharedPreferences.edit().putString(environmentRepository.prefixKey("PREF_ITEM_FAVORITE_COMPETITIONS"), favoriteCompetitionsIdsList.joinToString(",")).apply()
        }
    }

    /**
     * A non-blank forced URL wins over onboarding_url; if both are blank the result is "", which
     * makes shouldShowOnboarding return false.
     */
    fun resolveOnboardingUrl(): String {
        val forcedUrl = remoteConfigService.getString("onboarding_url_forced")

        return when {
            forcedUrl.isNotBlank() -> {
                forcedUrl+buildQueryParams()
            }
            else -> {
                val intendedUrl = remoteConfigService.getString("onboarding_url")
                if (intendedUrl.isNotBlank()) intendedUrl+buildQueryParams() else ""
            }
        }
    }

    /**
     * The result begins with "&" and is appended directly to the configured URL, so it extends a
     * query string already present there; device_type and app_flavor are fixed values.
     */
    fun buildQueryParams(): String {
        val country = Utils.getCountryCode(Locale.getDefault())
        val deviceType = "1"
        val language = Utils.getLanguageCode(Locale.getDefault())
        val versionCode = com.belderex.core.util.Utils.versionCode
        val versionName = com.belderex.core.util.Utils.versionName
        val sdkVersion = Build.VERSION.SDK_INT
        val appFlavor = "ta"


        return "&country=$country&device_type=$deviceType&language=$language&version_code=$versionCode&version_name=$versionName&sdk_version=$sdkVersion&app_flavor=$appFlavor"
    }

    /**
     * The JSON text is placed inside single quotes in the JavaScript call, so the page receives it
     * as a string argument.
     */
    fun sendCmpResponse(cmpState: String) {
        val obj = JSONObject(mapOf(
            "action" to "CMP_DONE",
            "gdpr_consent" to cmpState
        ))

        // Does nothing if the page is not ready yet or the WebView has been collected.
        if (webReady) webView?.evaluateJavascript("window.onboarding.appResponse('$obj')", null)
    }

    /**
     * Checks run in this order: connectivity, then a non-blank URL, then the stored flag, which
     * defaults to false when absent.
     */
    fun shouldShowOnboarding(): Boolean {
        if(!networkConnectivityManager.isConnected.value) return false

        val actualOnboardingUrl = resolveOnboardingUrl()

        if(actualOnboardingUrl.isBlank()) return false

        return sharedPreferences.getBoolean("SHOULD_SHOW_ONBOARDING", false)
    }

    fun showOnboarding() {
        viewModelScope.launch {
            onboardingVisible.emit(true)
        }
    }

    fun closeOnboarding() {
        viewModelScope.launch {
            onboardingVisible.emit(false)
        }
    }

    fun setPopupVisible(visible: Boolean) {
        popupManager.setPopupVisible(visible)
    }

    /**
     * The given state string is sent as the action itself, with no other fields.
     */
    fun sendNotificationsState(systemNotificationsState: String) {
        val obj = JSONObject(mapOf(
            "action" to systemNotificationsState
        ))

        if (webReady) webView?.evaluateJavascript("window.onboarding.appResponse('$obj')", null)
    }


    fun sendPurchaseState(fromDialog: Boolean) {
        // The action, status and plan all come from the purchase manager's current reported state.
        val reportedState = fentenoManager.reportedState

        val obj = JSONObject(mapOf(
            "action" to reportedState.action,
            "status" to reportedState.status,
            "plan" to reportedState.plan,
        ))

        if (webReady) webView?.evaluateJavascript("window.onboarding.appResponse('$obj')", null)
    }

    fun syncSettings(
        appOrigin: String
    ) {
        // Runs in the injected scope rather than viewModelScope, so clearing this view model does
        // not cancel the sync.
        scope.launch {
            notificationService.syncSettings(
                analyticsReason = "changed_settings",
                appOrigin = appOrigin,
                analyticsSettingType = "synced_user_data",
                profileName = environmentRepository.profileName,
                reloadConfigDataBeforeSync = false
            )
        }
    }

    /**
     * The count is sent as a JSON number next to the BACK_BUTTON action.
     */
    fun sendBackButton(count: Int) {
        val obj = JSONObject(mapOf(
            "action" to "BACK_BUTTON",
            "count" to count
        ))

        if (webReady) webView?.evaluateJavascript("window.onboarding.appResponse('$obj')", null)
    }

    private fun sendPremiumStatus() {
        Timber.d("sendHasPremiumAction: isActivePremium: ${premiumManager.isSubscriptionActive()}")
        // has_premium is sent as a JSON boolean.
        val obj = JSONObject(mapOf(
            "action" to "HAS_PREMIUM",
            "has_premium" to premiumManager.isSubscriptionActive()
        ))

        if (webReady) webView?.evaluateJavascript("window.onboarding.appResponse('$obj')", null)
    }

    private fun sendPureStatus() {
        Timber.d("sendHasPremiumAction: isActivePremium: ${premiumManager.isPureActive()}")
        // has_pure is sent as a JSON boolean.
        val obj = JSONObject(mapOf(
            "action" to "HAS_PURE",
            "has_pure" to premiumManager.isPureActive()
        ))

        if (webReady) webView?.evaluateJavascript("window.onboarding.appResponse('$obj')", null)
    }

    private fun sendPremiumAndPureStatus() {
        sendPremiumStatus()
        sendPureStatus()
    }


    /**
     * Copies every top-level key of params into a Bundle as a string; getString turns numbers and
     * booleans into their text form before the event is sent under eventType.
     */
    fun trackEvent(eventType: String, params: JSONObject) {
        val bundle = Bundle().apply {
            // iterate through JSONObject
            val keys = params.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = params.getString(key)
                putString(key, value)
            }
        }

        analytics.sendEvent(bundle, eventType)
    }
}
