/*
 * Forwards analytics events to a remote debugging endpoint while the debug menu flag is on.
 * sendEvent reads the URL and token from remote config, turns the Bundle into a JSON body and
 * posts it through DebuggerApi on the injected coroutine scope, with device, app and OS headers.
 */
package com.belderex.core.analytics

import android.content.Context
import android.os.Bundle
import com.belderex.core.RemoteConfigService
import com.belderex.core.a_newstructure.data.repository.DebugMenuRepository
import com.belderex.core.base.util.Utils
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Retrofit

@Singleton
class AnalyticsDebugger(
    private val remoteConfig: RemoteConfigService,
    private val scope: CoroutineScope,
    private val debugMenuRepository: DebugMenuRepository,
    context: Context
) {

    /**
     * When the configured URL is absolute, Retrofit sends the request there instead of to this
     * base URL.
     */
    private var api = Retrofit.Builder()
        .baseUrl("https://analytics-debugger.example")
        .build()
        .create(DebuggerApi::class.java)

    private val deviceName = with(Utils) { context.getDeviceName() }


    fun sendEvent(bundle: Bundle, eventName: String) {
        // Events are only forwarded while remote analytics debugging is enabled.
        if (debugMenuRepository.isRemoteAnalyticsDebug == false) return
        val debugDeviceName = deviceName
        val url = remoteConfig.getString("debug_analytics_url")
        val token = remoteConfig.getString("debug_analytics_token")
        val requestBody = bundle.toRequestBody()
        // Values are read before launch, so the request carries the config and bundle contents as
        // they were at call time.
        scope.launch {
            try {
                api.sendEvent(
                    url = url,
                    data = requestBody,
                    token = "Bearer $token",
                    deviceName = debugDeviceName,
                    appVersion = "7.2.5",
                    osVersion = System.getProperty("os.version") ?: "",
                    event = eventName
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
