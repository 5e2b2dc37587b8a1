/*
 * Signals that the network is available by emitting true into the manager's connectivity flow.
 */
package com.belderex.core.repositories

internal suspend fun emitNetworkAvailable(networkConnectivityManager: NetworkConnectivityManager) =
        networkConnectivityManager.connectivityFlow.emit(true)
