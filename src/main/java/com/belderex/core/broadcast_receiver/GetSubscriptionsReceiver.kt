/*
 * Answers a broadcast whose get_subscriptions extra is true by asking PremiumManager to send its
 * subscription-change broadcast. A missing extra or a false value does nothing.
 */
package com.belderex.core.broadcast_receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belderex.core.premium.PremiumManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(BroadcastReceiver::class)
class GetSubscriptionsReceiver : Hilt_GetSubscriptionsReceiver() {

    @Inject
    lateinit var premiumManager: PremiumManager

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        Timber.d("get_subscriptions: ${intent?.extras?.getBoolean("get_subscriptions")}")
        // getBoolean yields false when the key is absent, so only an explicit true triggers the
        // broadcast.
        intent?.extras?.let { bundle ->
            if (bundle.getBoolean("get_subscriptions")) {
                premiumManager.sendSubscriptionChangeBroadcast()
            }
        }
    }
}
