/*
 * Turns a tapped push notification into app navigation. openNotification accepts a parsed
 * NotificationData or raw JSON, records the click in the notification cache and analytics, then
 * picks one destination family and queues one or more NavController steps for it. Either all
 * queued steps run after the back stack is popped to home, which builds a stack of several
 * screens, or only the last step runs on top of the current stack. The companion helpers make the
 * single navigate calls, and navigateToNewsDetails is handed the instance so it can use the
 * injected services.
 */
package com.belderex.notifications

import android.content.Context
import androidx.navigation.NavController
import com.belderex.core.AdjustService
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.models.Match
import com.belderex.core.models.notifications.NotificationData
import com.belderex.navigation.ScreenRoutes
import com.belderex.navigation.navigateToDeeplinkString
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.cyreza.ads.domain.usecase.AreAdsAllowedUseCase
import com.cyreza.core.news.ui.VideoOverlayChannel
import com.cyreza.core.universallist.old_universal_list.news.openNewsLinkOrAd
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Singleton
class NotificationNavigator(
    private val analytics: CyreZaAnalytics,
    private val adjustService: AdjustService,
    private val consentManager: SourcePointConsentManager,
    private val videoOverlayChannel: VideoOverlayChannel,
    private val chromeSessionProvider: com.belderex.core.chromesession.ChromeSessionProvider,
    private val scope: CoroutineScope,
    private val notificationCacheDao: com.belderex.core.a_newstructure.data.local.room.dao.NotificationCacheDao,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val premiumManager: com.belderex.core.premium.PremiumManager,
    private val areAdsAllowedUseCase: AreAdsAllowedUseCase,
) {
    /**
     * A null or blank payload yields null without logging. Malformed JSON is reported to
     * Crashlytics with the raw payload attached as a custom key, then also yields null, so the
     * default argument of openNotification leads to an early return.
     */
    private fun parseNotificationData(dataJson: String?): NotificationData? {
        if (dataJson.isNullOrBlank()) return null
        return try {
            Gson().fromJson(dataJson, NotificationData::class.java)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("notification_data_json", dataJson)
                recordException(e)
            }
            null
        }
    }

    /**
     * The default for notificationData is computed from dataJson only when the caller passes no
     * notificationData, so an explicit object wins over the JSON.
     */
    fun openNotification(
        context: Context,
        navController: NavController,
        dataJson: String? = null,
        notificationData: NotificationData? = parseNotificationData(dataJson),
        origin: String = "notification",
        maintainCurrentNavStack: Boolean = false,
    ) {
        // With no data, the method returns before any side effect: no cache update, no analytics
        // event, no navigation.
        val data = notificationData ?: return

        // The cache write runs on the IO dispatcher in the injected scope, and navigation below
        // does not wait for it.
        scope.launch(Dispatchers.IO) {
            notificationCacheDao.markClicked(data.id ?: "", System.currentTimeMillis())
        }

        // The origin is stored on analytics before navigating, so screens opened by the steps
        // below can read it.
        analytics.logNotificationEvent("clicked", data.pushId, data.type)
        analytics.previousOrigin = origin
        videoOverlayChannel.forceEnterPIP()

        // Each entry is one navigation step. Together they make up the screen chain for the chosen
        // destination and run in the order they were added.
        val performs = mutableListOf<(NavController) -> Unit>()
        try {
            // Only the first matching branch is taken, so a notificationsGroupDestination outranks
            // a compId, which outranks news, settings and deep links.
            when {
                data.notificationsGroupDestination != null -> {
                    performs.add(fun(it: NavController) { navigateToNotificationsGroup(data, it) })
                }

                // Example: compId 5 with matchId 42 queues competition then match. With matchId -1
                // only the competition screen is queued.
                data.compId != -1 -> {
                    performs.add(fun(it: NavController) { navigateToCompetition(data, it) })
                    if (data.matchId != -1L) {
                        performs.add(fun(it: NavController) { navigateToMatch(data, it) })
                    }
                }

                data.isNews == 1 && data.newsId > 0 -> {
                    performs.add(fun(it: NavController) { navigateToNews(it) })
                    if (data.newsUrl.isNotBlank()) {
                        // The instance is passed explicitly because the companion function has no
                        // access to the constructor-injected services otherwise.
                        performs.add(fun(it: NavController) { navigateToNewsDetails(data, this, context, it) })
                    }
                }

                // Three steps build settings → choose league → team activation. In
                // maintainCurrentNavStack mode only the last one runs.
                data.settingsCountry != -1 -> {
                    performs.add(fun(it: NavController) { navigateToSettings(it) })
                    performs.add(fun(it: NavController) { navigateToChooseLeague(it) })
                    performs.add(fun(it: NavController) { navigateToSettingsCountry(data, context, it) })
                }

                data.deepLink.isNotBlank() -> {
                    performs.add(fun(it: NavController) { navigateToDeepLink(data, maintainCurrentNavStack, it) })
                }
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }

        try {
            if (!maintainCurrentNavStack) {
                // Pops everything above "home" while keeping home itself (inclusive is false) and
                // saving the state of the popped entries (saveState is true). The whole queued
                // chain is then pushed on top of it.
                navController.popBackStack("home", false, true)

                performs.forEach { it(navController) }
            } else {
                // When the current stack is kept, only the deepest destination opens. For a match
                // notification that means the match screen opens without the competition screen
                // beneath it.
                performs.lastOrNull()?.let { it(navController) }
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * The non-null assertion relies on openNotification calling this only from the branch that
         * checked notificationsGroupDestination against null.
         */
        private fun navigateToNotificationsGroup(data: NotificationData, navController: NavController) {
            when (data.notificationsGroupDestination!!) {
                com.belderex.core.models.notifications.NotificationsGroupDestination.TODAY -> {
                    navController.navigate(ScreenRoutes.todayRoute())
                }

                com.belderex.core.models.notifications.NotificationsGroupDestination.CUP_MATCHES -> {
                    navController.navigate("matches")
                }
            }
        }

        /**
         * showTable is forwarded only when no match screen follows. If matchId is set, the
         * competition opens with the table off and the match screen takes the payload's showTable.
         */
        private fun navigateToCompetition(data: NotificationData, navController: NavController) {
            navController.navigate(
                ScreenRoutes.competitionRoute(
                    competitionId = data.compId,
                    competitionName = data.competitionName,
                    showTable = if (data.matchId == -1L) data.showTable else false,
                    showScorer = data.showScorer
                )
            )
        }

        /**
         * The country value from the payload is used as the push group id. The title comes from a
         * string resource, which is why a Context is needed.
         */
        private fun navigateToSettingsCountry(data: NotificationData, context: Context, navController: NavController) {
            navController.navigate(
                ScreenRoutes.activateTeamsRoute(
                    pushGroupId = data.settingsCountry,
                    pushGroupTitle = context.getString(R.string.select_teams_country)
                )
            )
        }

        /**
         * The flag is forwarded so the deep-link helper knows whether the stack was popped to home
         * first.
         */
        private fun navigateToDeepLink(data: NotificationData, maintainCurrentNavStack: Boolean, navController: NavController) {
            navController.navigateToDeeplinkString(data.deepLink, maintainCurrentNavStack)
        }

        /**
         * The Match passed in the route is assembled entirely from payload fields, including team
         * names from the payload's getters and the current score and status.
         */
        private fun navigateToMatch(data: NotificationData, navController: NavController) {
            navController.navigate(
                ScreenRoutes.matchRoute(
                    competitionId = data.compId,
                    showTicker = data.showTicker,
                    showLineup = data.showLineUp,
                    showTable = data.showTable,
                    showStats = data.showStats,
                    match = Match(
                        matchId = data.matchId,
                        homeTeamId = data.homeTeamId,
                        homeTeamName = data.getHomeTeamName(),
                        homeTeamGoals = data.homeTeamScore,
                        awayTeamId = data.awayTeamId,
                        awayTeamName = data.getAwayTeamName(),
                        awayTeamGoals = data.awayTeamScore,
                        status = data.status,
                        periodTime = data.periodTime,
                        hasTicker = data.hasTicker,
                        hasLineup = data.hasLineUp,
                        hasTable = data.hasTable,
                        hasStats = data.hasStats,
                        competitionId = data.compId,
                    )
                )
            )
        }

        private fun navigateToNews(navController: NavController) {
            navController.navigate("news")
        }

        /**
         * Apart from the payload fields, every argument comes from the navigator's injected
         * services. Whether ads are allowed is evaluated at the moment of the call by invoking the
         * use case.
         */
        private fun navigateToNewsDetails(data: NotificationData, notificationNavigator: NotificationNavigator, context: Context, navController: NavController) {
            openNewsLinkOrAd(
                context = context,
                link = data.newsUrl,
                adFreeLink = data.newsUrlAdFree,
                tagID = data.newsId,
                providerColor = data.newsProviderColor,
                providerName = data.provider,
                providerID = data.newsProviderId,
                type = data.detailsType,
                adjustService = notificationNavigator.adjustService,
                analytics = notificationNavigator.analytics,
                consentManager = notificationNavigator.consentManager,
                chromeSessionProvider = notificationNavigator.chromeSessionProvider,
                videoOverlayChannel = notificationNavigator.videoOverlayChannel,
                navController = navController,
                remoteConfigHelper = notificationNavigator.remoteConfigHelper,
                isPremium = data.isPremium,
                premiumManager = notificationNavigator.premiumManager,
                scope = notificationNavigator.scope,
                adsAllowed = notificationNavigator.areAdsAllowedUseCase(),
            )
        }

        private fun navigateToSettings(navController: NavController) {
            navController.navigate("settings")
        }

        private fun navigateToChooseLeague(navController: NavController) {
            navController.navigate("notifications/chooseLeague")
        }
    }
}
