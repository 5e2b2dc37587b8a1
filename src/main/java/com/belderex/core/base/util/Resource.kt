/*
 * Immutable holder that pairs a load state with optional data, an optional error and a cache flag,
 * built through the companion factories.
 */
package com.belderex.core.base.util

class Resource<T>(val state: Companion.State, val data: T?, val error: Throwable?, val isCache: Boolean = false) {

    companion object {
        /**
         * success and error set isCache to true, while successWithCache defaults it to false.
         */
        fun <T> success(data:T?):Resource<T> = Resource(State.SUCCESS, data, null, true)
        fun <T> error(error:Throwable, data:T?):Resource<T> = Resource(State.ERROR, data, error, true)
        fun <T> loading(data:T?):Resource<T> = Resource(State.LOADING, data, null)
        fun <T> successWithCache(data:T?,isCache:Boolean = false):Resource<T> =
            Resource(State.SUCCESS, data, null, isCache)

        enum class State { LOADING,SUCCESS, ERROR, ABORTED }
    }
}
