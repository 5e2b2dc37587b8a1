/*
 * Fetches the team icon cache from the API for a given timestamp and separately records the time
 * of the last icon sync in shared preferences.
 */
package com.belderex.core.repositories

import android.content.SharedPreferences
import com.belderex.core.base.remote.CyreZaApi
import com.belderex.core.models.TeamIconCache
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ImageCacheUseCase(
    private val api: CyreZaApi,
    private val prefs: SharedPreferences
) : ImageCacheRepository {

    override fun fetchIcons(timestamp: Long): Single<TeamIconCache> {
        // The request runs on the IO scheduler and its result is delivered on the Android main
        // thread, so subscribers may update UI directly.
        return api.syncTeamIconCache(timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun saveLastIconSync(timestamp: Long) {
        // Stored under the key lastIconSync; apply() commits in memory at once and writes to disk
        // in the background.
        prefs.edit()
                .putLong("lastIconSync", timestamp)
                .apply()
    }
}
