/*
 * Replaces each response whose body is Base64-encoded gzip data with a new response carrying the
 * decoded text. If decoding fails the result is a 500 response with no body, and a blank body is
 * passed on with its original content type.
 */
package com.belderex.core.util

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Decodes Base64 and unzips received response.
 *
 */
class CyreZaDataInterceptor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // string() consumes the body, so the steps below must rebuild the response rather than
        // return the original one.
        val data = response.body?.string() ?: return response

        if (data.isBlank()) return response.newBuilder().body(data.toResponseBody(response.body?.contentType())).build()

        val unzipped: String? = try {
            Utils.decodeBase64Gzip(data)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // Built from scratch, taking only the request from the original response.
        val newResponse = Response.Builder()
            .protocol(Protocol.HTTP_2)
            .code(if (unzipped != null) 200 else 500)
            .message("")
            .request(request)

        if (unzipped != null) {
            newResponse.body(unzipped.toResponseBody("application".toMediaTypeOrNull()))
        }

        return newResponse.build()
    }
}
