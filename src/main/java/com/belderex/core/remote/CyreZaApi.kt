/*
 * Declares the Retrofit endpoints that the remote service binds to its data, user and image
 * servers, using one shared interface for all three. Any method can therefore be called on any of
 * the three clients. Each read returns an RxJava Single that emits one parsed model or an error.
 * Each write that needs no reply returns a Completable. Every GET except getEnvironmentProfiles
 * also forwards a caller-supplied map as query parameters, so each call site decides which extra
 * parameters are sent.
 */
package com.belderex.core.remote

import com.belderex.models.Coupon
import com.belderex.models.MatchesResponse
import com.belderex.models.PurchaseResponse
import com.belderex.models.PushGroupData
import com.belderex.models.PushNotificationSettingData
import com.belderex.models.TeamIconCache
import com.belderex.models.coredata.CoreData
import com.belderex.models.coredata.EnvironmentProfilesResponse
import com.belderex.models.coredata.UniversalDataResponse
import com.belderex.models.videos.VideoResponse
import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

@Suppress("FunctionName")
interface CyreZaApi {

  /**
   * In clients built by the remote service, the CoreData reply is parsed by the registered
   * CoreDataAdapter instead of Gson's field reflection.
   */
  @GET("config")
  @Headers("Content-Type: application/json")
  fun getCoreData(@QueryMap coreData: Map<String, String>): Single<CoreData>

  @GET("environment-profiles")
  fun getEnvironmentProfiles(): Single<EnvironmentProfilesResponse>

  /**
   * The JsonObject is written out by the Gson converter as the request body, and the Completable
   * only signals success or failure, ignoring any reply body.
   */
  @POST("settings")
  fun setUserSettings(
    @Body body: JsonObject
  ): Completable

  /**
   * This returns the same MatchesResponse model as getMatchesForRound, but the server picks the
   * round here, while the caller names it there.
   */
  @GET("competitions/{competitionId}/current-matches")
  fun getMatches(
    @Path("competitionId") competitionId: Int,
    @QueryMap coreData: Map<String, String>
  ): Single<MatchesResponse>

  @GET("competitions/{competitionId}/rounds/{round}/matches")
  fun getMatchesForRound(
    @Path("competitionId") competitionId: Int,
    @Path("round") roundNumber: Int,
    @QueryMap coreData: Map<String, String>
  ): Single<MatchesResponse>

  /**
   * This is a POST with no body, so the only input the server gets is the timestamp placed as a
   * path segment.
   */
  @POST("sync/{timestamp}")
  fun getTeamIconsList(
    @Path("timestamp") timestamp: Long
  ): Single<TeamIconCache>

  /**
   * encoded = true leaves slashes unescaped, so "news/top" is sent as two path segments instead of
   * "news%2Ftop", which lets one method reach any nested path below the base URL.
   */
  @GET("{modularPath}")
  fun getModularHomeItem(
    @Path("modularPath", encoded = true) modularPath: String,
    @QueryMap coreData: Map<String, String>
  ): Single<UniversalDataResponse>

  @GET("news/{articleId}")
  fun getNewsArticle(
    @Path("articleId") articleId: Int,
    @QueryMap coreData: Map<String, String>
  ): Single<UniversalDataResponse>

  @GET("news")
  fun getNewsOverview(
    @QueryMap coreData: Map<String, String>
  ): Single<UniversalDataResponse>

  /**
   * Both the category and the page number are path segments, so each page is a separate request
   * that the caller has to step through.
   */
  @GET("news/categories/{categoryId}/pages/{page}")
  fun getCategoryNewsArticles(
    @Path("categoryId") categoryId: Int,
    @Path("page") page: Int,
    @QueryMap coreData: Map<String, String>
  ): Single<UniversalDataResponse>

  @GET("videos/{videoId}")
  fun getVideo(
    @Path("videoId") videoId: Int,
    @QueryMap coreData: Map<String, String>
  ): Single<VideoResponse>

  /**
   * The code to check travels in the JSON body, and the reply is parsed into a Coupon.
   */
  @POST("code/check")
  fun sendCode(
    @Body params: JsonObject
  ): Single<Coupon>

  @GET("settings/push-type-settings")
  fun getPushSettings(
    @QueryMap coreData: Map<String, String>
  ): Single<PushNotificationSettingData>

