/*
 * Builds and hands out the app's three Retrofit clients. onInit waits for the remote config to
 * initialise, then opens the preferences and calls startAPI, which picks the test or live URLs
 * from a stored flag. onAPIInit then resolves the base URLs, sets isDebug, and replaces all three
 * API fields. getApi only works after that has run. onLiveInit and onDebugInit switch servers
 * later by rebuilding every client.
 */
package com.belderex.core.remote

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.belderex.AppModule
import com.belderex.Constants
import com.belderex.core.ApplicationModule
import com.belderex.core.base.util.CyreZaAnalyticsDataErrorInterceptor
import com.belderex.models.coredata.CoreData
import com.google.gson.GsonBuilder
import io.reactivex.Completable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds three APIs (data, user and image) that are connected to different servers
 * and share the same interface.
 *
 * The server URLs come either from the test environment (if enabled in the preferences)
 * or from the remote config.
 */
@Suppress("FunctionName")
class CyreZaRemoteService : ApplicationModule() {

  /**
   * This is assigned in onInit and passed to each analytics interceptor, so onAPIInit must not run
   * before it is set.
   */
  private lateinit var context: Context
  private val TEST_URL = "http://127.0.0.1:8080"
  /**
   * This is true only while the last onAPIInit call received three non-blank URLs.
   */
  private var isDebug: Boolean = false
  private val coreDataAdapter = CoreDataAdapter()

  /**
   * Reading this before onInit's deferred block has run throws
   * UninitializedPropertyAccessException.
   */
  lateinit var prefs: SharedPreferences

  private var dataApi: CyreZaApi? = null
  private var userApi: CyreZaApi? = null
  private var imageApi: CyreZaApi? = null

  /**
   * andThen starts the deferred block only after the remote config init completes, so the
   * getString lookups in onAPIInit see initialised config. Defer also delays the assignments until
   * subscription.
   */
  override fun onInit(application: Application): Completable = Completable
    .mergeArray(AppModule.firebase.init(application))
    .andThen(Completable.defer {
      context = application.applicationContext
      prefs = application.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
      startAPI()
      Completable.complete()
    })

  private fun startAPI() {
    // A missing key reads as false, so a fresh install takes the live branch.
    if (prefs.getBoolean("DEBUG_TEST_ENVIRONMENT", false)) {
      onAPIInit(
        Constants.getDataUrl("https://data.test-env.example"),
        Constants.getUserUrl("https://user.test-env.example"),
        Constants.getImageUrl("https://image.test-env.example"))
    } else {
      onAPIInit()
    }
  }

  /**
   * The blank defaults are what send onLiveInit and the live branch of startAPI into the remote
   * config path.
   */
  private fun onAPIInit(
    savedDataUrl: String = "",
    savedUserUrl: String = "",
    savedImageUrl: String = "") {

    val dataUrl: String
    val userUrl: String
    val imageUrl: String

    // All three URLs must be non-blank. If even one is blank, all three come from the live branch,
    // so the servers are never mixed.
    if (savedDataUrl.isNotBlank() && savedUserUrl.isNotBlank() && savedImageUrl.isNotBlank()) {
      isDebug = true
      dataUrl = savedDataUrl
      userUrl = savedUserUrl
      imageUrl = savedImageUrl
    } else {
      isDebug = false
      // The system property "backend.url" (the local backend stand-in) takes the place of remote config.
      dataUrl = Constants.getDataUrl(System.getProperty("backend.url") ?: AppModule.firebase.getString("app_domain_data", "https://data.live-env.example"))
      userUrl = Constants.getUserUrl(System.getProperty("backend.url") ?: AppModule.firebase.getString("app_domain_user", "https://user.live-env.example"))
      imageUrl = Constants.getImageUrl(System.getProperty("backend.url") ?: AppModule.firebase.getString("app_domain_image", "https://image.live-env.example"))
    }

    // Only the data client gets CustomBrotliInterceptor. The user and image clients below get
    // separate OkHttp clients with just the analytics interceptor.
    val client = OkHttpClient().newBuilder()
      .addInterceptor(CustomBrotliInterceptor)
      .addInterceptor(CyreZaAnalyticsDataErrorInterceptor(context, context.applicationContext as android.app.Application))
      .build()

    // This one Gson instance, with its CoreData adapter, backs the converters of all three APIs.
    val dataGson = GsonBuilder().registerTypeAdapter(CoreData::class.java, coreDataAdapter).create()

    // Reassigning replaces the field only, so callers that kept an earlier getApi result still use
    // the previous base URL.
    dataApi = Retrofit.Builder()
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .addConverterFactory(GsonConverterFactory.create(dataGson))
      .client(client)
      .baseUrl(dataUrl)
      .build()
      .create(CyreZaApi::class.java)
    userApi = Retrofit.Builder()
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .addConverterFactory(GsonConverterFactory.create(dataGson))
      .client(OkHttpClient().newBuilder().addInterceptor(CyreZaAnalyticsDataErrorInterceptor(context, context.applicationContext as android.app.Application)).build())
      .baseUrl(userUrl)
      .build()
      .create(CyreZaApi::class.java)
    imageApi = Retrofit.Builder()
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .addConverterFactory(GsonConverterFactory.create(dataGson))
      .client(OkHttpClient().newBuilder().addInterceptor(CyreZaAnalyticsDataErrorInterceptor(context, context.applicationContext as android.app.Application)).build())
      .baseUrl(imageUrl)
      .build()
      .create(CyreZaApi::class.java)
  }

  /**
   * uses the server URLs from the remote config
   */
  fun onLiveInit() {
    // The blank defaults also reset isDebug to false.
    onAPIInit()
  }

  /**
   * uses the test environment servers
   */
  fun onDebugInit() {
    onAPIInit(
      Constants.getDataUrl("https://data.test-env.example"),
      Constants.getUserUrl("https://user.test-env.example"),
      Constants.getImageUrl("https://image.test-env.example"))
  }

  /**
   * gets an existing API from our server definition
   * if it does not exist yet, throw an exception
   */
  fun getApi(type: Int): CyreZaApi {
    // Types 0, 1 and 2 map to data, user and image. An AssertionError is thrown for any other
    // value, or when the matching field is still null before onInit.
    return when (type) {
      0 -> {
        dataApi ?: throw AssertionError("CyreZaRemoteService -> getApi(type = data) -> Data Api not initialized yet")
      }
      1 -> {
        userApi ?: throw AssertionError("CyreZaRemoteService -> getApi(type = user) -> User Api not initialized yet")
      }
      2 -> {
        imageApi ?: throw AssertionError("CyreZaRemoteService -> getApi(type = image) -> Image Api not initialized yet")
      }
      else -> throw AssertionError("CyreZaRemoteService -> getApi(type = unknown) -> Invalid API type")
    }
  }

  /**
   * This reflects whichever of onInit, onLiveInit or onDebugInit ran last.
   */
  fun isApiDebug(): Boolean {
    return isDebug
  }
}
