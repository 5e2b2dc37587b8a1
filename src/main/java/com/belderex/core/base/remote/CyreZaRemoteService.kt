/*
 * Builds the Retrofit clients for CyreZaApi and hands them out by a numeric type. On construction,
 * applyStoredProfile reads the stored environment profile, and createApis then rebuilds all five
 * clients together. For the data, user and image URLs it uses that profile, or backend.url and
 * remote config when any of the three is blank. The companion imageUrl tracks the latest rebuild,
 * and switchToProfile swaps in another profile for the length of one suspend block.
 */
package com.belderex.core.base.remote

import com.belderex.BuildConfig
import com.belderex.core.Constants
import com.belderex.core.RemoteConfigService
import com.belderex.core.base.util.CyreZaAnalyticsDataErrorInterceptor
import com.belderex.core.models.coredata.EnvironmentProfile
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Singleton
class CyreZaRemoteService(
    private val remoteConfigService: RemoteConfigService,
    private val dataErrorInterceptor: CyreZaAnalyticsDataErrorInterceptor,
    private val environmentProfilesRepository: EnvironmentProfilesRepository
) {
    companion object {
        /**
         * Holds the fixed-host value until the first createApis call. After that it always holds
         * the image base URL of the last rebuild, including the temporary one made by
         * switchToProfile.
         */
        var imageUrl: String = Constants.imageUrl("https://pictures.example")
            private set
        private var usingSavedUrls: Boolean = false
    }

    /**
     * These stay null until createApis runs, which the init block triggers. Each rebuild assigns
     * new objects, so a CyreZaApi reference a caller has kept goes on using its old base URL.
     */
    private var userApi: CyreZaApi? = null
    private var dataApi: CyreZaApi? = null
    private var imageApi: CyreZaApi? = null
    private var settingsApi: CyreZaApi? = null
    private var consentApi: CyreZaApi? = null

    init {
        applyStoredProfile()
    }

    /**
     * 0 maps to data, 1 to user, 2 to image, 3 to settings and 4 to consent. Any other number, or
     * a field that is still null, throws AssertionError.
     */
    fun getApi2(type: Int): CyreZaApi {
        return when (type) {
            0 -> dataApi ?: throw AssertionError("CyreZaRemoteService -> getApi(type = data) -> Data Api not initialized yet")
            1 -> userApi ?: throw AssertionError("CyreZaRemoteService -> getApi(type = user) -> User Api not initialized yet")
            2 -> imageApi ?: throw AssertionError("CyreZaRemoteService -> getApi(type = image) -> Image Api not initialized yet")
            3 -> settingsApi ?: throw AssertionError("CyreZaRemoteService -> getApi(type = environment) -> Environment Api not initialized yet")
            4 -> consentApi ?: throw AssertionError("CyreZaRemoteService -> getApi(type = environment) -> Environment Api not initialized yet")
            else -> throw AssertionError("CyreZaRemoteService -> getApi(type = unknown) -> Invalid API type")
        }
    }

    /**
     * Each domain getter prefers a non-blank backend.url, so with it set all three return the same
     * host. Otherwise it returns the remote config string for its key, with the fixed host as
     * default.
     */
    fun getDataDomain(): String {
        return backendUrl() ?: remoteConfigService.getString("app_domain_data", "https://content.example")
    }

    fun getImageDomain(): String {
        return backendUrl() ?: remoteConfigService.getString("app_domain_image", "https://pictures.example")
    }

    fun getUserDomain(): String {
        return backendUrl() ?: remoteConfigService.getString("app_domain_user", "https://accounts.example")
    }

    // The JVM system property "backend.url" (set by the start command and the tests to the local backend
    // stand-in, stubs/com/belderex/backendstub) takes the place of the app_domain_* values and the fixed hosts.
    private fun backendUrl(): String? = System.getProperty("backend.url")?.takeIf { it.isNotBlank() }

    private fun createApis(dataUrl: String, userUrl: String, imgUrl: String) {
        var finalDataUrl = dataUrl
        var finalUserUrl = userUrl
        var finalImageUrl = imgUrl

        // --- Fallback Logic ---
        if (dataUrl.isBlank() || userUrl.isBlank() || imgUrl.isBlank()) {
            usingSavedUrls = false
            finalDataUrl = Constants.dataApiUrl(getDataDomain())
            finalUserUrl = Constants.userApiUrl(getUserDomain())
            finalImageUrl = Constants.imageUrl(getImageDomain())
        } else {
            usingSavedUrls = true
        }

        Companion.imageUrl = finalImageUrl

        // OkHttp runs application interceptors in the order they are added. The logger is last, so
        // it records the request after gzip handling and the error interceptor. Only a debug build
        // writes headers and bodies (tokens, personal data) to the log.
        val logLevel = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        // Only the data, settings and consent clients add GzipRequestInterceptor. The settings and
        // consent clients set no connect timeout, so they keep OkHttp's 10-second default instead
        // of 30.
        val dataOkHttpClient = OkHttpClient().newBuilder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(GzipRequestInterceptor())
            .addInterceptor(dataErrorInterceptor)
            .addInterceptor(HttpLoggingInterceptor().setLevel(logLevel))
            .build()
        val gson = GsonBuilder().create()

        // Each client is built from its own fresh OkHttpClient, so connection pools are not shared
        // between base URLs.
        dataApi = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(dataOkHttpClient)
            .baseUrl(finalDataUrl)
            .build()
            .create(CyreZaApi::class.java)

        userApi = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(
                OkHttpClient().newBuilder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(dataErrorInterceptor)
                    .addInterceptor(HttpLoggingInterceptor().setLevel(logLevel))
                    .build()
            )
            .baseUrl(finalUserUrl)
            .build()
            .create(CyreZaApi::class.java)

        imageApi = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(
                OkHttpClient().newBuilder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(dataErrorInterceptor)
                    .addInterceptor(HttpLoggingInterceptor().setLevel(logLevel))
                    .build()
            )
            .baseUrl(finalImageUrl)
            .build()
            .create(CyreZaApi::class.java)

        settingsApi =
            Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(
                    OkHttpClient().newBuilder()
                        .addInterceptor(GzipRequestInterceptor())
                        .addInterceptor(dataErrorInterceptor)
                        .addInterceptor(HttpLoggingInterceptor().setLevel(logLevel))
                        .build()
                )
                .baseUrl(backendUrl()?.let { "$it/v6/" } ?: "https://staging.example/v6/")
                .build()
                .create(CyreZaApi::class.java)

        // The consent base URL also depends only on backend.url. A trailing slash is added so that
        // relative paths resolve under it; without the property, the fixed consent host is used.
        consentApi =
            Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(
                    OkHttpClient().newBuilder()
                        .addInterceptor(GzipRequestInterceptor())
                        .addInterceptor(dataErrorInterceptor)
                        .addInterceptor(HttpLoggingInterceptor().setLevel(logLevel))
                        .build()
                )
                .baseUrl(backendUrl()?.let { "$it/" } ?: "https://cdn.privacy-mgmt.com/")
                .build()
                .create(CyreZaApi::class.java)
    }
    /**
     * Builds clients for the profile, runs quickCall against them, then restores the stored
     * profile. Other callers of getApi2 during quickCall also get the profile's clients. The
     * stored profile is restored even if quickCall throws.
     */
    suspend fun switchToProfile(profile: EnvironmentProfile, quickCall: suspend () -> Unit) {
        createApis(
            Constants.dataApiUrl(profile.dataUrl),
            Constants.userApiUrl(profile.userUrl),
            Constants.imageUrl(profile.imageUrl)
        )
        // Because of the finally block, the restore also runs when the coroutine is cancelled,
        // since cancellation surfaces as an exception at a suspension point.
        try {
            quickCall()
        } finally {
            applyStoredProfile()
        }
    }


    /**
     * A profileId of zero or more counts as a stored profile. A negative id, such as -1, passes
     * blank strings, so createApis falls back to backend.url or remote config. Each call rereads
     * these values and rebuilds all five clients.
     */
    fun applyStoredProfile() {
        if (environmentProfilesRepository.profileId >= 0) {
            createApis(
                Constants.dataApiUrl(environmentProfilesRepository.dataUrl),
                Constants.userApiUrl(environmentProfilesRepository.userUrl),
                Constants.imageUrl(environmentProfilesRepository.imageUrl)
            )
        } else {
            createApis("", "", "")
        }
    }
}
