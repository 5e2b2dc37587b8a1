/*
 * Fetches the environment profiles from the environments API, subscribing on the io scheduler and
 * delivering the unwrapped data list on the Android main thread.
 */
package com.belderex.repositories

import android.app.Application
import com.belderex.AppModule
import com.belderex.Constants.ENVIRONMENTS_API
import com.belderex.core.ApplicationModule
import com.belderex.models.coredata.EnvironmentProfile
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EnvironmentProfilesRepository : ApplicationModule() {
    override fun onInit(application: Application): Completable {
        // Needs no setup, so initialisation completes at once.
        return Completable.complete()
    }

    fun getEnvironmentProfiles(): Single<List<EnvironmentProfile>> {
        return AppModule.getApi(ENVIRONMENTS_API)
            .getEnvironmentProfiles()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { res -> res.data }
    }
}
