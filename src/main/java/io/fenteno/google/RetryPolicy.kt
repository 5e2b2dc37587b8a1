/*
 * Schedules retries on two paths. Connection retries run a block up to MAX_RETRY times on a shared
 * IO scope, one second apart; only one such job runs at a time, and it can be cancelled. Task
 * retries run a task at once if the billing client is ready. Otherwise they start a connection and
 * run the task after a fixed wait, whether or not the connection succeeded.
 */
package io.fenteno.google

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import io.fenteno.ext.PLYLogger
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object RetryPolicy {
    private const val MAX_RETRY = 5
    private const val BASE_DELAY_MILLIS = 1000L
    private const val TASK_DELAY_MILLIS = 2000L
    /**
     * Volatile makes a job assigned on one thread visible to the isActive check on another.
     */
    @Volatile
    private var retryJob: Job? = null

    private var retryCounter = AtomicInteger(1)
    /**
     * SupervisorJob keeps one failed retry job from cancelling the scope, so later jobs can still
     * launch.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Connection retry policy
    fun connectionRetryPolicy(block: () -> Unit) {
        // A call made while a job is running is dropped, not queued.
        if (retryJob?.isActive == true) {
            PLYLogger.d("[RetryPolicy] Connection retry already in progress.")
            return
        }

        retryJob = coroutineScope.launch {
            // The block runs on every pass: five calls over about five seconds. The loop does not
            // stop on success; the delay is where cancellation takes effect.
            for (i in 1..MAX_RETRY) {
                PLYLogger.d("[RetryPolicy] Connection retry attempt: $i. Waiting for $BASE_DELAY_MILLIS ms.")
                delay(BASE_DELAY_MILLIS)
                block()
            }
            PLYLogger.d("[RetryPolicy] Maximum connection retry attempts reached. Stopping.")
        }
    }

    fun cancelConnectionRetryPolicy() {
        retryJob?.cancel()
        // Clearing the field lets the next connectionRetryPolicy call start a fresh job.
        retryJob = null
        PLYLogger.d("[RetryPolicy] Connection retry cancelled.")
    }

    fun resetConnectionRetryPolicyCounter() {
        retryCounter.set(1)
        PLYLogger.d("[RetryPolicy] Connection retry counter reset to 1.")
    }

    // Code Execution Retry Policy
    internal fun taskExecutionRetryPolicy(billingClient: BillingClient, listener: BillingClientStateListener, scope: CoroutineScope, task: () -> Unit) {
        scope.launch {
            if (billingClient.isReady) {
                task()
            } else {
                billingClient.startConnection(listener)
                // The task runs after two seconds even if the connection has not finished.
                delay(TASK_DELAY_MILLIS)
                task()
            }
        }
    }
}
