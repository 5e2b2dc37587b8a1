// Stand-in: part of the Gravite/Brightwave RTB SDK (com.melnoto.sdk) that the partial SDK tree lacks;
// no registry serves it. Plain, no network: every ad request answers "no fill".
package com.melnoto.sdk.util

import android.content.Context
import java.util.Locale

/**
 * Holds requests made before the SDK is initialised and runs them once initialize() was called.
 * Also carries the device values the request parameters read.
 */
object CallbackQueue {
    @Volatile
    var ready: Boolean = false
    val pending: MutableList<() -> Unit> = mutableListOf()
    var deviceId: String? = null
    var locale: String? = null
    var connectionType: String? = null
    var trackingEnabled: Boolean? = false

    fun initialize(context: Context) {
        locale = Locale.getDefault().toLanguageTag()
        val toRun: List<() -> Unit>
        synchronized(this) {
            ready = true
            toRun = pending.toList()
            pending.clear()
        }
        toRun.forEach { it() }
    }
}

/** Request parameter keys are numbered 0 until count; the number is the key. */
object LevelMapper {
    fun values(count: Int): List<Int> = (0 until count).toList()
    fun ordinal(key: Int): Int = key
}
