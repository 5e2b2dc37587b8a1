// Stand-in for the missing parts of the Fenteno paywall SDK (io.fenteno): called members only. It sells nothing: every user is unpaid.
package io.fenteno.common

import android.content.Context
import android.content.res.Configuration
import io.fenteno.ext.ActionType
import io.fenteno.ext.PLYLogger
import io.fenteno.views.presentation.models.Action
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** A scope whose work is cancelled with its job. */
interface PLYCoroutineScope : CoroutineScope {
    val job: CompletableJob
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default
}

/** The SDK's own scope for background work. */
val fentenoScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

fun Context.plyString(resId: Int): String = getString(resId)

fun Context.isTV(): Boolean =
    (resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION

/** Runs a paywall action; the stand-in only logs it, having no paywall to drive. */
suspend fun Action.start(event: String? = null, campaignIds: List<String?> = emptyList()) {
    PLYLogger.d("action $actionType $value ($event)")
}
