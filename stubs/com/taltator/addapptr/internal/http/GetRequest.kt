// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.internal.http

import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/** Fires one GET (tracking URLs) on a background thread when constructed; the listener gets the status code. */
class GetRequest(
    val url: String,
    val headers: Map<String, String>?,
    val listener: ((Int) -> Unit)?,
) {
    init {
        thread(name = "AATKitGetRequest", isDaemon = true) {
            val code = runCatching {
                val connection = URL(url).openConnection() as HttpURLConnection
                headers?.forEach { (key, value) -> connection.setRequestProperty(key, value) }
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000
                try {
                    connection.responseCode
                } finally {
                    connection.disconnect()
                }
            }.getOrDefault(-1)
            listener?.invoke(code)
        }
    }
}
