/*
 * Parses CoreData with Gson's default reflection, then may inject one extra competition built from
 * a JSON config string read from AppModule.firebase under "home_deeplink_configs". When that
 * config parses and is visible, a matching PushGroupInfo and Competition are inserted, both at the
 * front or both at the end of their lists, as positionTop says. The competition id may also be
 * added to the favorites string kept in shared preferences, so the new entry starts out as a
 * favorite.
 */
package com.belderex.core.remote

import android.content.Context
import android.util.Log
import com.belderex.AppModule
import com.belderex.core.util.Utils
import com.belderex.models.coredata.Competition
import com.belderex.models.coredata.CoreData
import com.belderex.models.coredata.PushGroupInfo
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class CoreDataAdapter : JsonDeserializer<CoreData> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CoreData {

        // A fresh Gson has no adapters registered, so this parse does not re-enter this
        // deserializer the way a context.deserialize call for CoreData could.
        val coreData = Gson().fromJson(json, CoreData::class.java)
        val jsonCups = AppModule.firebase.getString("home_deeplink_configs")
        // An empty string leaves cupDeepLink null and returns coreData unchanged; malformed JSON
        // makes fromJson throw out of deserialize.
        val cupDeepLink = if (jsonCups.isEmpty()) null else Gson().fromJson(jsonCups, CupDeepLink::class.java)
        println("jsonCups: $jsonCups")
        if (cupDeepLink != null) {
            if (cupDeepLink.visible) {
                // The !! calls throw if AppModule.context is null while the subtitle is empty.
                val currentRound = if (cupDeepLink.subtitle == "") {
                    //no subtitle configured: derive the current round
                    Utils.getCurrentRoundForDeeplink(
                        cupDeepLink,
                        AppModule.context!!.resources,
                        AppModule.context!!.packageName
                    )
                } else cupDeepLink.subtitle
                val rows = mutableListOf("MX", "BR", "DE", "GB", "FR", "IT", "ES", "PT", "TR", "NL", "AT", "CH", "OTHER")
                // The index is 0 or the current size, so with 5 groups and positionTop false the
                // group lands at index 5 and is appended.
                coreData.pushGroupInfos.add(if (cupDeepLink.positionTop) 0 else coreData.pushGroupInfos.size,
                    PushGroupInfo(cupDeepLink.compId, cupDeepLink.pushGroupName, cupDeepLink.icon, "", "", rows, "", mutableListOf(cupDeepLink.compId)))
                Log.d("firebase_analytics", "${cupDeepLink.compId}, adref = ${cupDeepLink.adRef ?: "undefined"}")
                // Uses the same positionTop rule as the push group, so both lists keep the
                // injected entry at the same end.
                coreData.competitions.add(if (cupDeepLink.positionTop) 0 else coreData.competitions.size,
                    Competition(
                        cupDeepLink.compId, cupDeepLink.title, cupDeepLink.icon, cupDeepLink.imageUrl, 0, currentRound, false, false, false, rows, false, false, false, false, false, cupDeepLink.adRef ?: "undefined"))

                // With no context, the favorites update is skipped, but the entries above are
                // still added.
                AppModule.context?.let {
                    val sharedPrefs = it.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
                    // Only an existing favorites key is changed; a missing key is never created
                    // here.
                    if (sharedPrefs.contains("PREF_ITEM_FAVORITE_COMPETITIONS")) {
                        val prefItemFavoriteCompetitions = sharedPrefs.getString("PREF_ITEM_FAVORITE_COMPETITIONS", "") ?: ""
                        val prefItemCupDeselected = sharedPrefs.getString("PREF_ITEM_CUP_DESELECTED", "") ?: ""
                        // Matching is by whole comma-separated items: with "12,34", id 34 is found
                        // and nothing is written, while id 3 is added. A title equal to the
                        // deselected cup's title is also skipped.
                        if (!prefItemFavoriteCompetitions.split(",").contains(cupDeepLink.compId.toString()) && cupDeepLink.title != prefItemCupDeselected) {
                            // apply() stores the value in memory at once and writes it to disk in
                            // the background.
                            sharedPrefs.edit().putString("PREF_ITEM_FAVORITE_COMPETITIONS", if (cupDeepLink.positionTop) "${cupDeepLink.compId},$prefItemFavoriteCompetitions" else "$prefItemFavoriteCompetitions,${cupDeepLink.compId}").apply()
                        }
                    }
                }
            }
        }

        return coreData
    }
}
