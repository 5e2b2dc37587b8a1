/*
 * Signals network loss by emitting false into the manager's connectivity flow.
 */
package com.belderex.core.repositories

internal suspend fun emitNetworkLost(networkConnectivityManager: NetworkConnectivityManager) =
        networkConnectivityManager.connectivityFlow.emit(false)
