package com.belderex.core.base.remote

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

class GzipRequestInterceptor : Interceptor {

    /**
     * User-Agent-Option is always stripped before sending. Only the two widget values replace
     * User-Agent; any other value leaves it unchanged.
     */
    private fun applyUserAgentOption(originalRequest: Request): Request {
        val userAgentOption = originalRequest.header("User-Agent-Option")
        val modifiedRequest = originalRequest.newBuilder().removeHeader("User-Agent-Option")
        when(userAgentOption) {
            "CyreZaMatchesWidget" -> { modifiedRequest.header("User-Agent", "CyreZaMatchesWidget") }
            "CyreZaNewsWidget" -> { modifiedRequest.header("User-Agent", "CyreZaNewsWidget") }
        }

        return modifiedRequest.build()
    }

    // Function to gzip the input body of the request
    private fun gzipBody(body: RequestBody): RequestBody {
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return body.contentType()
            }

            override fun contentLength(): Long {
                // A length of -1 tells OkHttp the size is unknown, so the body is streamed rather
                // than sent with a fixed Content-Length.
                return -1 // We don't know the length due to compression
            }

            @Throws(IOException::class)
            override fun writeTo(sink: BufferedSink) {
                val gzipSink = GzipSink(sink).buffer()
                body.writeTo(gzipSink)
                // Closing writes the gzip trailer. Without the close, the server receives a
                // truncated stream.
                gzipSink.close()
            }
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Get the original request
        val originalRequest = applyUserAgentOption(chain.request())

        // Check if the request has a body and if it's not already marked as gzipped
        val originalBody = originalRequest.body
        // Bodies that already declare a Content-Encoding are sent as they are, so they are never
        // compressed twice.
        if (originalBody != null && originalRequest.header("Content-Encoding") == null) {
            // Clone the request and replace the body with a gzipped version
            val gzippedRequest = originalRequest.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(originalRequest.method, gzipBody(originalBody))
                .build()
            return chain.proceed(gzippedRequest)
        }
        return chain.proceed(originalRequest)
    }
}
