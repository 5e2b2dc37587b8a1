/*
 * Sends the Custom Tab toolbar's broadcast to BottomToolbarBroadcastReceiver and checks that it
 * starts AISummaryDialogActivity. The started intent is then launched, and the test waits for a
 * line of the summary that TestBackend serves for article 7005.
 */
package com.belderex.newsfeature

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belderex.testsupport.TestBackend
import com.belderex.testsupport.waitFor
import com.belderex.ui.list_items.news.AISummaryDialogActivity
import com.belderex.ui.list_items.news.BottomToolbarBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The Custom Tab's toolbar button (the tab sends its page as data) opens the article's AI summary. */
@RunWith(RobolectricTestRunner::class)
class AiSummaryTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = TestBackend.start()
    }

    @Test
    fun theToolbarButtonShowsTheSummaryFromTheServer() {
        // The article page on the backend replacement, sent both as the data and as the news_url
        // extra.
        val page = "${TestBackend.baseUrl()}/v6/apps/ta/news/7005/page"
        // The component is set, so the broadcast goes straight to the receiver.
        app.sendBroadcast(
            Intent().setData(Uri.parse(page)).putExtra("news_url", page).putExtra("news_id", 7005)
                .setComponent(ComponentName(app, BottomToolbarBroadcastReceiver::class.java)),
        )
        // Broadcasts are delivered on the main looper, and idling it runs onReceive before the
        // started activities are read.
        ShadowLooper.idleMainLooper()
        // null if the receiver started nothing, and then the class check below fails.
        val dialog = shadowOf(app).nextStartedActivity
        assertEquals(AISummaryDialogActivity::class.java.name, dialog.component?.className)

        // Launched with the receiver's own intent, so the dialog gets the extras the receiver put
        // in.
        ActivityScenario.launch<AISummaryDialogActivity>(dialog).use {
            compose.waitFor(hasText("• VfB Talwiesen stand im Mittelpunkt.", substring = true))
        }
    }
}
