/*
 * Merges a remotely configured deep-link cup into CoreData. withDeepLinkCup parses the JSON from
 * remote config and, when the cup is visible, adds a push group and a competition for it to
 * mutable copies of the lists, at the top or the bottom. Any competition with the same id is
 * replaced. When a stored favourites list exists, the cup id is also added to it, and a copy of
 * the input with the rebuilt lists is returned.
 */
package com.belderex.core.base.remote

import android.app.Application
import android.content.SharedPreferences
import com.belderex.core.RemoteConfigService
import com.belderex.core.base.util.Utils
import com.belderex.core.models.coredata.Competition
import com.belderex.core.models.coredata.CoreData
import com.belderex.core.models.coredata.PushGroupInfo
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.google.gson.Gson

class CoreDataAdapter(
    private val application: Application,
    private val firebase: RemoteConfigService,
    private val sharedPreferences: SharedPreferences,
    private val environmentRepository: EnvironmentProfilesRepository
) {

    fun withDeepLinkCup(data: CoreData): CoreData {
        // Copies leave the input lists untouched; a null list stays null, so the additions below
        // skip it.
        val pushGroupInfos = data.pushGroupInfos?.toMutableList()
        val competitions = data.competitions?.toMutableList()
        val jsonCups = firebase.getString("home_deeplink_configs")
        // An empty config string means no cup; malformed JSON makes Gson throw out of this method.
        val deeplinkCups = if (jsonCups.isEmpty()) null else {
            Gson().fromJson(jsonCups, CupDeepLink::class.java)
        }
        println("jsonCups: $jsonCups")
        if (deeplinkCups != null && deeplinkCups.visible) {
            // An empty subtitle is replaced by phase text built from the app resources.
            val subtitle =
                if (deeplinkCups.subtitle == "") Utils.getCupPhaseText(
                    deeplinkCups,
                    application.resources,
                    application.packageName
                ) else deeplinkCups.subtitle
            // The cup's compId serves as the group id and as its only competition.
            val pushGroupInfosItem = PushGroupInfo(
                name = deeplinkCups.pushGroupName,
                id = deeplinkCups.compId,
                shortcut = "",
                flagCode = deeplinkCups.icon,
                pushGroupCompetitions = mutableListOf(deeplinkCups.compId)
            )
            if (deeplinkCups.positionTop) {
                pushGroupInfos?.add(0, pushGroupInfosItem)
            } else {
                pushGroupInfos?.add(pushGroupInfosItem)
            }
            val adRef = deeplinkCups.adRef ?: "undefined"
            // Dropping competitions with the cup's id first keeps one entry per id, so a cup
            // already in the list is moved rather than duplicated.
            competitions?.removeAll { isLinkCompetition(deeplinkCups, it) }
            val competitionsItem = Competition(
                deeplinkCups.compId,
                deeplinkCups.title,
                deeplinkCups.icon,
                deeplinkCups.imageUrl,
                0,
                subtitle,
                "",
                false,
                false,
                false,
                false,
                null,
                false,
                false,
                false,
                false,
                false,
                false,
                deeplinkCups.isTopCompetition,
                adRef,
                0L,
                null
            )
            if (competitions != null) {
                competitions.add(
                    if (deeplinkCups.positionTop) 0 else competitions.size,
                    competitionsItem
                )
            }
            // Favourites are updated only when the key already exists; with no stored list,
            // nothing is written.
            if (sharedPreferences.contains(environmentRepository.prefixKey("PREF_ITEM_FAVORITE_COMPETITIONS"))) {
                val favoriteComps = sharedPreferences.getString(
                    environmentRepository.prefixKey("PREF_ITEM_FAVORITE_COMPETITIONS"),
                    ""
                ) ?: ""
                // The last deselected cup is matched by title, not by id.
                val lastCupTitleDeselected = sharedPreferences.getString(
                    environmentRepository.prefixKey(
                        "PREF_ITEM_CUP_DESELECTED"
                    ), ""
                ) ?: ""
                // The cup id is added unless the stored list already contains it or this cup was
                // the last one deselected. For example, "5,9" with compId 12 becomes "12,5,9" at
                // the top, or "5,9,12" otherwise.
                if (!(favoriteComps.split(",").contains(deeplinkCups.compId.toString()) || deeplinkCups.title == lastCupTitleDeselected)) {
                    // apply stores the value asynchronously without blocking the caller.
                    sharedPreferences.edit().putString(
                        environmentRepository.prefixKey(
                            "PREF_ITEM_FAVORITE_COMPETITIONS"
                        ),
                        if (deeplinkCups.positionTop) "${deeplinkCups.compId},$favoriteComps" else "$favoriteComps,${deeplinkCups.compId}"
                    ).apply()
                }
            }
        }
        // Only the two lists change; every other CoreData field is copied as is.
        return data.copy(
            pushGroupInfos = pushGroupInfos,
            competitions = competitions
        )
    }

    private fun isLinkCompetition(deepLinkCup: CupDeepLink, elem: Competition) =
        elem.id == deepLinkCup.compId
}