  /**
   * The id fills the segment after "settings/", sharing that prefix with the fixed
   * "settings/push-type-settings" path of getPushSettings.
   */
  @GET("settings/{pushGroupId}")
  fun getTeamsForFavourites(
    @Path("pushGroupId") id: Int,
    @QueryMap coreData: Map<String, String>
  ): Single<PushGroupData>

  /**
   * Today, tomorrow and yesterday differ only in their fixed path, and all three parse into
   * UniversalDataResponse.
   */
  @GET("today")
  fun getTodaysMatches(
    @QueryMap coreData: Map<String, String>
  ): Single<UniversalDataResponse>

  @GET("tomorrow")
  fun getTomorrowsMatches(
    @QueryMap coreData: Map<String, String>
  ): Single<UniversalDataResponse>

  @GET("yesterday")
  fun getYesterdaysMatches(
    @QueryMap coreData: Map<String, String>
  ): Single<UniversalDataResponse>

  /**
   * The group index picks the group stage matches here, whereas getFinalCupGroupMatches takes a
   * round number under "matches/round".
   */
  @GET("competitions/{cupId}/matches/groups/{group}")
  fun getCupGroupMatches(
    @Path("cupId") cupId: Int,
    @Path("group") group: Int,
    @QueryMap coreData: Map<String, String>
  ): Single<UniversalDataResponse>

  @GET("competitions/{cupId}/matches/round/{round}")
  fun getFinalCupGroupMatches(
    @Path("cupId") cupId: Int,
    @Path("round") round: Int,
    @QueryMap coreData: Map<String, String>
  ): Single<UniversalDataResponse>

  /**
   * matchId is a Long while competitionId is an Int, and the stats, lineup and details methods
   * share this pair of path segments.
   */
  @GET("competitions/{competitionId}/matches/{matchId}/stats")
  fun getMatchStats(
    @Path("competitionId") competitionId: Int,
    @Path("matchId") matchId: Long,
    @QueryMap coreData: Map<String, String>
  ): Single<UniversalDataResponse>

  @GET("competitions/{competitionId}/matches/{matchId}/lineup")
  fun getMatchLineup(
    @Path("competitionId") competitionId: Int,
    @Path("matchId") matchId: Long,
    @QueryMap coreData: Map<String, String>
  ): Single<UniversalDataResponse>

  @GET("competitions/{competitionId}/matches/{matchId}/details")
  fun getMatchDetails(
    @Path("competitionId") competitionId: Int,
    @Path("matchId") matchId: Long,
    @QueryMap coreData: Map<String, String>
  ): Single<UniversalDataResponse>

  @GET("competitions/{competitionId}/group-tables/{group}")
  fun getCupGroupTable(
    @Path("competitionId") competitionId: Int,
    @Path("group") group: Int,
    @QueryMap coreData: Map<String, String>
  ): Single<UniversalDataResponse>

  @GET("competitions/{cupId}/matches/all")
  fun getCupMatches(
    @Path("cupId") cupId: Int,
    @QueryMap coreData: Map<String, String>
  ): Single<UniversalDataResponse>

  @GET("competitions/{competitionId}/scorers")
  fun getScorers(
    @Path("competitionId") competitionId: Int,
    @QueryMap coreData: Map<String, String>
  ): Single<UniversalDataResponse>

  @GET("competitions/{competitionId}/table")
  fun getTable(
    @Path("competitionId") competitionId: Int,
    @QueryMap coreData: Map<String, String>
  ): Single<UniversalDataResponse>

  /**
   * The purchase check returns a parsed PurchaseResponse, unlike logSubscription, whose
   * Completable carries no reply.
   */
  @POST("purchases/check")
  fun verifyPurchase(
    @Body body: JsonObject
  ): Single<PurchaseResponse>

  @POST("purchases")
  fun logSubscription(
    @Body params: JsonObject
  ): Completable

  /**
   * The JSON body is posted to "support" and only success or failure is reported back.
   */
  @POST("support")
  fun postToken(
    @Body body: JsonObject
  ): Completable

  /**
   * teamId is a String that Retrofit escapes by default, so a "/" inside it becomes "%2F" instead
   * of adding a segment.
   */
  @GET("teams/{teamId}/matches")
  fun getFavoriteMatches(
    @Path("teamId") teamId: String,
    @QueryMap coreData: Map<String, String>
  ): Single<UniversalDataResponse>
}
