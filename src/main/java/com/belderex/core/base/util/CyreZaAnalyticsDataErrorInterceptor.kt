/*
 * Reports failed network calls to analytics while still sending requests on through the OkHttp
 * chain. intercept checks connectivity first, then proceeds and inspects the response. No
 * connectivity, a response code outside 200..299, or a socket timeout each log one data error
 * tagged with the request URL. The analytics object comes from a Hilt entry point that is resolved
 * on first use and then kept in a field.
 */
package com.belderex.core.base.util

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.belderex.core.analytics.CyreZaAnalytics
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Response

class CyreZaAnalyticsDataErrorInterceptor(
    private val context: Context,
    private val application: Application
) : Interceptor {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DataErrorInterceptorEntryPoint {
        fun getAnalytics(): CyreZaAnalytics
    }

    private var entryPoint: DataErrorInterceptorEntryPoint? = null

    /**
     * Resolves the entry point from the application once and returns the stored instance on later
     * calls.
     */
    private fun getEntryPoint(): DataErrorInterceptorEntryPoint {
        if (entryPoint != null) return entryPoint!!
        val hiltEntryPoint =
            EntryPointAccessors.fromApplication(
                application.applicationContext,
                DataErrorInterceptorEntryPoint::class.java,
            )
        entryPoint = hiltEntryPoint
        return hiltEntryPoint
    }

    private fun isNetworkUnavailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // A missing active network and one that is present but not connected both count as
        // unavailable.
        return activeNetwork == null || !activeNetwork.isConnected
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val request = chain.request()
            val url = request.url.toString()

            if (isNetworkUnavailable()) {
                getEntryPoint().getAnalytics().logDataError("no_network", url)
                return chain.proceed(request)
            }

            val response = chain.proceed(request)

            if (!response.isSuccessful) {
                getEntryPoint().getAnalytics().logDataError("server_error", url, response.header("X-TA-Server") ?: "unknown")
            }

            response
        } catch (e: SocketTimeoutException) {
            val url = chain.request().url.toString()
            getEntryPoint().getAnalytics().logDataError("timeout_error", url)
            // After logging, the same request is sent through the chain once more; if that call
            // throws, the exception leaves intercept.
            chain.proceed(chain.request())
        }
    }
}
