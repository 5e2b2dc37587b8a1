/*
 * Fetches the home feed for a day range from the remote service, with a required start and an
 * optional end timestamp in seconds. The query parameters are built by the injected provider and
 * sent through the DATA_API client's getHome call. The parsed model comes back as a nullable
 * value.
 */
package com.belderex.feature.home.data.network

import com.belderex.Constants.DATA_API
import com.belderex.core.a_newstructure.data.model.home.HomeDataModel
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException

@Singleton
class HomeNetworkSource(
    private val api: CyreZaRemoteService,
    private val queriesProvider: DataAPIQueryParamsProvider
) {
    // Failures are reported to Crashlytics and yield null
    suspend fun fetchData(fromDayTimeStampInSeconds: Long, toDayTimeStampInSeconds: Long?) : HomeDataModel? {
        return try {
            // The end bound is optional: listOfNotNull drops the "to" pair when
            // toDayTimeStampInSeconds is null, so a start of 1700000000 with no end sends only
            // from=1700000000.
            api
                .getApi2(DATA_API)
                .getHome(
                    queriesProvider.queryParams(
                        listOfNotNull(
                            "from" to fromDayTimeStampInSeconds.toString(),
                            toDayTimeStampInSeconds?.let { "to" to it.toString() }
                        ).toTypedArray()
                    )
                )
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            // Every other Throwable is caught here, so callers see null rather than an
            // exception; cancellation is passed on.
            FirebaseCrashlytics.getInstance().recordException(ex)
            null
        }
    }
}
