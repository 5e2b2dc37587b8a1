/*
 * Writes SDK messages to the Android log under one fixed tag. Each message is prefixed with a
 * caller's tag, and long text is split into pieces of about 4000 characters. isLoggable gates
 * callers: it passes when the platform log allows the level for that tag, or when logLevel is at
 * most the level. logWithStack appends the throwable's stack trace on a new line, then chunks the
 * result.
 */
package com.melnoto.sdk.core

import android.util.Log

object Logger2 {
    /**
     * isLoggable passes any level at or above this value. The default of 7 equals Log.ASSERT, so
     * only the platform setting opens lower levels.
     */
    var logLevel = 7

    fun formatMessage(logTagProvider: LogTag, message: String): String {
        return logTagProvider.getTag() +": " + message
    }

    private const val CHUNK_SIZE = 4000

    fun printChunked(level: Int, message: String) {
        var remaining = message
        while (remaining.length > CHUNK_SIZE) {
            // A break comes at the first newline at or after 4000 characters, so a chunk can run
            // past 4000. For example, 5000 characters with a newline at 4200 print 4200
            // characters, then the trimmed remaining 799.
            val breakIndex = remaining.indexOf("\n", CHUNK_SIZE)
            val chunkEnd = if (breakIndex != -1) breakIndex else CHUNK_SIZE

            val chunk = remaining.substring(0, chunkEnd)
            Log.println(level, "RTBSdk", chunk)
            // trim removes characters at or below a space from both ends, which includes the
            // newline the break was made on.
            remaining = remaining.substring(chunkEnd).trim { it <= ' ' }
        }
        Log.println(level, "RTBSdk", remaining)
    }
    fun logWithStack(level: Int, message: String, e: Throwable) {
        printChunked(
            level,
            message + """
                
                ${Log.getStackTraceString(e)}
                """.trimIndent()
        )
    }
    /** Same as formatMessage (name the SDK's other files use). */
    fun format(logTagProvider: LogTag, message: String): String = formatMessage(logTagProvider, message)

    /** Same as printChunked (name the SDK's other files use). */
    fun log(level: Int, message: String) = printChunked(level, message)

    /** Same as logWithStack (name the SDK's other files use). */
    fun logException(level: Int, message: String, e: Throwable) = logWithStack(level, message, e)

    fun isLoggable(level: Int):Boolean{
        return Log.isLoggable("RTBSdk", level) || Log.isLoggable("RTBSdk", level) || logLevel <= level
    }

}
