/*
 * Keeps the match home-screen widgets up to date through a self-rescheduling chain of one-time
 * WorkManager jobs that share one unique name. Each run loads the widget match data and pushes it
 * to every MatchWidget instance. It then enqueues its own successor with REPLACE, taking the delay
 * from the match states or from remote config. Errors are sent to analytics, shown on the widgets
 * as an unavailable state, and retried after a fixed ten minutes. The companion's enqueueRefresh
 * starts or forces a run, and cancelWork stops the chain.
 */
package com.belderex.data.match

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.util.formatTime
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.models.Match
import com.belderex.domain.MatchWidgetManger
import com.belderex.domain.usecase.matches.GetWidgetMatchInfoUseCase
import com.belderex.ui.main.MatchWidget
import com.belderex.ui.model.RefreshState
import com.belderex.ui.model.WidgetMatchInfo
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException

@HiltWorker
class MatchWidgetWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val getWidgetMatchInfoUseCase: GetWidgetMatchInfoUseCase,
    private val matchWidgetManger: MatchWidgetManger,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val analytics: CyreZaAnalytics
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        val widgetManager = GlanceAppWidgetManager(context)
        // The widget ids are read before the try so the catch block can write the failure state to
        // the same widgets.
        val ids = widgetManager.getGlanceIds(MatchWidget::class.java)
        return try {
            val success = getWidgetMatchInfoUseCase.loadAllWidgetMatches(context)
            matchWidgetManger.setWidgetState(context, ids, success)
            // Only an Available result has matches to inspect; any other result waits the general
            // remote-config interval.
            val delaySeconds = if (success is WidgetMatchInfo.Available) {
                computeRefreshDelay(success)
            } else {
                remoteConfigHelper.matchWidgetUpdateInterval
            }
            enqueueOneTime(context, delaySeconds)
            Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            analytics.recordException(e)
            val failure = WidgetMatchInfo.Unavailable(
                message = e.message.orEmpty(),
                refreshState = RefreshState(isRefreshing = false, lastRefreshed = System.currentTimeMillis().formatTime(context))
            )
            matchWidgetManger.setWidgetState(context, ids, failure)
            // Fixed retry of 600 seconds after any error, independent of remote config.
            val delay = 10 * 60L
            enqueueOneTime(context, delay)
            Result.failure()
        }
    }

    /**
     * Computes the next worker delay in seconds based on matches.
     * If any match is running, or has passed its kick-off without having started, use the live interval.
     * Otherwise, schedule to wake at the next upcoming match (based on its kickOff epoch).
     */
    private fun computeRefreshDelay(data: WidgetMatchInfo.Available): Long {
        // Kick-off values are compared as epoch seconds, hence the division of milliseconds by
        // 1000.
        val nowEpochSeconds = System.currentTimeMillis() / 1000

        // If any match is running or is past its kick-off but not started yet, use the live interval
        val hasImminent = data.matches.any { m ->
            val kickOffPassed = m.kickOff < nowEpochSeconds
            if (m.isRunning) return@any true
            // A match whose kick-off lies strictly in the past but still reports NOT_STARTED
            // counts as live, so the widget polls at the live interval until its status changes; a
            // kick-off equal to now is neither passed nor upcoming.
            if (m.status == Match.Companion.State.NOT_STARTED.value && kickOffPassed) return@any true
            if (m.status == Match.Companion.State.RUNNING_WITHOUT_LIVE_DATA.value) return@any true
            return@any false
        }
        if (hasImminent) return remoteConfigHelper.liveMatchWidgetUpdateInterval

        // Otherwise, wake up at the next upcoming match start
        val upcoming = data.matches
            .mapNotNull { m -> m.kickOff.takeIf { k -> k > nowEpochSeconds } }
            .firstOrNull()

        // Uses the first match in list order whose kick-off is still ahead: with now 1000 and
        // kick-offs [900 (finished), 1600, 1300] it picks 1600, giving 600 seconds; if none is
        // ahead, the general interval applies.
        return if (upcoming != null) {
            upcoming - nowEpochSeconds
        } else {
            // No upcoming matches: back off to the global interval
            remoteConfigHelper.matchWidgetUpdateInterval
        }
    }

    companion object {

        fun cancelWork(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(uniqueWorkName)
        }

        /**
         * With replaceCurrentPolicy false, KEEP leaves an already queued or running job of the
         * chain untouched; with true, REPLACE discards it so a run starts without waiting out its
         * delay.
         */
        fun enqueueRefresh(context: Context, replaceCurrentPolicy: Boolean = false) {
            val workManager = WorkManager.getInstance(context)
            val useCaseRequest = OneTimeWorkRequestBuilder<MatchWidgetWorker>()
                .addTag(uniqueWorkName)
                .apply {
                    if (!replaceCurrentPolicy) {
                        setInitialDelay(0, TimeUnit.SECONDS)
                    }
                }

            workManager.enqueueUniqueWork(
                uniqueWorkName,
                if (replaceCurrentPolicy) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
                useCaseRequest.build()
            )
        }

        /**
         * REPLACE under the shared unique name keeps at most one pending successor at a time.
         */
        private fun enqueueOneTime(context: Context, delaySeconds: Long) {
            val workManager = WorkManager.getInstance(context)
            val useCaseRequest = OneTimeWorkRequestBuilder<MatchWidgetWorker>()
                .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                .addTag(uniqueWorkName)

            workManager.enqueueUniqueWork(
                uniqueWorkName,
                ExistingWorkPolicy.REPLACE,
                useCaseRequest.build()
            )
        }

        /**
         * Shared by every request as both the unique work name and the tag.
         */
        private val uniqueWorkName = MatchWidgetWorker::class.java.simpleName
    }
}
