/*
 * Builds the string routes the app hands to its NavController, plus two URLs read from remote
 * config. Each builder drops its arguments into a fixed path and query pattern, and only some
 * arguments are encoded. resolve maps an outside deep link onto one of these routes, and
 * navigateToCompetition either navigates to the competition route or hands off to another app. All
 * members sit in a companion object, so they are called on the class without an instance and share
 * no state.
 */
package com.belderex.navigation

import android.content.Context
import android.net.Uri
import androidx.navigation.NavController
import com.belderex.core.RemoteConfigService
import com.belderex.core.base.util.Utils
import com.belderex.core.models.Match
import com.google.gson.Gson
import org.json.JSONObject
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class ScreenRoutes {

    companion object {

        fun competitionRoute(
            competitionId: Int,
            competitionName: String = "",
            showTable: Boolean = false,
            showScorer: Boolean = false,
            showNews: Boolean = false,
            showHighlights: Boolean = false,
            initialRound: Int = -1,
            initialRoundText: String = "",
            expandTables: Boolean = false,
        ): String {
            // Every flag and default is always written out, so competitionRoute(5) gives
            // "competition/5?competitionName=&showTable=false&showScorer=false&showNews=false&showHighlights=false&initialRound=-1&initialRoundText=&expandTables=false".
            return "competition/${competitionId}?competitionName=$competitionName&showTable=${showTable}&showScorer=${showScorer}&showNews=${showNews}&showHighlights=${showHighlights}&initialRound=${initialRound}&initialRoundText=${initialRoundText}&expandTables=$expandTables"
        }

        fun competitionNotificationsRoute(id: Int) = "competitionNotifications/${id}"

        fun todayRoute(day: Int = 1, live: Boolean = false): String {
            // With no arguments this gives "today/1?live=false".
            return "today/${day}?live=$live"
        }

        fun seasonRoute(teamName: String, teamGuid: String): String {
            // URLEncoder encodes teamName as form data, so "Hertha BSC" becomes "Hertha+BSC".
            // teamGuid is inserted as given, and both values share the single segment after
            // "season/".
            return "season/teamName=${URLEncoder.encode(teamName, StandardCharsets.UTF_8.toString())}&teamGuid=$teamGuid"
        }

        fun playerProfilesUrl(remoteConfigService: RemoteConfigService, environmentProfileName: String?): String {
            // A null or empty profile name reads the key "player_profiles_url_production", and
            // "Staging" reads "player_profiles_url_staging". A key missing from remote config
            // yields the empty default.
            val tag =
                if (environmentProfileName.isNullOrEmpty()) "production" else environmentProfileName.lowercase()
            return remoteConfigService.getString("player_profiles_url_$tag", "")
        }

        fun newsCategoriesRoute(categoryId: Int, categoryName: String): String {
            return "news/categories/${categoryId}?name=${categoryName}"
        }

        fun newsArticleRoute(url: String, newsId: Int, provider: String, color: String): String {
            // Uri.encode also escapes "/", so the whole article URL stays one path segment. A
            // blank color falls back to "#000000" and is encoded as "%23000000", so "#" cannot
            // start a fragment. The provider is left unencoded, and a blank provider becomes
            // "Newsroom".
            val encodedUrl = Uri.encode(url)
            val encodeProvider = provider.ifBlank { "Newsroom" }
            val encodeColor = Uri.encode(color.ifBlank { "#000000" })
            return "news/article/${encodedUrl}/$newsId/$encodeProvider/$encodeColor"
        }

        fun newsArticleChromeRoute(
            url: String,
            urlAdfree: String,
            newsId: Int,
            provider: String,
            color: String,
            detailsType: Int,
            providerId: Int,
            isPremium: Boolean,
            trigger: String
        ): String {
            // Of all these values, only color goes through Uri.encode; every other value is placed
            // in the query exactly as passed.
            val params = "url=${url}&urlAdfree=${urlAdfree}&newsId=${newsId}&provider=${provider}&color=${Uri.encode(color)}&detailsType=$detailsType&providerId=$providerId&isPremium=${isPremium}&trigger=$trigger"
            return "news/article/chrome/?$params"
        }

        fun premiumFentenoRoute(trigger: String) = "premium/fenteno?trigger=$trigger"

        /**
         * The nav route for a route request from outside the graph (the consent layer's configured
         * pure action): a deep link under DeeplinkConstants.baseUri becomes its path, and a premium
         * link becomes the paywall route with its trigger ("consent" when it has none).
         */
        fun resolve(route: String): String {
            // A route not starting with baseUri is kept whole and only loses its leading slashes,
            // so "/today/1?live=true" becomes "today/1?live=true".
            val path = route.removePrefix(DeeplinkConstants.baseUri.toString()).trimStart('/')
            // The query is ignored when testing for "premium", so baseUri plus
            // "/premium?trigger=x" gives "premium/fenteno?trigger=x".
            return if (path.substringBefore('?') == "premium") {
                premiumFentenoRoute(Uri.parse(path).getQueryParameter("trigger") ?: "consent")
            } else {
                path
            }
        }

        // The same routes under the names other screens build them by.
        fun newsCategoryRoute(categoryId: Int, categoryName: String) = newsCategoriesRoute(categoryId, categoryName)
        fun newsCategory(categoryId: Int, categoryName: String) = newsCategoriesRoute(categoryId, categoryName)
        fun createTeamDetailRoute(teamName: String, teamGuid: String) = seasonRoute(teamName, teamGuid)
        fun teamRoute(teamName: String, teamGuid: String) = seasonRoute(teamName, teamGuid)
        fun getPlayerProfilesUrl(remoteConfigService: RemoteConfigService, environmentProfileName: String?) =
            playerProfilesUrl(remoteConfigService, environmentProfileName)
        /**
         * email and text go in unencoded, and the defaults give "settings/support?email=&text=".
         */
        fun supportRoute(email: String = "", text: String = "") = "settings/support?email=$email&text=$text"

        fun cupGroupRoute(title: String, group: Int, showTable: Boolean = false): String {
            return "cup/group?title=${title}&group=${group}&showTable=${showTable}"
        }

        fun cupFinalRoute(initialRound: Int = -1, initialRoundText: String = ""): String {
            return "cupFinal?initialRound=${initialRound}&initialRoundText=${initialRoundText}"
        }

        fun activateTeamsRoute(pushGroupId: Int, pushGroupTitle: String): String {
            return "notifications/activateTeams/$pushGroupId?$pushGroupTitle"
        }

        fun themeChooseTeamRoute(pushGroupId: Int): String {
            return "settings/themeSettings/chooseTeam/$pushGroupId"
        }

        // Negative ids promote another app instead of opening a competition
        fun NavController.navigateToCompetition(
            context: Context,
            remoteConfigService: RemoteConfigService,
            competitionId: Int,
            competitionName: String = "",
            showTable: Boolean = false,
            showScorer: Boolean = false,
            showNews: Boolean = false,
            showHighlights: Boolean = false,
            initialRound: Int = -1,
            initialRoundText: String = "",
            expandTables: Boolean = false,
        ) {
            // Id 0 counts as a real competition and is navigated to.
            if (competitionId >= 0) {
                navigate(
                    competitionRoute(
                        competitionId = competitionId,
                        competitionName = competitionName,
                        showTable = showTable,
                        showScorer = showScorer,
                        showNews = showNews,
                        showHighlights = showHighlights,
                        initialRound = initialRound,
                        initialRoundText = initialRoundText,
                        expandTables = expandTables,
                    ),
                )
            } else {
                // The config must parse as a JSON object holding "package_name_to_promote".
                // Otherwise JSONObject throws, and a value that is not a string fails the cast.
                val jsonString = remoteConfigService.getString("home_deeplink_configs")
                val homeConfigs = JSONObject(jsonString)
                val packageName = homeConfigs["package_name_to_promote"] as String
                if (Utils.isAppInstalled(context, packageName)) {
                    Utils.openApp(context, packageName)
                } else {
                    Utils.openPlayStore(context, packageName, null)
                }
            }
        }

        fun matchRoute(
            competitionId: Int,
            showTicker: Boolean = false,
            showLineup: Boolean = false,
            showTable: Boolean = false,
            showStats: Boolean = false,
            match: Match
        ): String {
            // The whole Match is serialized by Gson and percent-encoded into one path segment, so
            // the destination has to decode and parse it back.
            return "match/${Uri.encode(Gson().toJson(match))}/$competitionId?showTicker=$showTicker&showLineup=$showLineup&showTable=$showTable&showStats=$showStats"
        }

        fun playerRoute(remoteConfigService: RemoteConfigService, environmentProfileName: String?): String {
            // The braced names such as {playerId} and {consent} stay as literal text, because this
            // method fills none of them. If the profiles URL is empty, the result starts with
            // "?provider_player_id=".
            return playerProfilesUrl(remoteConfigService, environmentProfileName) +
                    "?provider_player_id={playerId}" +
                    "&gdpr_consent={consent}&origin={origin}&idfa={idfa}&language={language}&country={country}" +
                    "&app={flavor}&bundle_id={appId}&device_type={deviceType}&device_model={deviceModel}" +
                    "&player_id={player_id}&web_client={web_client}"
        }
    }
}
