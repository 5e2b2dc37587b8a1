// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.internal.module

import android.util.Log

/** The SDK's logcat logger; messages at or above the set level pass. */
object Logger {
    private const val TAG = "AATKit"
    private var level: Int = Log.WARN

    fun setUserSetLogLevel(level: Int) {
        this.level = level
    }

    fun isLoggable(level: Int): Boolean = level >= this.level

    fun log(level: Int, message: String) {
        Log.println(level, TAG, message)
    }

    fun log(level: Int, message: String, throwable: Throwable) {
        Log.println(level, TAG, message + "\n" + Log.getStackTraceString(throwable))
    }

    fun formatMessage(caller: Any, message: String): String {
        val name = if (caller is Class<*>) caller.simpleName else caller.javaClass.simpleName
        return "[$name] $message"
    }
}
