/*
 * Immutable result of a load, pairing a state with optional data and an optional error. The
 * factory functions fix valid combinations, and only error sets a Throwable.
 */
package com.belderex.core.util

class Resource<T>
internal constructor(
    val state: Companion.State,
    val data: T?,
    val error: Throwable?,
    val isCache: Boolean = false
) {

    companion object {
        enum class State {
            LOADING, SUCCESS, ERROR, ABORTED
        }

        fun <T> success(data: T?): Resource<T> {
            return Resource(State.SUCCESS, data, null)
        }

        fun <T> error(exception: Throwable, data: T?): Resource<T> {
            return Resource(State.ERROR, data, exception)
        }

        fun <T> aborted(data: T?): Resource<T> {
            return Resource(State.ABORTED, data, null)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(State.LOADING, data, null)
        }

        /**
         * Uses the LOADING state with isCache true, so the data is marked as cached while loading
         * continues.
         */
        fun <T> cache(data: T?): Resource<T> {
            return Resource(State.LOADING, data, null, true)
        }
    }
}
