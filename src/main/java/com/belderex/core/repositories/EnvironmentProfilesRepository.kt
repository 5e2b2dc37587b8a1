/*
 * Keeps the selected backend environment profile in shared preferences and derives from it the
 * endpoint URLs, the profile name and a key prefix that keeps per-environment settings apart.
 * fetchProfiles loads the available profiles through a remote service taken from a Hilt entry
 * point. setEnvironmentProfile then clears environment data in the database, stores the chosen
 * profile, and asks the remote, config and notification services to follow the change. Readers
 * either read stored values on demand or observe the name through profileNameFlow.
 */
package com.belderex.core.repositories

import android.app.Application
import android.content.SharedPreferences

import androidx.core.content.edit

import com.belderex.Constants.ENVIRONMENTS_API
import com.belderex.core.NotificationService
import com.belderex.core.a_newstructure.data.local.room.AppDatabase
import com.belderex.core.a_newstructure.data.local.room.clearEnvironmentData
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.models.coredata.EnvironmentProfile
import com.belderex.core.models.coredata.EnvironmentProfilesResponse

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

@Singleton
class EnvironmentProfilesRepository(
    private val application: Application,
    private val preferences: SharedPreferences,
    private val database: AppDatabase,
    private val scope: CoroutineScope
) {
    /**
     * Lets this class reach singletons in the Hilt graph without taking them as constructor
     * parameters.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EnvironmentEntryPoint {
        fun cyreZaRemoteService(): CyreZaRemoteService
        fun configRepository(): ConfigRepository
        fun notificationService(): NotificationService
    }

    /**
     * Stays null until getEntryPoint first runs, then holds the resolved entry point for reuse.
     */
    private var entryPoint: EnvironmentEntryPoint? = null

    // Resolved lazily from the application's Hilt component and cached
    private fun getEntryPoint(): EnvironmentEntryPoint = entryPoint ?: EntryPointAccessors
        .fromApplication(
            application.applicationContext,
            EnvironmentEntryPoint::class.java
        )
        .also { entryPoint = it }

    /**
     * Runs the request on the IO scheduler and delivers the unwrapped list on the main thread;
     * errors pass through map untouched.
     */
    fun fetchProfiles(): Single<List<EnvironmentProfile>> {
        return getEntryPoint().cyreZaRemoteService()
            .getApi2(ENVIRONMENTS_API)
            .getEnvironmentProfiles()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(::extractData)
    }

    private fun extractData(response: EnvironmentProfilesResponse): List<EnvironmentProfile> {
        return response.data
    }
    /**
     * Each URL getter returns an empty string if no profile was stored or the stored profile had
     * no endpoint of that type.
     */
    val dataUrl: String
        get() {
            return preferences.getString(
                "PREFS_ITEM_DEBUG_ENV_PROFILE_DATA_URL",
                ""
            ) ?: ""
        }

    val imageUrl: String
        get() {
            return preferences.getString(
                "PREFS_ITEM_DEBUG_ENV_PROFILE_IMAGE_URL",
                ""
            ) ?: ""
        }
    val userUrl: String
        get() {
            return preferences.getString(
                "PREFS_ITEM_DEBUG_ENV_PROFILE_USER_URL",
                ""
            ) ?: ""
        }

    fun getProfileName(): String = profileName

    /**
     * JvmName is needed because the generated getter would otherwise clash with getProfileName,
     * which has the same JVM signature.
     */
    @get:JvmName("profileNameValue")
    val profileName: String
        get() {
            return preferences.getString(
                "PREFS_ITEM_DEBUG_ENV_PROFILE_NAME",
                ""
            ) ?: ""
        }

    /**
     * With stored name STAGE, prefixKey("token") gives "STAGE_token"; passing a profile with id -1
     * leaves it as "token".
     */
    fun prefixKey(key: String, profile: EnvironmentProfile? = null): String {
        return "${profilePrefix(profile)}$key"
    }

    // Without a profile the stored one is used; id -1 stands for the default environment without prefix
    fun profilePrefix(profile: EnvironmentProfile?): String {
        val name = when {
            profile == null -> profileName
            profile.id == -1 -> ""
            else -> profile.name
        }
        return if (name.isNotBlank()) "${name}_" else ""
    }

    fun setEnvironmentProfile(profile: EnvironmentProfile) {
        // Launched without waiting, so the database clear runs alongside the preference writes and
        // refreshes below.
        scope.launch { database.clearEnvironmentData() }
        preferences.edit {
            remove("watched_vertical_videos")
            putInt("PREFS_ITEM_DEBUG_ENV_PROFILE_ID", profile.id)
            putString("PREFS_ITEM_DEBUG_ENV_PROFILE_COLOR", profile.color)

            // The first endpoint of each type wins; a missing type is stored as an empty URL.
            val dataUrl = profile.endpoints.firstOrNull { it.type == "DATA" }?.url ?: ""
            val userUrl = profile.endpoints.firstOrNull { it.type == "USER" }?.url ?: ""
            val imageUrl = profile.endpoints.firstOrNull { it.type == "IMAGE" }?.url ?: ""

            putString("PREFS_ITEM_DEBUG_ENV_PROFILE_DATA_URL", dataUrl)
            putString("PREFS_ITEM_DEBUG_ENV_PROFILE_USER_URL", userUrl)
            putString("PREFS_ITEM_DEBUG_ENV_PROFILE_IMAGE_URL", imageUrl)
            putString(
                "PREFS_ITEM_DEBUG_ENV_PROFILE_NAME",
                if (profile.id != -1) profile.name else ""
            )
        }
        // edit applies its changes to the in-memory preferences before returning, so these calls
        // run after the new values are in place.
        getEntryPoint().cyreZaRemoteService().applyStoredProfile()

        getEntryPoint().configRepository().loadConfigData(true)

        // The notification sync runs in a coroutine and passes profile.profileName, not the stored
        // name.
        scope.launch {
            getEntryPoint().notificationService().syncSettings(
                "changed_settings",
                "notification_change_env",
                "general",
                profile.profileName
            )
        }
    }

    /**
     * Returns -1 when nothing is stored, the same id that marks the default environment.
     */
    val profileId: Int
        get() = preferences.getInt(
            "PREFS_ITEM_DEBUG_ENV_PROFILE_ID",
            -1
        )


    // Emits the current profile name and then each change of it
    val profileNameFlow: Flow<String>
        get() = callbackFlow {
            val key = "PREFS_ITEM_DEBUG_ENV_PROFILE_NAME"
            // The current value is sent before the listener is registered, so a collector gets a
            // value at once.
            send(preferences.getString(key, "") as String)
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, changedKey ->
                if (key == changedKey) {
                    // The buffer(Channel.UNLIMITED) below makes the channel unbounded, so trySend
                    // is not refused for lack of capacity.
                    trySend(sharedPreferences.getString(key, "") as String).isSuccess
                }
            }
            preferences.registerOnSharedPreferenceChangeListener(listener)
            // Keeps the flow open until the collector cancels, then unregisters the listener.
            awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }.buffer(Channel.UNLIMITED)
}
