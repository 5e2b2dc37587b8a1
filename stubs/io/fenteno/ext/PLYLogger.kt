// Stand-in for the missing parts of the Fenteno paywall SDK (io.fenteno): called members only. It sells nothing: every user is unpaid.
package io.fenteno.ext

import android.util.Log

/** Writes to logcat what passes Fenteno.logLevel; keeps lines when Fenteno.recordLogs is set. */
interface PLYLogging {
    fun log(message: String, throwable: Throwable?, level: LogLevel)
}

object PLYLogger {
    val loggers: MutableList<PLYLogging> = mutableListOf()
    val logs: MutableList<String> = mutableListOf()

    fun log(message: String, throwable: Throwable? = null, level: LogLevel = LogLevel.DEBUG) {
        if (level < Fenteno.logLevel) return
        when (level) {
            LogLevel.DEBUG -> Log.d("Fenteno", message, throwable)
            LogLevel.INFO -> Log.i("Fenteno", message, throwable)
            LogLevel.WARN -> Log.w("Fenteno", message, throwable)
            LogLevel.ERROR -> Log.e("Fenteno", message, throwable)
        }
        if (Fenteno.recordLogs) logs.add("[$level] $message")
        loggers.forEach { it.log(message, throwable, level) }
    }

    fun internalLog(message: String, throwable: Throwable? = null, level: LogLevel = LogLevel.DEBUG) = log(message, throwable, level)

    fun d(message: String, throwable: Throwable? = null) = log(message, throwable, LogLevel.DEBUG)
    fun i(message: String, throwable: Throwable? = null) = log(message, throwable, LogLevel.INFO)
    fun w(message: String, throwable: Throwable? = null) = log(message, throwable, LogLevel.WARN)
    fun e(message: String, throwable: Throwable? = null) = log(message, throwable, LogLevel.ERROR)
}
