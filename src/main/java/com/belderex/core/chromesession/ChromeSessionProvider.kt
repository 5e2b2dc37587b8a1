package com.belderex.core.chromesession

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the connection to the browser's Custom Tabs service while the activity lives, and the one
 * session of the tab opened last (news links, player profiles). The tab's callback
 * (ChromeCustomTabsCallback) asks it for the opened URL, the activity and the relaunch action.
 */
@Singleton
class ChromeSessionProvider @Inject constructor() {

    private var client: CustomTabsClient? = null
    private var connection: CustomTabsServiceConnection? = null
    private var session: CustomTabsSession? = null
    private var activity: Activity? = null
    private var channelUrl: String? = null
    private var activityRecreate: Boolean = false
    private var onTabShownAgain: () -> Unit = {}

    /**
     * Binds the Custom Tabs service of the default browser. A bind while a tab's session is still
     * kept means the activity was recreated behind the open tab.
     */
    fun bind(activity: Activity) {
        activityRecreate = session != null
        this.activity = activity
        if (connection != null) return
        val packageName = CustomTabsClient.getPackageName(activity, null) ?: return
        val newConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                this@ChromeSessionProvider.client = client
                client.warmup(0L)
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                client = null
                session = null
            }
        }
        runCatching {
            if (CustomTabsClient.bindCustomTabsService(activity, packageName, newConnection)) {
                connection = newConnection
            }
        }.onFailure { Timber.tag("CHROME_SESSION").e(it) }
    }

    fun unbind() {
        val activity = activity
        connection?.let { runCatching { activity?.unbindService(it) } }
        connection = null
        client = null
        this.activity = null
    }

    /**
     * A new session for [url]; [onRelaunched] runs when the tab for the same URL starts
     * navigating again. Null while no browser service is connected (the tab then opens without a
     * session).
     */
    fun createSession(context: Context, url: String, onRelaunched: () -> Unit): CustomTabsSession? {
        channelUrl = url
        onTabShownAgain = onRelaunched
        session = client?.newSession(ChromeCustomTabsCallback(this))
        session?.mayLaunchUrl(Uri.parse(url), null, null)
        return session
    }

    fun createCustomTabSession(
        context: Context,
        newsLink: String,
        onRelaunchedCallback: () -> Unit,
    ): CustomTabsSession? = createSession(context, newsLink, onRelaunchedCallback)

    fun getSession(): CustomTabsSession? = session

    fun getActivity(): Activity? = activity

    fun getChannelUrl(): String? = channelUrl

    fun onTabShownAgain(): () -> Unit = onTabShownAgain

    fun isActivityRecreate(): Boolean = activityRecreate

    fun setActivityRecreate(value: Boolean) {
        activityRecreate = value
    }
}
