/*
 * Keeps one favorite team per environment profile in SharedPreferences as four keys built by
 * envRepo.prefixKey, and fetches the teams to choose from through the remote API.
 * getFavoriteTeamFlow builds a live view of those four keys, and saveFavoriteTeam and
 * clearFavoriteTeam write the same keys, so the flow re-emits after each write. An empty UUID
 * means there is no favorite.
 */
package com.cyreza.core.team.data.local

import android.content.SharedPreferences
import androidx.core.content.edit
import com.belderex.Constants.DATA_API
import com.belderex.core.a_newstructure.data.model.team.FavoriteTeamDataModel
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.intOrNegativeOne
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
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

@Singleton
class FavoriteTeamRepository(
    private val service: CyreZaRemoteService,
    private val queriesProvider: DataAPIQueryParamsProvider,
    private val envRepo: EnvironmentProfilesRepository,
    private val sharedPreferences: SharedPreferences
) {


    fun getFavoriteTeamFlow(): Flow<FavoriteTeamDataModel?> {
        // flatMapLatest cancels the inner flow for the previous profile, which unregisters its
        // listeners, then builds new ones. The emitted name is not read; the keys come from
        // prefixKey when the new inner flow is built.
        return envRepo
            .profileNameFlow
            .flatMapLatest {
                // combine emits once all four flows have emitted. Each sends its current value
                // first, so a result comes at once, then one per change of any key. A save writes
                // four keys, so it can yield up to four emissions, some mixing old and new values.
                combine(
                    sharedPreferences.preferenceFlow(
                        this.envRepo.prefixKey("PREFS_KEY_FAV_TEAM_UUID"), ""
                    ),
                    sharedPreferences.preferenceFlow(
                        this.envRepo.prefixKey("PREFS_KEY_FAV_TEAM_ID"), -1
                    ),
                    sharedPreferences.preferenceFlow(
                        this.envRepo.prefixKey("PREFS_KEY_FAV_TEAM_NAME"), ""
                    ),
                    sharedPreferences.preferenceFlow(
                        this.envRepo.prefixKey("PREFS_KEY_FAV_TEAM_COLOR"), ""
                    ),
                ) { uuid, id, name, color ->
                    if (uuid.isEmpty()) {
                        // An empty UUID, which is the read default and the value clearFavoriteTeam
                        // writes, gives null whatever the other three keys hold.
                        null
                    } else {
                        FavoriteTeamDataModel(
                            uuid = uuid,
                            name = name,
                            color = color,
                            id = id
                        )
                    }
                }
            }
    }

    suspend fun getTeams(): Result<List<FavoriteTeamDataModel>> {
        // Any exception from building the query parameters or from the call becomes a failed
        // Result instead of being thrown to the caller.
        return kotlin.runCatching {
            val params = queriesProvider.queryParams()
            service
                .getApi2(DATA_API)
                .getFavoriteTeams(params)
                .teams ?: listOf()
        }
            .onFailure { exception ->
                Timber.d("Error getting teams: $exception")
                // The failure is logged and reported, then still returned to the caller inside the
                // Result.
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
    }

    fun clearFavoriteTeam() {
        // The androidx edit extension applies all writes as one batch without waiting for the disk
        // write.
        sharedPreferences.edit {
            putString(envRepo.prefixKey("PREFS_KEY_FAV_TEAM_UUID"), "")
            // -1 matches the default that getFavoriteTeamFlow uses when reading the ID.
            putInt(envRepo.prefixKey("PREFS_KEY_FAV_TEAM_ID"), -1)
            putString(envRepo.prefixKey("PREFS_KEY_FAV_TEAM_NAME"), "")
            putString(envRepo.prefixKey("PREFS_KEY_FAV_TEAM_COLOR"), "")
        }
    }

    fun saveFavoriteTeam(
        team: FavoriteTeamDataModel
    ) {
        sharedPreferences.edit {
            putString(envRepo.prefixKey("PREFS_KEY_FAV_TEAM_UUID"), team.uuid)
            putInt(envRepo.prefixKey("PREFS_KEY_FAV_TEAM_ID"), team.id.intOrNegativeOne())
            putString(envRepo.prefixKey("PREFS_KEY_FAV_TEAM_NAME"), team.name)
            putString(envRepo.prefixKey("PREFS_KEY_FAV_TEAM_COLOR"), team.color)
        }
    }

    /** Emits the current value stored under [key] and then every later change of it. */
    private inline fun <reified T : Any> SharedPreferences.preferenceFlow(
        key: String,
        default: T
    ): Flow<T> {
        return callbackFlow {
            // The runtime type of default picks the getter, e.g. "" reads with getString and -1
            // with getInt. Any other type throws IllegalArgumentException when collection starts.
            @Suppress("UNCHECKED_CAST")
            val getValue = { preferences: SharedPreferences ->
                when (default) {
                    is String -> preferences.getString(
                        key,
                        default
                    )

                    is Int -> preferences.getInt(
                        key,
                        default
                    )

                    is Long -> preferences.getLong(
                        key,
                        default
                    )

                    is Boolean -> preferences.getBoolean(
                        key,
                        default
                    )

                    is Float -> preferences.getFloat(
                        key,
                        default
                    )

                    is Set<*> -> preferences.getStringSet(
                        key,
                        default as Set<String>
                    )

                    is MutableSet<*> -> preferences.getStringSet(
                        key,
                        default as MutableSet<String>
                    )

                    else -> throw IllegalArgumentException("generic type not handle ${T::class.javaObjectType.name}")
                } as T
            }

            // Sending the stored value at the start lets combine produce a result without waiting
            // for a change.
            send(getValue(this@preferenceFlow))

            // The listener hears changes to every key in the file, so it forwards only those for
            // this key.
            val listener =
                SharedPreferences.OnSharedPreferenceChangeListener { preferences, k ->
                    if (key == k) {
                        trySend(
                            getValue(preferences!!)
                        )
                    }
                }

            registerOnSharedPreferenceChangeListener(listener)
            // awaitClose keeps the flow open until the collector cancels, then removes the
            // listener.
            awaitClose {
                unregisterOnSharedPreferenceChangeListener(
                    listener
                )
            }
        }.buffer(Channel.UNLIMITED)
    }
}
