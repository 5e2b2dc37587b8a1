/*
 * Sends the user to the competition screen when the model carries a usable competition id;
 * otherwise it leaves for another app whose package name comes from the remote config key
 * "home_deeplink_configs".
 */
package com.belderex.competitionfeature.ui.navigation

import android.content.Context
import androidx.navigation.NavController
import com.belderex.core.RemoteConfigService
import com.belderex.core.base.util.Utils
import com.belderex.core.navigation.CompetitionNavModel
import com.belderex.navigation.ScreenRoutes
import org.json.JSONObject

fun NavController.navigateToCompetition(
    context: Context,
    remoteConfigService: RemoteConfigService,
    competitionNavModel: CompetitionNavModel,
) {
    // Zero counts as a valid id; only negative ids take the promotion branch.
    if (competitionNavModel.competitionId >= 0) {
        navigate(
            ScreenRoutes.competitionRoute(
                competitionId = competitionNavModel.competitionId,
                competitionName = competitionNavModel.competitionName,
                initialRound = competitionNavModel.initialRound,
                initialRoundText = competitionNavModel.initialRoundText
            )
        )
    } else {
        // No valid competition: promote the app configured in remote config instead
        val deepLinkConfigs =
            remoteConfigService.getString("home_deeplink_configs")
        // JSONObject throws if the config string is not a JSON object, get throws if the key is
        // absent, and the cast throws if the value is not a string.
        val jsonObject = JSONObject(deepLinkConfigs)
        val pckName = jsonObject.get("package_name_to_promote") as String

        // The app opens directly when installed; otherwise its store page opens.
        if (Utils.isAppInstalled(context, pckName)) {
            Utils.openApp(context, pckName)
        } else {
            Utils.openPlayStore(
                context = context,
                packageName = pckName,
                null,
            )
        }
    }
}
