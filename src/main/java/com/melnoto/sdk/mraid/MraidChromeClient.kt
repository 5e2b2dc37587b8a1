package com.melnoto.sdk.mraid

import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView

class MraidChromeClient(
    val mraidView: MraidBaseView
) : WebChromeClient() {
    /**
     * Builds the text of a console message and reports the message as handled.
     *
     * @param consoleMessage Console message emitted by the WebView.
     * @return `false` for a message without text, otherwise `true`.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        // Returning false leaves a message without text to the WebView's default handling.
        if (consoleMessage.message() == null) {
            return false
        }
        val message = consoleMessage.message() + (
            if (consoleMessage.sourceId() == null) "" else " at " + consoleMessage.sourceId()
        ) + ':' + consoleMessage.lineNumber()
        return true
    }

    override fun onCloseWindow(window: WebView) {}

    /**
     * Responds to database quota pressure by preserving the existing quota unchanged.
     */
    override fun onExceededDatabaseQuota(
        url: String,
        databaseIdentifier: String,
        quota: Long,
        estimatedDatabaseSize: Long,
        totalQuota: Long,
        quotaUpdater: WebStorage.QuotaUpdater
    ) {
        // Passing the current quota back keeps it unchanged, so the database cannot grow.
        quotaUpdater.updateQuota(quota)
    }

    /**
     * Suppresses JavaScript alert dialogs.
     */
    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        // Cancelling settles the script's alert call, and returning true stops the WebView from
        // showing its own dialog.
        result.cancel()
        return true
    }

    override fun onJsBeforeUnload(view: WebView, url: String, message: String, result: JsResult): Boolean {
        result.confirm()
        return true
    }

    /**
     * Suppresses JavaScript confirm dialogs.
     */
    override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
        // A cancelled confirm reports false to the script.
        result.cancel()
        return true
    }

    /**
     * Returning true asks the WebView to interrupt a long-running script.
     */
    override fun onJsTimeout(): Boolean = true

    /**
     * Suppresses JavaScript prompt dialogs.
     */
    override fun onJsPrompt(
        view: WebView,
        url: String,
        message: String,
        defaultValue: String,
        result: JsPromptResult
    ): Boolean {
        // A cancelled prompt reports null to the script.
        result.cancel()
        return true
    }

    override fun onPermissionRequest(request: PermissionRequest) {}

    override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {}

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        mraidView.webView.toString()
        mraidView.toString()
    }
}
