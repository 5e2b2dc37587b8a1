/*
 * Turns a broadcast that carries a data URI into the AI summary dialog. It records news_article as
 * the analytics origin and starts AISummaryDialogActivity with the URL and the news id.
 */
package com.belderex.ui.list_items.news

import android.content.Context
import android.content.Intent
import com.belderex.core.analytics.CyreZaAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BottomToolbarBroadcastReceiver : Hilt_BottomToolbarBroadcastReceiver() {

    @Inject
    lateinit var analytics: CyreZaAnalytics

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        val url = intent.dataString
        intent.getStringExtra("news_url")
        val newsId = intent.getIntExtra("news_id", -1)

        // Broadcasts without a data URI are ignored, while a missing news_id is still forwarded as
        // -1.
        if (url != null) {
            analytics.previousOrigin = "news_article"
            Intent(context, AISummaryDialogActivity::class.java).also {
                // NEW_TASK is needed because the receiver's context is not an activity.
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                it.putExtra("news_url", url)
                it.putExtra("news_id", newsId)
                context.startActivity(it)
            }
        }
    }
}
