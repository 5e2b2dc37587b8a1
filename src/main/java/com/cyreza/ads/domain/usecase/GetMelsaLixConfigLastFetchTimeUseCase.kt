package com.cyreza.ads.domain.usecase

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext

@Singleton
class GetMelsaLixConfigLastFetchTimeUseCase() {

    operator fun invoke(context: Context): Flow<Long> = callbackFlow {
        // Use IO dispatcher for SharedPreferences access
        val sharedPreferences = withContext(Dispatchers.IO) {
            context.getSharedPreferences(
                "EXTERNAL_CONFIG_FILE_KEY",
                Context.MODE_PRIVATE
            )
        }

        // Create a listener to watch for changes
        val prefsListener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
            if (key == "EXTERNAL_CONFIG_LAST_FETCH_IN_MILLIS_KEY") {
                // trySend does not suspend, as this callback requires, and the unlimited buffer
                // means it only fails once the channel is closed.
                trySend(prefs.getLong(key, 0L))
            }
        }

        // Send initial value if it exists
        if (sharedPreferences.contains("EXTERNAL_CONFIG_LAST_FETCH_IN_MILLIS_KEY")) {
            // The current value is sent before the listener is registered. Nothing is emitted
            // until the key has been written once.
            send(sharedPreferences.getLong("EXTERNAL_CONFIG_LAST_FETCH_IN_MILLIS_KEY", 0L))
        }

        // Register the listener to observe future changes
        sharedPreferences.registerOnSharedPreferenceChangeListener(prefsListener)

        // When flow collector is cancelled, remove the listener
        awaitClose {
            // Unregistering here stops the preferences from holding the listener after collection
            // ends.
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(prefsListener)
        }
    }.buffer(Channel.UNLIMITED)
}
