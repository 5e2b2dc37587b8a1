package com.cyreza.core.team.data

import android.content.SharedPreferences
import com.belderex.Constants.DATA_API
import com.belderex.core.a_newstructure.data.model.TeamDataModel
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import com.belderex.core.orDefault
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import timber.log.Timber

/**
 * Keeps the favourite team in SharedPreferences, under keys resolved through envRepo.getPrefsKey,
 * and loads the list of available teams from the remote data API.
 */
@Singleton
class TeamRepository(
    private val service: CyreZaRemoteService,
    private val queriesProvider: DataAPIQueryParamsProvider,
    private val envRepo: EnvironmentProfilesRepository,
    private val sharedPreferences: SharedPreferences,
) {
    /**
     * Emits the stored favourite team as a TeamDataModel, or null when none is stored, and emits
     * again each time any of its four preference values changes or the environment profile flow
     * emits.
     */
    fun getFavoriteTeamFlow(): Flow<TeamDataModel?> {
        val configFlow = envRepo.getProfileFlow()
        // Each profile emission cancels the previous inner flow, which unregisters its listeners
        // through awaitClose. The four keys are then resolved again and fresh listeners are
        // registered.
        return configFlow.flatMapLatest {
            val uuidKey = envRepo.getPrefsKey("PREFS_KEY_FAV_TEAM_UUID")
            val uuidFlow = callbackFlow {
                // The current value is sent before the listener is registered, so the flow has a
                // starting value. Combine emits nothing until each of its four inputs has emitted
                // at least once. A missing key reads as "".
                send(sharedPreferences.getString(uuidKey, "") as String)
                val listener =
                    SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
                        if (uuidKey == key) {
                            // The listener cannot suspend, so it uses trySend. The unlimited
                            // buffer keeps trySend from being refused because the buffer is full.
                            trySend(prefs!!.getString(uuidKey, "") as String)
                        }
                    }
                sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
                // Suspends the producer until the collector cancels, then removes the listener so
                // SharedPreferences no longer holds it.
                awaitClose {
                    sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
                }
            }.buffer(Channel.UNLIMITED)
            val teamIdKey = envRepo.getPrefsKey("PREFS_KEY_FAV_TEAM_ID")
            val teamIdFlow = callbackFlow {
                // -1 is read when no id has been stored, and it is also the value that
                // clearFavoriteTeam writes.
                send(sharedPreferences.getInt(teamIdKey, -1))
                val listener =
                    SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
                        if (teamIdKey == key) {
                            trySend(prefs!!.getInt(teamIdKey, -1))
                        }
                    }
                sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
                awaitClose {
                    sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
                }
            }.buffer(Channel.UNLIMITED)
            val teamNameKey = envRepo.getPrefsKey("PREFS_KEY_FAV_TEAM_NAME")
            val teamNameFlow = callbackFlow {
                send(sharedPreferences.getString(teamNameKey, "") as String)
                val listener =
                    SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
                        if (teamNameKey == key) {
                            trySend(prefs!!.getString(teamNameKey, "") as String)
                        }
                    }
                sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
                awaitClose {
                    sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
                }
            }.buffer(Channel.UNLIMITED)
            val teamColorKey = envRepo.getPrefsKey("PREFS_KEY_FAV_TEAM_COLOR")
            val teamColorFlow = callbackFlow {
                send(sharedPreferences.getString(teamColorKey, "") as String)
                val listener =
                    SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
                        if (teamColorKey == key) {
                            trySend(prefs!!.getString(teamColorKey, "") as String)
                        }
                    }
                sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
                awaitClose {
                    sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
                }
            }.buffer(Channel.UNLIMITED)
            // Recomputes on every change to any input, using the latest value of each. A save or
            // clear changes four keys one after another, so a collector may briefly see a mix of
            // old and new fields before the final state arrives.
            combine(
                uuidFlow,
                teamIdFlow,
                teamNameFlow,
                teamColorFlow,
            ) { teamUUID, teamId, teamName, teamColor ->
                if (teamUUID.isEmpty()) {
                    return@combine null
                } else {
                    TeamDataModel(
                        uuid = teamUUID,
                        name = teamName,
                        color = teamColor,
                        id = teamId,
                    )
                }
            }
        }
    }

    /**
     * Wraps the API lookup, query parameter building and network call in one Result. A response
     * without a teams list gives an empty list rather than a failure.
     */
    suspend fun getTeams(): Result<List<TeamDataModel>> {
        val teamsResult = runCatching {
            val api = service.getApi2(DATA_API)
            val params = queriesProvider.queryParams()
            val teams = api.getTeams(params)
            teams.teams ?: emptyList()
        }
        // A failure is logged and recorded in Crashlytics but still returned to the caller as a
        // failed Result.
        teamsResult.exceptionOrNull()?.let {
            Timber.e("Error getting teams: $it")
            FirebaseCrashlytics.getInstance().recordException(it)
        }
        return teamsResult
    }

    /**
     * Clears the stored favourite team.
     */
    fun clearFavoriteTeam() {
        // Writes the same defaults that getFavoriteTeamFlow reads for missing keys, so after this
        // the flow emits null. apply updates memory at once and writes to disk in the background.
        with(sharedPreferences.edit()) {
            putString(envRepo.getPrefsKey("PREFS_KEY_FAV_TEAM_UUID"), "")
            putInt(envRepo.getPrefsKey("PREFS_KEY_FAV_TEAM_ID"), -1)
            putString(envRepo.getPrefsKey("PREFS_KEY_FAV_TEAM_NAME"), "")
            putString(envRepo.getPrefsKey("PREFS_KEY_FAV_TEAM_COLOR"), "")
            apply()
        }
    }

    /**
     * Writes all four fields in one edit. The id is passed through orDefault before putInt.
     */
    fun saveFavoriteTeam(team: TeamDataModel) {
        with(sharedPreferences.edit()) {
            putString(envRepo.getPrefsKey("PREFS_KEY_FAV_TEAM_UUID"), team.uuid)
            putInt(envRepo.getPrefsKey("PREFS_KEY_FAV_TEAM_ID"), team.id.orDefault())
            putString(envRepo.getPrefsKey("PREFS_KEY_FAV_TEAM_NAME"), team.name)
            putString(
                envRepo.getPrefsKey("PREFS_KEY_FAV_TEAM_COLOR"),
                team.color,
            )
            apply()
        }
    }
}
