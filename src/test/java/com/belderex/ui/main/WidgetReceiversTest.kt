package com.belderex.ui.main

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.belderex.data.match.DelayedMatchWidgetWorker
import com.belderex.data.news.DelayedNewsWidgetWorker
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The widget receivers as the launcher drives them: update and disable broadcasts schedule and
 * cancel the widgets' refresh work.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetReceiversTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context,
            Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
    }

    private fun states(uniqueName: String) =
        WorkManager.getInstance(context).getWorkInfosForUniqueWork(uniqueName).get().map { it.state }

    private fun broadcast(action: String) {
        context.sendBroadcast(
            Intent(action)
                .setComponent(ComponentName(context, MatchWidgetReceiver::class.java))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7))
        )
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun anUpdateOfTheMatchWidgetQueuesTheDelayedRefresh() {
        broadcast(AppWidgetManager.ACTION_APPWIDGET_UPDATE)

        assertEquals(listOf(WorkInfo.State.ENQUEUED), states("DelayedMatchWidgetWorker"))
    }

    @Test
    fun removingTheLastMatchWidgetCancelsItsWork() {
        DelayedMatchWidgetWorker.schedule(context)

        broadcast(AppWidgetManager.ACTION_APPWIDGET_DISABLED)

        assertEquals(listOf(WorkInfo.State.CANCELLED), states("DelayedMatchWidgetWorker"))
    }

    @Test
    fun removingTheLastNewsWidgetCancelsItsWork() {
        DelayedNewsWidgetWorker.scheduleWork(context)

        // NewsWidgetReceiver is a Hilt receiver; its own callback is called as the receiver base
        // does after injection.
        NewsWidgetReceiver().onDisabled(context)

        assertEquals(listOf(WorkInfo.State.CANCELLED), states("DelayedNewsWidgetWorker"))
    }
}
