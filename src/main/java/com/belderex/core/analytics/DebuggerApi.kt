/*
 * Retrofit interface that posts one event body to a caller-given URL, with the event metadata sent
 * as HTTP headers.
 */
package com.belderex.core.analytics

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface DebuggerApi {
    @POST
    suspend fun sendEvent(
        @Url url: String,
        @Body data: RequestBody,
        @Header("Authorization") token: String,
        @Header("Device-Name") deviceName: String,
        @Header("App-Version") appVersion: String,
        @Header("OS-Version") osVersion: String,
        @Header("OS") os: String = "Android",
        @Header("Event") event: String
    )
}
