/*
 * Fetches push type settings from the remote API, works out each category's default state for the
 * current country, and saves the result as a string of 0/1 digits indexed by push bit under a
 * profile-prefixed preference key. Categories without a bit are dropped, and bits that no category
 * names stay 0.
 */
package com.belderex.core.usecase.pushcategories

import android.content.SharedPreferences
import androidx.core.content.edit
import com.belderex.Constants.DATA_API
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import com.belderex.core.repositories.prefixWithProfile
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.cancellation.CancellationException

class RefreshDefaultPushTypeSettingsUseCase(
    private val remoteService: CyreZaRemoteService,
    private val queriesProvider: DataAPIQueryParamsProvider,
    private val preferences: SharedPreferences,
    private val checkPushCategoryActiveInCountryUseCase: CheckPushCategoryActiveInCountryUseCase
) {
    suspend fun refreshDefaultPushSettings(profile: String) {
        try {
            remoteService.getApi2(DATA_API).getPushTypeSettings(queriesProvider.queryParams()).also { pushTypeSettings ->
                pushTypeSettings.data.flatMap { it.pushCategories }
                    .map {
                        val isActive = checkPushCategoryActiveInCountryUseCase.isActiveInCountry(it)
                        val bitNumber = it.pushBit
                        bitNumber to isActive
                    }
                    .filter { it.first != null }
                    .map { it.first!! to it.second }
                    .also { bits ->
                        // One digit per push bit: 1 if active by default, 0 otherwise
                        val defaultChanges = IntArray(bits.maxOf { it.first } + 1)

                        // If several categories share a bit, the last one in list order wins. For
                        // example, pairs (2, true) and (0, false) give "001".
                        bits.forEach {
                            defaultChanges[it.first] = if (it.second) 1 else 0
                        }

                        // Character 0 comes first, so each character's position equals its bit
                        // number.
                        val result = defaultChanges.joinToString("")

                        preferences.edit {
                            putString("PREF_ITEM_DEFAULT_NOTIFICATION_CATEGORY_SETTINGS".prefixWithProfile(profile), result)
                        }
                    }
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown so that coroutine cancellation still propagates instead of
            // being logged as a crash.
            if (t is CancellationException) throw t
            // Any failure other than cancellation, including maxOf throwing on an empty list, is only
            // recorded; the stored string keeps its old value.
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }
}
