/*
 * Carries the result of an operation with no value: success holds no error, error holds the
 * Throwable, and hasSuccess checks for its absence.
 */
package com.belderex.core.util

class CompletableState private constructor(private val error: Throwable?) {

    fun hasSuccess(): Boolean = error == null

    val throwable: Throwable? get() = error

    companion object {

        fun success(): CompletableState {
            return CompletableState(null)
        }

        fun error(error: Throwable): CompletableState {
            return CompletableState(error)
        }
    }
}
