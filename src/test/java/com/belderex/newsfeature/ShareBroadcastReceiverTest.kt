/*
 * Sends explicit broadcasts to ShareBroadcastReceiver and checks the started activity. With a
 * share_url it is a chooser wrapping an ACTION_SEND of that link; without one nothing starts.
 */
package com.belderex.newsfeature

import android.content.ComponentName
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ShareBroadcastReceiverTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Addressed to the receiver's component; idling the main looper runs onReceive before anything
     * is checked.
     */
    private fun send(intent: Intent) {
        app.sendBroadcast(intent.setComponent(ComponentName(app, ShareBroadcastReceiver::class.java)))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun sharesTheArticleLinkThroughAChooser() {
        send(Intent().putExtra("share_url", "https://news.example/article/1"))

        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser is started from a receiver, not an activity, so it must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, chooser.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        // The untyped getParcelableExtra is deprecated on newer API levels but still returns the
        // wrapped intent.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://news.example/article/1", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun withoutALinkNothingStarts() {
        send(Intent())
        // nextStartedActivity is null when the receiver started nothing.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
