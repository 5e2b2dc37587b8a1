/*
 * Adds "br,gzip" to requests that carry no Accept-Encoding, then decodes a Brotli or gzip response
 * body so callers read plain bytes. Because the header is set explicitly here, OkHttp's own
 * transparent gzip handling does not decode the response, which is why this decoding is needed.
 */
package com.belderex.core.remote

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okio.GzipSource
import okio.buffer
import okio.source
import org.brotli.dec.BrotliInputStream

object CustomBrotliInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val result: Response
        // If the caller set Accept-Encoding itself, the response is returned still encoded, and
        // the caller must decode it.
        if (chain.request().header("Accept-Encoding") == null) {
            val newRequest = chain.request().newBuilder()
                .header("Accept-Encoding", "br,gzip")
                .build()

            val compressed: Response = chain.proceed(newRequest)

            result = uncompress(compressed)
        } else {
            result = chain.proceed(chain.request())
        }
        return result
    }

    @Throws(IOException::class)
    private fun uncompress(response: Response): Response {
        val body = response.body ?: return response

        // A response with no Content-Encoding header is passed through as is.
        val contentEncoding: String = response.header("Content-Encoding") ?: return response

        val decompressedSource = when {
            contentEncoding.equals("br", ignoreCase = true) -> {
                // Decompression is lazy and runs as the new body is read, not here.
                BrotliInputStream(body.source().inputStream()).source().buffer()
            }
            contentEncoding.equals("gzip", ignoreCase = true) -> {
                GzipSource(body.source()).buffer()
            }
            else -> {
                // Any other encoding, such as "deflate", is returned unchanged.
                return response
            }
        }

        // Both headers describe the compressed bytes, so they are dropped, and -1 marks the
        // decoded length as unknown.
        return response.newBuilder()
            .removeHeader("Content-Encoding")
            .removeHeader("Content-Length")
            .body(ResponseBody.create(body.contentType(), -1L, decompressedSource))
            .build()
    }
}
