/*
 * Declares the remote endpoints as one Retrofit interface, which CyreZaRemoteService turns into a
 * separate implementation for each base URL. Most calls take a map named coreData or params, whose
 * entries become query parameters, and fill path placeholders from Int, Long or String arguments.
 * Some endpoints appear twice, once as a suspend function and once returning an RxJava Single, so
 * coroutine and Rx callers reach the same URL. A caller first picks a client through getApi2 and
 * then calls a method on it.
 */
package com.belderex.core.base.remote

import com.belderex.core.a_newstructure.data.model.home.HomeDataModel
import com.belderex.core.a_newstructure.data.model.team.FavoriteTeamsDataModel
import com.belderex.core.a_newstructure.data.model.universallist.UniversalNetworkResponse
import com.belderex.core.base.util.UserAgentOption
import com.belderex.core.models.PushGroupData
import com.belderex.core.models.PushNotificationSettingData
import com.belderex.core.models.SyncResponse
import com.belderex.core.models.TeamIconCache
import com.belderex.core.models.coredata.CoreData
import com.belderex.core.models.coredata.EnvironmentProfilesResponse
import com.belderex.core.models.coredata.SummarizedNewsArticleResponse
import com.belderex.core.models.coredata.UniversalDataResponse
import com.google.gson.JsonObject

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * One interface serves every base URL in CyreZaRemoteService. Paths are relative, so each method
 * only reaches its server when called on the client whose base URL serves that path. Suspend
 * methods return the parsed body and throw HttpException on non-2xx responses. Single methods emit
 * that error instead.
 */
interface CyreZaApi {
    @GET("home")
    suspend fun getHome(
        @QueryMap params: Map<String, String>
    ): HomeDataModel

    /**
     * The User-Agent-Option header takes the enum's string form. Leaving the argument out sends
     * DEFAULT, so a caller that needs another variant must pass it.
     */
    @GET("news")
    suspend fun getNewsOverview(
        @QueryMap coreData: Map<String, String>,
        @Header("User-Agent-Option") userAgentOption: UserAgentOption = UserAgentOption.DEFAULT
    ): UniversalNetworkResponse

    @GET("settings/push-type-settings")
    suspend fun getPushTypeSettings(@QueryMap coreData: Map<String, String>): PushNotificationSettingData

    /**
     * Same URL and body type as getPushTypeSettings. The request goes out only when the Single is
     * subscribed, and again on each new subscription.
     */
    @GET("settings/push-type-settings")
    fun getPushTypeSettingsSingle(@QueryMap coreData: Map<String, String>): Single<PushNotificationSettingData>

    /**
     * Unlike most calls here, it sends no query parameters, so the request carries only the path
     * and whatever the client's interceptors add.
     */
    @GET("environment-profiles")
    fun getEnvironmentProfiles(): Single<EnvironmentProfilesResponse>

    /**
     * Path values are converted to strings and URL-encoded. For example, getNewsPage(12, 3, map)
     * requests competitions/12/news/3, followed by the map entries as query parameters.
     */
    @GET("competitions/{competitionId}/news/{page}")
    suspend fun getNewsPage(
        @Path("competitionId") competitionId: Int,
        @Path("page") page: Int,
        @QueryMap coreData: Map<String, String>
    ): UniversalNetworkResponse

    @GET("competitions/{competitionId}/highlights/{page}")
    suspend fun getHighlights(
        @Path("competitionId") competitionId: Int,
        @Path("page") page: Int,
        @QueryMap coreData: Map<String, String>
    ): UniversalNetworkResponse

    @GET("news/categories/{categoryId}/pages/{page}")
    suspend fun getSingleNewsCategoryItems(
        @Path("categoryId") categoryId: Int,
        @Path("page") page: Int,
        @QueryMap coreData: Map<String, String>,
        @Header("User-Agent-Option") userAgentOption: UserAgentOption = UserAgentOption.DEFAULT
    ): UniversalNetworkResponse

    @POST("sync/{timestamp}")
    fun syncTeamIconCache(@Path("timestamp") timestamp: Long): Single<TeamIconCache>

    @GET("competitions/{cupId}/matches")
    fun getCupMatches(
        @Path("cupId") cupId: Int,
        @QueryMap coreData: Map<String, String>
    ): Single<UniversalDataResponse>

    /**
     * Same endpoint as getMatchDetails2, but here the User-Agent-Option header has no default and
     * must always be passed.
     */
    @GET("competitions/{competitionId}/matches/{matchId}/details")
    fun getMatchDetailsSingle(
        @Path("competitionId") competitionId: Int,
        @Path("matchId") matchId: Long,
        @QueryMap coreData: Map<String, String>,
        @Header("User-Agent-Option") userAgentOption: UserAgentOption
    ): Single<UniversalDataResponse>

    @GET("competitions/{cupId}/group-matches/{group}")
    fun getCupGroupMatches(
        @Path("cupId") cupId: Int,
        @Path("group") group: Int,
        @QueryMap coreData: Map<String, String>
    ): Single<UniversalDataResponse>

