// Stand-in for the missing parts of the Fenteno paywall SDK (io.fenteno): called members only. It sells nothing: every user is unpaid.
package io.fenteno.views.presentation

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import io.fenteno.ext.Fenteno
import io.fenteno.ext.PLYAlertMessage
import io.fenteno.ext.PLYEvent
import io.fenteno.ext.PLYPresentationProperties
import io.fenteno.ext.PLYProductViewResult
import io.fenteno.managers.PLYEventManager
import io.fenteno.managers.PLYManager
import io.fenteno.models.PLYError
import io.fenteno.models.PLYPlan

/**
 * The paywall: its title, one row per plan of the configured products and a close button. A plan
 * cannot be bought here (no store): choosing one fails as billing unavailable (an InAppError alert) and reports CANCELLED.
 */
class PLYPresentationView(
    context: Context,
    val properties: PLYPresentationProperties,
    private val callback: ((PLYProductViewResult, PLYPlan?) -> Unit)?,
) : LinearLayout(context) {

    val plans: List<PLYPlan> = PLYManager.storage.products.flatMap { it.plans }

    /** True once the view is built (it is built whole, so at the end of init). */
    var isLoaded = false
        private set

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setBackgroundColor(properties.backgroundColor?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.WHITE)
        addView(TextView(context).apply {
            text = "Premium"
            textSize = 24f
        })
        if (plans.isEmpty()) {
            addView(TextView(context).apply { text = "No plans available" })
        }
        plans.forEach { plan ->
            addView(Button(context).apply {
                text = plan.name ?: plan.vendorId ?: ""
                setOnClickListener {
                    PLYEventManager.newEvent(PLYEvent.PurchaseTapped())
                    // No store to buy from: the purchase fails, and the SDK reports it as its alert.
                    PLYEventManager.newEvent(PLYEvent.InAppPurchaseFailed(PLYError.BillingUnavailable))
                    Fenteno.uiHandler?.onAlert(PLYAlertMessage.InAppError(PLYError.BillingUnavailable), this@PLYPresentationView, context as? Activity) {}
                    callback?.invoke(PLYProductViewResult.CANCELLED, plan)
                }
            })
        }
        if (properties.displayCloseButton) {
            addView(Button(context).apply {
                text = "Close"
                setOnClickListener { close() }
            })
        }
        isLoaded = true
        properties.onLoaded?.invoke(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        PLYEventManager.newEvent(PLYEvent.PresentationViewed())
    }

    fun close() {
        PLYEventManager.newEvent(PLYEvent.PresentationClosed())
        callback?.invoke(PLYProductViewResult.CANCELLED, null)
        properties.onClose?.invoke()
    }
}
