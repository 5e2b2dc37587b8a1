/*
 * Wraps the Open Measurement SDK for HTML display ads. initialize posts OMID activation to the
 * main thread and reads the measurement script from assets. injectOmidScript inserts that script
 * into ad HTML, and createAdSession builds a begin-to-render, natively owned session for a
 * WebView. The partner is built once, on first use of the object, from a fixed name and the SDK
 * manager's version; an IllegalArgumentException there is logged and leaves it null. Session or
 * injection failures are logged at level 6 and answered with null or the unchanged HTML, so
 * callers must handle both.
 */
package com.melnoto.sdk.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import com.iab.omid.library.addapptr.Omid
import com.iab.omid.library.addapptr.ScriptInjector
import com.iab.omid.library.addapptr.adsession.AdSession
import com.iab.omid.library.addapptr.adsession.AdSessionConfiguration
import com.iab.omid.library.addapptr.adsession.AdSessionContext
import com.iab.omid.library.addapptr.adsession.CreativeType
import com.iab.omid.library.addapptr.adsession.ImpressionType
import com.iab.omid.library.addapptr.adsession.Owner
import com.iab.omid.library.addapptr.adsession.Partner
import com.melnoto.sdk.RTBSDKManager
import java.nio.charset.Charset

object OmidHelper {
    val tagProvider = LogTag(::getLogTag)
    private val partner: Partner? = try {
        Partner.createPartner(
            "exampleco",
            RTBSDKManager.instance.version
        )
    } catch (e: IllegalArgumentException) {
        if (Logger2.isLoggable(6)) {
            Logger2.logWithStack(
                6,
                Logger2.formatMessage(tagProvider, "Error creating partner for OMSDK"),
                e
            )
        }
        null
    }
    /**
     * Null until initialize has read the asset. Until then, injectOmidScript returns the HTML
     * unchanged.
     */
    private var omidJs: String? = null

    fun getLogTag(): String {
        return "OmidHelper"
    }

    fun createAdSession(view: WebView): AdSession? {
        return try {
            val adSessionContext = AdSessionContext.createHtmlAdSessionContext(
                partner,
                view,
                null,
                null,
            )
            // Impressions are owned by native code and media events have no owner. The final false
            // means verification scripts are not isolated.
            AdSession.createAdSession(
                AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.HTML_DISPLAY,
                    ImpressionType.BEGIN_TO_RENDER,
                    Owner.NATIVE,
                    Owner.NONE,
                    false
                ), adSessionContext
            )
        } catch (e: Exception) {
            if (Logger2.isLoggable(6)) {
                Logger2.logWithStack(
                    6,
                    Logger2.formatMessage(tagProvider, "Error creating AdSession"),
                    e
                )
            }
            null
        }
    }

    fun injectOmidScript(html: String): String {
        // A null or empty script counts as not loaded: it is logged and the HTML comes back as
        // given.
        return omidJs?.takeIf { it.isNotEmpty() }?.let { js ->
            try {
                ScriptInjector.injectScriptContentIntoHtml(js, html)
            } catch (e: Exception) {
                if (Logger2.isLoggable(6)) {
                    Logger2.logWithStack(
                        6,
                        Logger2.formatMessage(tagProvider, "Error injecting Omid JS into HTML"),
                        e
                    )
                }
                html
            }
        } ?: run {
            if (Logger2.isLoggable(6)) {
                Logger2.printChunked(
                    6,
                    Logger2.formatMessage(tagProvider, "Omid JS not loaded")
                )
            }
            html
        }
    }

    fun initialize(context: Context) {
        // Only activation is posted to the main looper, so it runs later. The asset read below
        // happens at once on the calling thread, and an IOException from open propagates to the
        // caller.
        Handler(Looper.getMainLooper()).post { activateOmid(context) }
        val inputStream = context.assets.open("omsdk-v1.js")
        val buffer = inputStream.readBytes()
        inputStream.close()
        val charset = Charset.forName("UTF-8")
        omidJs = String(buffer, charset)
    }

    private fun activateOmid(context: Context) {
        Omid.activate(context.applicationContext)
        Omid.updateLastActivity()
    }
}
