/*
 * Reports a content URL and an advertising ID to an HTTP collector with a single GET request built
 * on a fixed base URL. send builds the URL, runs the call through OkHttp wrapped by Firebase
 * Performance monitoring, and logs success or the status code, catching any exception. sendAsync
 * runs send on CompletableFuture's default executor.
 */
package com.valrevik.ads.adex

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.valrevik.utilities.logging.Logger
import com.melsalix.adIntegration.Configuration
import com.melsalix.adIntegration.RemoteReporting.ExceptionReporter
import com.melsalix.adIntegration.RemoteReporting.HttpExceptionReporter
import java.util.concurrent.CompletableFuture
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class HttpAdexRequest {
    private val adexBaseUrl = "https://api.theadex.com/collector/v1/ifa/c/YOUR_CUSTOMER_ID/t/YOUR_TAG_ID/request"

    private val client: OkHttpClient = OkHttpClient()

    private val reporter: ExceptionReporter = HttpExceptionReporter(
        Configuration.getErrorReporterUrl(),
        Configuration.getErrorReporterApiKey()
    )

    private fun buildRequest(contentUrl: String?, aaid: String?): Request {
        return Request.Builder()
            .url(createAdexUrl(contentUrl, aaid))
            .build()
    }

    private fun createAdexUrl(contentUrl: String?, aaid: String?): HttpUrl {
        // If this parse returned null, the resulting NullPointerException would be caught and
        // logged by send.
        val url = adexBaseUrl.toHttpUrlOrNull()!!

        return url.newBuilder().apply {
            val key = "valrevik_contenturl"
            val json = JSONObject()
            // The content URL travels JSON-encoded in kv, e.g. "x" gives
            // {"valrevik_contenturl":"x"}; a null contentUrl makes put drop the key, giving {}.
            json.put(key, contentUrl)

            addQueryParameter("kv", json.toString())
            addQueryParameter("ifa", aaid)
            addQueryParameter("ifa_type", "aaid")
        }.build()
    }

    fun send(contentUrl: String?, aaid: String?) {
        try {
            val request = buildRequest(contentUrl, aaid)
            // Blocks the calling thread until the response arrives; use closes the response after
            // logging, including after the error body is read.
            FirebasePerfOkHttpClient.execute(client.newCall(request)).use { response ->
                val responseBody = response.body

                if (response.isSuccessful) {
                    Logger.d("[HttpAdexRequest] Sent data successfully")
                } else if (responseBody != null) {
                    Logger.e(
                        "[HttpAdexRequest] failed to send data - ${response.code}\n${responseBody.string()}"
                    )
                } else {
                    Logger.e("[HttpAdexRequest] failed to fetch data - ${response.code}")
                }
            }
        } catch (ex: Exception) {
            Logger.e("[HttpAdexRequest] Failed to send the request", ex)
        }
    }

    fun sendAsync(contentUrl: String?, aaid: String?) {
        // The returned future is discarded, so callers get no completion signal; failures only
        // show up in the log written by send.
        CompletableFuture.runAsync({ send(contentUrl, aaid) })
    }
}
