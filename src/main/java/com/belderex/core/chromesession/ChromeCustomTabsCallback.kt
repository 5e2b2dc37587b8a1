/*
 * Reacts to Custom Tabs events for a session held by ChromeSessionProvider and logs each one. When
 * a page finishes loading, it records the provider's channel URL and asks the session for a
 * post-message channel. When the next navigation starts on that same URL, it runs the provider's
 * shown-again action. A "close" message from the page brings the provider's activity back to the
 * front. The session, the activity and the recreate flag are all read through the provider.
 */
package com.belderex.core.chromesession

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.browser.customtabs.CustomTabsCallback

import timber.log.Timber

class ChromeCustomTabsCallback(private val chromeSessionProvider: ChromeSessionProvider) : CustomTabsCallback() {
    /**
     * Holds the URL recorded at the last finished navigation. It stays null until then, and it is
     * reset when the tab is shown after an activity recreate, so the shown-again action does not
     * fire.
     */
    private var channelUrl: String? = null

    override fun onMessageChannelReady(extras: Bundle?) {
        super.onMessageChannelReady(extras)
        Timber.tag("CHROME_SESSION").d("onMessageChannelReady")
    }

    override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
        super.onNavigationEvent(navigationEvent, extras)
        Timber.tag("CHROME_SESSION").d("navigation event is ${ChromeTabNavigationEvent.getEventName(navigationEvent)}")
        when (navigationEvent) {
            CustomTabsCallback.NAVIGATION_STARTED -> {
                // For example, if the provider still returns the URL stored at the last
                // NAVIGATION_FINISHED, the action runs. A different URL or a cleared channelUrl
                // skips it.
                if (channelUrl == chromeSessionProvider.getChannelUrl()) {
                    chromeSessionProvider.onTabShownAgain().invoke()
                }
                chromeSessionProvider.setActivityRecreate(value = false)
            }
            CustomTabsCallback.NAVIGATION_FINISHED -> {
                channelUrl = chromeSessionProvider.getChannelUrl()
                val requested = chromeSessionProvider.getSession()?.requestPostMessageChannel(
                    UriToConnect.getUri(),
                )
                Timber.tag("CHROME_SESSION").d("Requested Post Message Channel : $requested")
            }
            CustomTabsCallback.TAB_SHOWN -> {
                if (chromeSessionProvider.isActivityRecreate()) channelUrl = null
            }
        }
    }

    override fun onPostMessage(message: String, extras: Bundle?) {
        super.onPostMessage(message, extras)
        Timber.tag("CHROME_SESSION").d("onPostMessage, message is : $message")
        if (message == "close" && chromeSessionProvider.getActivity() != null) {
            val intent =
                Intent(chromeSessionProvider.getActivity(), chromeSessionProvider.getActivity()!!::class.java)
            // CLEAR_TOP brings back the running instance of the activity's own class and removes
            // whatever is stacked above it in the task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            chromeSessionProvider.getActivity()?.run {
                startActivity(intent)
            }
        }
    }

    override fun onRelationshipValidationResult(
        relation: Int,
        requestedOrigin: Uri,
        result: Boolean,
        extras: Bundle?,
    ) {
        super.onRelationshipValidationResult(relation, requestedOrigin, result, extras)
        Timber.tag("CHROME_SESSION").d("onRelationshipValidationResult, result : $result")
        Timber.tag("CHROME_SESSION").d("onRelationshipValidationResult, relation : $relation")
        Timber.tag("CHROME_SESSION").d("onRelationshipValidationResult, requested origin : $requestedOrigin")
    }

    object UriToConnect {
        private const val uriString: String = "https://app.example"
        private val uri = Uri.parse(uriString)
        fun getUri(): Uri = uri
    }
}
