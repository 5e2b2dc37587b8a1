// Stand-in for the Sourcepoint consent library (com.sourcepoint.cmplibrary), which no registry serves: called members only.
// It asks for GDPR consent with a plain accept/reject view and stores the answer the way a CMP does (IABTCF_* preferences).
package com.sourcepoint.cmplibrary

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.ActionType
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.PMTab
import com.sourcepoint.cmplibrary.model.exposed.SpConfig
import com.sourcepoint.cmplibrary.util.SpUtils
import org.json.JSONObject

/**
 * Shows the consent message when the user has not answered yet (or always for the privacy
 * manager), and reports the answer through the SpClient calls in the library's order:
 * onAction, onConsentReady, onUIFinished, onSpFinished.
 */
class SpConsentLib(
    private val activity: Activity,
    private val client: SpClient,
    private val config: SpConfig,
) {
    private var disposed = false

    fun loadMessage() {
        loadMessage(null)
    }

    // Like the library, it may be called from any thread and calls the client on the main thread.
    private val main = Handler(Looper.getMainLooper())

    fun loadMessage(authId: String?) {
        main.post { showMessage() }
    }

    private fun showMessage() {
        if (disposed) return
        val stored = SpUtils.storedConsents(activity)
        if (stored != null) {
            client.onConsentReady(stored)
            client.onSpFinished(stored)
            return
        }
        client.onMessageReady(JSONObject().put("propertyId", config.propertyId))
        client.onUIReady(buildView())
    }

    fun loadPrivacyManager(pmId: String, pmTab: PMTab, campaignType: CampaignType) {
        main.post { if (!disposed) client.onUIReady(buildView()) }
    }

    fun showView(view: View) {
        if (view.parent == null) {
            activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    fun removeView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    fun dispose() {
        disposed = true
    }

    private fun buildView(): View = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(Color.WHITE)
        isClickable = true
        addView(TextView(activity).apply {
            text = "We and our partners use cookies and similar technologies to show you personalised ads. Do you agree?"
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
        })
        addView(Button(activity).apply {
            text = "Accept all"
            setOnClickListener { answer(this@apply.parent as View, ActionType.ACCEPT_ALL) }
        })
        addView(Button(activity).apply {
            text = "Reject all"
            setOnClickListener { answer(this@apply.parent as View, ActionType.REJECT_ALL) }
        })
    }

    private fun answer(view: View, actionType: ActionType) {
        client.onAction(view, ConsentAction(actionType))
        val consents = SpUtils.storeAnswer(activity, actionType == ActionType.ACCEPT_ALL)
        client.onConsentReady(consents)
        client.onUIFinished(view)
        client.onSpFinished(consents)
    }
}
