/*
 * Reads encrypted subscription times and an IV from a broadcast, decrypts the pure time with a key
 * taken from remote config, and stores the result as a long in preferences. The extras are read at
 * once in onReceive. The key lookup, decryption and write run later, in a coroutine on the
 * injected scope.
 */
package com.belderex.core.broadcast_receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.premium.PremiumManager
import com.belderex.core.util.decryptMessage
import com.belderex.core.util.extensions.editPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(BroadcastReceiver::class)
class PremiumSubscriptionReceiver : Hilt_PremiumSubscriptionReceiver() {

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    @Inject
    lateinit var scope: CoroutineScope

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        val iv = intent?.extras?.getByteArray("iv_key") ?: byteArrayOf()
        val premiumUntilEncrypted = intent?.extras?.getString("shared_premium_time_left_key")
        val pureUntilEncrypted = intent?.extras?.getString("shared_pure_time_left_key")
        Timber.d("onReceive iv: $iv")
        Timber.d("onReceive premiumUntilEncrypted: $premiumUntilEncrypted")
        Timber.d("onReceive pureUntilEncrypted: $pureUntilEncrypted")

        scope.launch {
            pureUntilEncrypted?.let { pureUntilString ->
                val cryptoKey = remoteConfigHelper.getCryptoKeyAndWait()
                // If the context is null, or decryption yields null or text that is not a whole
                // number, nothing is stored.
                val pureUntil = decryptMessage(pureUntilString, iv, cryptoKey)?.toLongOrNull()
                pureUntil?.let {
                    Timber.d("onReceive pureUntil: $pureUntil")
                    context?.editPreferences {
                        // The value is stored under the same key name that the encrypted extra
                        // arrived with.
                        putLong("shared_pure_time_left_key", it)
                    }
                }
            }
        }
    }
}
