/*
 * Reports failed HTTP calls to analytics while letting the failure or response continue to the
 * caller. Before a request is sent, device connectivity is checked: when offline, a "no_network"
 * event is logged and an IOException is thrown. When online, the request proceeds, and any non-2xx
 * response is logged as "server_error" but still returned. A socket timeout is logged as
 * "timeout_error" and rethrown unchanged.
 */
package com.belderex.core.util

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import com.belderex.AppModule
import com.belderex.CyreZaAnalytics
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Response

class CyreZaAnalyticsDataErrorInterceptor(val context: Context) : Interceptor {

    /**
     * Offline means there is no active network at all, or there is one that is not yet connected.
     */
    private fun isOffline(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork == null || !activeNetwork.isConnected
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val request = chain.request()
            Log.d("PRINT_URL", request.url.toString())
            // When offline the request is never sent, and the call fails in place of a response.
            return if (isOffline()) {
                AppModule.getFirebase().analytics().logDataError("no_network", request.url.toString())
                throw IOException("no network")
            } else {
                val response = chain.proceed(request)
                if (!response.isSuccessful) {
                    AppModule.getFirebase().analytics().logDataError("server_error", request.url.toString(),
                            response.header("X-TA-Server") ?: "unknown")
                }
                response
            }
        } catch (e: SocketTimeoutException) {
            // Only timeouts are caught here, so other IOExceptions pass through without a timeout
            // event, including the one thrown above.
            AppModule.getFirebase().analytics().logDataError("timeout_error", chain.request().url.toString())
            throw e
        }
    }
}
