// Stand-in for the missing parts of the Fenteno paywall SDK (io.fenteno): called members only. It sells nothing: every user is unpaid.
package io.fenteno.views.subscriptions

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import io.fenteno.managers.PLYManager
import io.fenteno.views.PLYPurchaseFragment

/** Lists the user's subscriptions, one line each; "no active subscription" when there are none. */
open class PLYSubscriptionsFragment : PLYPurchaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val subscriptions = PLYManager.storage.subscriptions
            if (subscriptions.isEmpty()) {
                addView(TextView(context).apply { text = "No active subscription" })
            } else {
                subscriptions.forEach { sub ->
                    addView(TextView(context).apply {
                        text = "${sub.plan?.name ?: sub.data.plan?.name ?: sub.data.plan?.vendorId}: ${sub.data.subscriptionStatus}"
                    })
                }
            }
        }
    }
}
