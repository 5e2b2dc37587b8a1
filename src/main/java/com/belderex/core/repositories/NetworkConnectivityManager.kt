/*
 * Keeps the device's online status in one StateFlow. It is seeded at construction from the active
 * network's INTERNET capability, then updated by coroutines launched in the injected scope from
 * the default-network callback. isConnected, connectivityState and connectionState() all expose
 * the same read-only view of connectivityFlow.
 */
package com.belderex.core.repositories

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Whether the device is online, kept current by the system's default-network callback: true on
 * onAvailable, false on onLost.
 */
@Singleton
class NetworkConnectivityManager @Inject constructor(
    context: Context,
    private val coroutineScope: CoroutineScope
) {
    /**
     * Null when the service is not a ConnectivityManager. In that case isOnlineNow returns false
     * and no callback is registered.
     */
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    /**
     * Must stay below connectivityManager, because its initializer calls isOnlineNow, which reads
     * that field.
     */
    val connectivityFlow = MutableStateFlow(isOnlineNow())

    val isConnected: StateFlow<Boolean> = connectivityFlow.asStateFlow()

    val connectivityState: StateFlow<Boolean> = isConnected

    fun connectionState(): StateFlow<Boolean> = isConnected

    init {
        // Any exception from registering is swallowed, and the flow then keeps its initial value.
        runCatching {
            connectivityManager?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    coroutineScope.launch { emitNetworkAvailable(this@NetworkConnectivityManager) }
                }

                override fun onLost(network: Network) {
                    coroutineScope.launch { emitNetworkLost(this@NetworkConnectivityManager) }
                }
            })
        }
    }

    private fun isOnlineNow(): Boolean {
        val manager = connectivityManager ?: return false
        // With no active network, the capabilities come back null, so the result is false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
