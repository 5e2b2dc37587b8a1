/*
 * Gzips outgoing request bodies and labels them "Content-Encoding: gzip", so the server must
 * accept compressed request bodies. The original body is wrapped rather than copied and is
 * compressed while OkHttp writes it out.
 */
package com.belderex.core.remote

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
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        // Requests with no body, or already encoded, are sent unchanged, which avoids compressing
        // a body twice.
        if (originalRequest.body == null || originalRequest.header("Content-Encoding") != null) {
            return chain.proceed(originalRequest)
        }
        val compressedRequest: Request = originalRequest.newBuilder()
            .header("Content-Encoding", "gzip")
            .method(originalRequest.method, gzip(originalRequest.body!!))
            .build()
        return chain.proceed(compressedRequest)
    }

    private fun gzip(body: RequestBody): RequestBody {
        // Each writeTo call recompresses the wrapped body, so a resend produces a fresh gzip
        // stream.
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return body.contentType()
            }

            /**
             * With a length of -1, OkHttp sends the body with chunked transfer encoding.
             */
            override fun contentLength(): Long {
                return -1 // We don't know the compressed length in advance!
            }

            @Throws(IOException::class)
            override fun writeTo(sink: BufferedSink) {
                val gzipSink: BufferedSink = GzipSink(sink).buffer()
                body.writeTo(gzipSink)
                // close() finishes the deflater and writes the gzip trailer; without it the server
                // would receive a truncated stream.
                gzipSink.close()
            }
        }
    }
}
