// Stand-in for the Sourcepoint consent library (com.sourcepoint.cmplibrary), which no registry serves: called members only.
// It asks for GDPR consent with a plain accept/reject view and stores the answer the way a CMP does (IABTCF_* preferences).
package com.sourcepoint.cmplibrary

import android.view.View
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import org.json.JSONObject

/** Controls a native consent message. */
interface NativeMessageController

interface SpClient {
    fun onAction(view: View, consentAction: ConsentAction): ConsentAction
    fun onConsentReady(consent: SPConsents)
    fun onError(error: Throwable)
    fun onMessageReady(message: JSONObject)
    fun onSpFinished(sPConsents: SPConsents)
    fun onUIFinished(view: View)
    fun onUIReady(view: View)
    fun onNoIntentActivitiesFound(url: String)
    fun onNativeMessageReady(message: MessageStructure, messageController: NativeMessageController)
}
