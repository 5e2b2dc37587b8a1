/*
 * Asks servers for Brotli or gzip bodies and decodes them as a stream before later OkHttp layers
 * read them. Only when a request has no Accept-Encoding does intercept add one and decode the
 * reply; otherwise the response passes through untouched.
 */
package com.belderex.core.base.remote

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.GzipSource
import okio.buffer
import okio.source
import org.brotli.dec.BrotliInputStream

object CustomBrotliInterceptor : Interceptor {

    private fun Response.decompressResponse(): Response {
        val responseBody = body ?: return this
        // No Content-Encoding means a plain body, and an encoding other than br or gzip also
        // returns the response as it is.
        if (header("Content-Encoding") == null) return this
        val source = when {
            header("Content-Encoding").equals("br", ignoreCase = true) -> {
                val brotliSource = BrotliInputStream(responseBody.source().inputStream()).source()
                brotliSource.buffer()
            }
            header("Content-Encoding").equals("gzip", ignoreCase = true)
                -> GzipSource(responseBody.source()).buffer()

            else -> return this
        }

        // The decoded body's size is unknown, so the length is -1, and the stale encoding and
        // length headers are removed.
        return this.newBuilder()
            .removeHeader("Content-Encoding")
            .removeHeader("Content-Length")
            .body(
                source.asResponseBody(
                    responseBody.contentType(), -1
                )
            )
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return if (chain.request().header("Accept-Encoding") == null) {
            val request = chain.request().newBuilder()
                .header("Accept-Encoding", "br,gzip")
                .build()
            chain.proceed(request)
                .decompressResponse()
        } else {
            chain.proceed(chain.request())
        }
    }
}