    /**
     * Same path template as getRoundMatches; the placeholder name differs, which does not change
     * the URL. The result is parsed into UniversalDataResponse instead of
     * UniversalNetworkResponse.
     */
    @GET("competitions/{cupId}/rounds/{round}/matches")
    fun getRoundMatchesSingle(
        @Path("cupId") cupId: Int,
        @Path("round") round: Int,
        @QueryMap coreData: Map<String, String>
    ): Single<UniversalDataResponse>

    @GET("competitions/{competitionId}/rounds/{round}/matches")
    suspend fun getRoundMatches(
        @Path("competitionId") competitionId: Int,
        @Path("round") roundNumber: Int,
        @QueryMap coreData: Map<String, String>
    ): UniversalNetworkResponse

    @GET("competitions/{competitionId}/current-matches")
    suspend fun getCurrentMatches(
        @Path("competitionId") competitionId: Int,
        @QueryMap coreData: Map<String, String>
    ): UniversalNetworkResponse

    @GET("competitions/{competitionId}/group-tables/{group}")
    suspend fun getGroupTable(
        @Path("competitionId") competitionId: Int,
        @Path("group") group: Int,
        @QueryMap coreData: Map<String, String>
    ): UniversalNetworkResponse

    @GET("competitions/{competitionId}/table")
    suspend fun getTable(
        @Path("competitionId") competitionId: Int,
        @QueryMap coreData: Map<String, String>
    ): UniversalNetworkResponse

    @GET("competitions/{competitionId}/matches/{matchId}/lineup")
    suspend fun getLineup(
        @Path("competitionId") competitionId: Int,
        @Path("matchId") matchId: Long,
        @QueryMap coreData: Map<String, String>
    ): UniversalNetworkResponse

    @GET("competitions/{competitionId}/matches/{matchId}/ticker")
    suspend fun getMatchTicker(
        @Path("competitionId") competitionId: Int,
        @Path("matchId") matchId: Long,
        @QueryMap coreData: Map<String, String>,
        @Header("User-Agent-Option") userAgentOption: UserAgentOption = UserAgentOption.DEFAULT
    ): UniversalNetworkResponse

    @GET("competitions/{competitionId}/matches/{matchId}/stats")
    suspend fun getMatchStats(
        @Path("competitionId") competitionId: Int,
        @Path("matchId") matchId: Long,
        @QueryMap coreData: Map<String, String>
    ): UniversalNetworkResponse

    @GET("competitions/{competitionId}/matches/{matchId}/details")
    suspend fun getMatchDetails2(
        @Path("competitionId") competitionId: Int,
        @Path("matchId") matchId: Long,
        @QueryMap coreData: Map<String, String>,
        @Header("User-Agent-Option") userAgentOption: UserAgentOption = UserAgentOption.DEFAULT
    ): UniversalNetworkResponse


    @GET("competitions/{competitionId}/scorers")
    suspend fun getScorers(
        @Path("competitionId") competitionId: Int,
        @QueryMap coreData: Map<String, String>
    ): UniversalNetworkResponse

    /**
     * The caller supplies the App-Origin header, and the client's Gson converter writes the
     * JsonObject body as JSON.
     */
    @POST("settings")
    suspend fun syncSettings(
        @Header("App-Origin") appOrigin: String,
        @Body body: JsonObject
    ): SyncResponse

    @GET("teams")
    suspend fun getFavoriteTeams(
        @QueryMap params: Map<String, String>
    ): FavoriteTeamsDataModel


    @GET("config")
    @Headers("Content-Type: application/json")
    suspend fun getCoreConfig(
        @QueryMap coreData: Map<String, String>,
    ): CoreData

    /**
     * teamId is a String, so it is inserted as given after URL-encoding.
     */
    @GET("teams/{teamId}/matches")
    suspend fun getTeamMatches(
        @Path("teamId") teamId: String,
        @QueryMap coreData: Map<String, String>
    ): UniversalNetworkResponse

    @GET("news/{articleId}/summary")
    suspend fun getNewsSummary(
        @Path("articleId") articleId: Int,
        @QueryMap coreData: Map<String, String>
    ): SummarizedNewsArticleResponse

    /**
     * Because the return type is Response<Unit>, a non-2xx status does not throw here; the caller
     * must check isSuccessful or the code itself.
     */
    @POST("support")
    suspend fun sendSupportRequest(@Body body: JsonObject): Response<Unit>

    @GET("settings/{pushGroupId}")
    fun getPushGroup(
        @Path("pushGroupId") id: Int,
        @QueryMap coreData: Map<String, String>
    ): Single<PushGroupData>

    @POST("consent/tcfv2/consent/v3/{propertyId}/reject-all")
    suspend fun rejectAllConsentInSourcePoint(
        @Path("propertyId") propertyId: String,
        @Query("accountId") accountId: String,
        @Query("authId") authId: String? = null,
        @Query("consentUUID") consentUUID: String? = null,
        @Query("hasCsp") hasCsp: Boolean = true
    ): Unit
}
