package com.belderex.core.repositories

import com.belderex.core.a_newstructure.data.model.universallist.UniversalNetworkResponse
import com.belderex.core.models.coredata.UniversalDataResponse
import com.google.gson.Gson
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

private val gson = Gson()

/**
 * A call of the data API (its suspend form) as the Single of the older LiveData repositories: the
 * response is read into UniversalDataResponse, which holds the same JSON keys.
 */
internal fun universalDataSingle(call: suspend () -> UniversalNetworkResponse): Single<UniversalDataResponse> =
    universalSingle(UniversalDataResponse::class.java, call)

/** The same, read into [type] (a class of the same JSON, such as MatchesResponse). */
internal fun <R : Any> universalSingle(type: Class<R>, call: suspend () -> UniversalNetworkResponse): Single<R> =
    rxSingle { gson.fromJson(gson.toJson(call()), type) }
