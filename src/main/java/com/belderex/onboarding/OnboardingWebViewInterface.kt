/*
 * Bridges messages from an onboarding web page into the app. onReceiveData parses each JSON string
 * and branches on its "action" field. Each branch hands the data to OnboardingViewModel,
 * profile-scoped SharedPreferences, the consent and permission managers, or navigation. A
 * caller-registered callback is told when the page closes onboarding. Flags set by
 * ASK_FOR_NOTIFICATIONS and ASK_FOR_CMP stop a later CLOSE from showing the same prompt again.
 */
package com.belderex.onboarding

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.navigation.NavController
import com.belderex.core.a_newstructure.data.model.team.FavoriteTeamDataModel
import com.belderex.core.base.util.Utils
import com.belderex.core.repositories.prefixWithProfile
import com.belderex.navigation.ScreenRoutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

class OnboardingWebViewInterface(
    private val mContext: Context,
    private val onboardingViewModel: OnboardingViewModel,
    private val navController: NavController,
    private val scope: CoroutineScope
){
    /**
     * Stays null until setOnboardingCompletedCallback runs, so a CLOSE before that notifies
     * nobody; this class only ever passes true.
     */
    private var onboardingCompletedCallback: ((Boolean) -> Unit)? = null

    fun setOnboardingCompletedCallback(didCompleteOnboarding: (Boolean) -> Unit) {
        this.onboardingCompletedCallback = didCompleteOnboarding
    }

    /**
     * WebView calls JavascriptInterface methods on a background thread, not the main thread, which
     * is why UI work below is posted or dispatched to Main.
     */
    @JavascriptInterface
    fun onReceiveData(jsonData: String) {
        try {
            // A missing "action" key or malformed JSON throws and lands in the catch. An unknown
            // action matches no branch and does nothing.
            val json = JSONObject(jsonData)
            val action = json.getString("action")
            json.toString()

            if (action == "CLOSE") {
                onboardingViewModel.closeOnboarding()
                // If bounceEvent is absent, the throw comes after closeOnboarding has run but
                // before the callback and the saves.
                val bounceEvent = json.getJSONObject("bounceEvent")
                onboardingCompletedCallback?.invoke(true)

                val profileName = onboardingViewModel.profileName
                // Each value is saved under the current profile name. A missing field throws
                // partway, so the values saved before it stay written.
                Utils.saveOnboardingId(onboardingViewModel.sharedPreferences, bounceEvent.getString("onboardingId"), profileName)
                Utils.saveOnboardingBounceScreenName(onboardingViewModel.sharedPreferences, bounceEvent.getString("bounceScreenName"), profileName)
                Utils.saveOnboardingPagesTotal(onboardingViewModel.sharedPreferences, bounceEvent.getInt("totalPages"), profileName)
                Utils.saveOnboardingPagesCompleted(onboardingViewModel.sharedPreferences, bounceEvent.getInt("totalPagesCompleted"), profileName)
                Utils.saveOnboardingStartedAt(onboardingViewModel.sharedPreferences, onboardingViewModel.startTime, profileName)
                // Stored as whole seconds, e.g. 1700000000123 ms becomes 1700000000.
                Utils.saveOnboardingCompletedAt(onboardingViewModel.sharedPreferences, (System.currentTimeMillis() / 1000).toInt(), profileName)

                // Skips the notification prompt when ASK_FOR_NOTIFICATIONS has already set the
                // dialog-visible flag.
                onboardingViewModel.scope.launch {
                    if (!onboardingViewModel.getDialogVisible()) {
                        onboardingViewModel.permissionManager.askForNotificationSetting()
                    }
                }

                // The flags are read off the main thread, and the switch to Main happens only to
                // show the consent UI. mContext must be an Activity for the cast.
                onboardingViewModel.scope.launch(Dispatchers.Default) {
                    if (!onboardingViewModel.getCmpPending() && onboardingViewModel.consentManager.isCmpEnabled) {
                        withContext(Dispatchers.Main) {
                            Timber.tag("ConsentManager").d("OnboardingWebviewInterface ShowConsent")
                            onboardingViewModel.consentManager.showConsent(mContext as Activity)
                        }
                    }
                }

                onboardingViewModel.syncSettings(appOrigin = "onboarding_close")

                onboardingViewModel.analytics.logOnboardingEvent("bounce")
            }

            if (action == "ASK_FOR_NOTIFICATIONS") {
                // The flag is set before asking so that a later CLOSE does not prompt a second
                // time.
                onboardingViewModel.setDialogVisible(true)
                onboardingViewModel.permissionManager.askForNotificationSetting()
            }

            if (action == "STATUS_UPDATE") {
                val statusEvent = json.getJSONObject("statusEvent")
                if (statusEvent.has("favoriteTeam")) {
                    val favoriteTeamObject = statusEvent.getJSONObject("favoriteTeam")
                    val name = favoriteTeamObject.getString("name")
                    val id = favoriteTeamObject.getInt("id")
                    val uuid = favoriteTeamObject.getString("uuid")
                    val color = favoriteTeamObject.getString("color")

                    onboardingViewModel.updateFavoriteTeam(FavoriteTeamDataModel(
                        uuid = uuid,
                        name = name,
                        id = id,
                        color = color
                    ))
                } else {
                    // A status update without favoriteTeam clears the stored favorite rather than
                    // keeping the old one.
                    onboardingViewModel.updateFavoriteTeam(null)
                }

                if (statusEvent.has("favoriteCompetitionsIds")) {
                    val competitionsArray = statusEvent.getJSONArray("favoriteCompetitionsIds")
                    Timber.tag("ONBOARDING_favCompIds").d(competitionsArray.toString())
                    val newCompetitionsIds = mutableListOf<Int>()
                    for (i in 0 until competitionsArray.length()) {
                        newCompetitionsIds.add(competitionsArray.getInt(i))
                    }

                    // Ids are passed on as strings, e.g. [3, 17] becomes ["3", "17"]. An absent
                    // key leaves the saved competitions untouched.
                    onboardingViewModel.saveFavoriteCompetitions(ArrayList(newCompetitionsIds.map { it.toString() }))
                }

                if (statusEvent.has("pushgroups")) {
                    val pushArray = statusEvent.getJSONArray("pushgroups")
                    Timber.tag("ONBOARDING_pushgroups").d(pushArray.toString())

                    val profileName = onboardingViewModel.profileName
                    // Each group overwrites only its own key, so groups the page leaves out keep
                    // their earlier bits.
                    for (i in 0 until pushArray.length()) {
                        val pushObject = pushArray.getJSONObject(i)
                        val id = pushObject.getInt("id")
                        val pushBits = pushObject.getString("pushbits")
                        "ONBOARDING ID: $id BITS: $pushBits".also { println(it) }

                        // One entry per push group, e.g. id 12 gives "PREF_ITEM_ACTIVE_TEAMS_12",
                        // scoped to the environment profile.
                        val key = "PREF_ITEM_ACTIVE_TEAMS_$id"
                        val sharedPreferences = onboardingViewModel.sharedPreferences
                        // Speichern der pushBits in SharedPreferences
                        sharedPreferences.edit()
                            .putString(key.prefixWithProfile(profileName), pushBits)
                            .apply()
                    }
                }

                // Posted to the main looper because this method runs on the WebView thread. The
                // sync runs after every preference write above has been queued.
                Handler(Looper.getMainLooper()).post {
                    onboardingViewModel.syncSettings("onboarding_status_update")
                }
            }

            if (action == "ANALYTICS") {
                val eventType = json.getString("eventType")
                val params = json.getJSONObject("params")
                onboardingViewModel.trackEvent(eventType, params)
            }

            if (action == "ASK_FOR_CMP") {
                // Marks consent as pending so the CLOSE branch will not show it again. This call
                // has no main-thread switch.
                onboardingViewModel.setCmpPending(true)
                Timber.tag("ConsentManager").d("OnboardingWebviewInterface ASK_FOR_CMP ShowConsent")
                onboardingViewModel.consentManager.showConsent(mContext as Activity)
            }

            if (action == "FENTENO_START") {
                // The popUpTo removes any existing premium Fenteno entry, the inclusive flag
                // taking the entry itself, so only one copy stays on the back stack.
                scope.launch(Dispatchers.Main) {
                    navController.navigate(ScreenRoutes.premiumFentenoRoute("onboarding")) {
                        popUpTo("premium/fenteno?trigger={trigger}") { inclusive = true }
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are only printed, and the page gets no reply.
            e.printStackTrace()
        }
    }
}
