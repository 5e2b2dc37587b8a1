package com.belderex.feature.home.data.network

import com.belderex.core.a_newstructure.data.model.home.HomeDataModel
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Singleton

@Singleton
class HomeNetworkSource(
    private val api: CyreZaRemoteService,
    private val queriesProvider: DataAPIQueryParamsProvider
) {
    // Failures are reported to Crashlytics and yield null
    suspend fun fetchData(fromDayTimeStampInSeconds: Long, toDayTimeStampInSeconds: Long?) : HomeDataModel? {
        return try {
            // Timestamps are sent as decimal strings of seconds. When no end day is given, a null
            // is passed where the "to" pair would go.
            api
                .getApi2(0)
                .getHome(
                    queriesProvider.queryParams(
                        listOfNotNull(
                            "from" to fromDayTimeStampInSeconds.toString(),
                            toDayTimeStampInSeconds?.let { "to" to it.toString() }
                        ).toTypedArray()
                    )
                )
        } catch (ex: Throwable) {
            // Every Throwable is caught here, so callers only ever see null rather than an
            // exception.
            FirebaseCrashlytics.getInstance().recordException(ex)
            null
        }
    }
}
