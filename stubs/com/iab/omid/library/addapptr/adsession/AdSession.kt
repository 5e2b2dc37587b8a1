// Stand-in: the IAB Open Measurement SDK (partner build "addapptr"), which no registry serves.
// Measurement is off: sessions are created but report nothing.
package com.iab.omid.library.addapptr.adsession

import android.view.View
import android.webkit.WebView

/**
 * The sessions, contexts and events here are empty shells that record and send nothing.
 * createAdSession returns a session even though Omid.isActive() is always false, where the real
 * SDK throws before activation.
 */
enum class CreativeType { DEFINED_BY_JAVASCRIPT, HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO }
enum class ImpressionType { DEFINED_BY_JAVASCRIPT, UNSPECIFIED, LOADED, BEGIN_TO_RENDER, ONE_PIXEL, VIEWABLE, AUDIBLE, OTHER }
enum class Owner { NATIVE, JAVASCRIPT, NONE }

class Partner private constructor(val name: String, val version: String) {
    companion object {
        @JvmStatic fun createPartner(name: String, version: String): Partner {
            require(name.isNotBlank() && version.isNotBlank()) { "name and version must not be blank" }
            return Partner(name, version)
        }
    }
}

class AdSessionContext private constructor(val partner: Partner?, val webView: WebView?) {
    companion object {
        @JvmStatic fun createHtmlAdSessionContext(
            partner: Partner?, webView: WebView?, contentUrl: String?, customReferenceData: String?,
        ): AdSessionContext = AdSessionContext(partner, webView)
    }
}

class AdSessionConfiguration private constructor() {
    companion object {
        @JvmStatic fun createAdSessionConfiguration(
            creativeType: CreativeType, impressionType: ImpressionType, impressionOwner: Owner,
            mediaEventsOwner: Owner, isolateVerificationScripts: Boolean,
        ): AdSessionConfiguration = AdSessionConfiguration()
    }
}

class AdSession private constructor() {
    fun registerAdView(view: View?) {}
    fun start() {}
    fun finish() {}

    companion object {
        @JvmStatic fun createAdSession(configuration: AdSessionConfiguration, context: AdSessionContext): AdSession = AdSession()
    }
}

class AdEvents private constructor() {
    fun loaded() {}
    fun impressionOccurred() {}

    companion object {
        /**
         * A null session is accepted here, whereas the real createAdEvents throws on null.
         */
        @JvmStatic fun createAdEvents(session: AdSession?): AdEvents = AdEvents()
    }
}
