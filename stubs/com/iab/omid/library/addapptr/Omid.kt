// Stand-in: the IAB Open Measurement SDK (partner build "addapptr"), which no registry serves.
// Measurement is off: sessions are created but report nothing.
package com.iab.omid.library.addapptr

import android.content.Context

object Omid {
    @JvmStatic fun activate(context: Context) {}
    @JvmStatic fun updateLastActivity() {}
    @JvmStatic fun isActive(): Boolean = false
}

/** Injects the measurement script into an HTML creative. */
object ScriptInjector {
    @JvmStatic fun injectScriptContentIntoHtml(scriptContent: String, html: String): String {
        val head = html.indexOf("<head>")
        return if (head >= 0) {
            html.substring(0, head + 6) + "<script type=\"text/javascript\">" + scriptContent + "</script>" + html.substring(head + 6)
        } else {
            "<script type=\"text/javascript\">" + scriptContent + "</script>" + html
        }
    }
}
