/*
 * Wraps optional data with a load state: initial, success, loading, or error carrying a Throwable.
 */
package com.belderex.core.base.util

/**
 * A class which describes data along with its state.
 */
sealed class DataResource<T>(
    val data: T?
) {

    class Initial<T>(data: T? = null) : DataResource<T>(data = data)

    class Success<T>(data: T?) : DataResource<T>(data = data)

    class Loading<T>(data: T? = null) : DataResource<T>(data = data)

    class Error<T>(val error: Throwable, data: T? = null) : DataResource<T>(data = data)

    /**
     * Keeps the current state, and for Error the same error, while replacing only the data.
     */
    fun withData(newData: T?): DataResource<T> {
        return when (this) {
            is Initial -> Initial(newData)
            is Success -> Success(newData)
            is Loading -> Loading(newData)
            is Error -> Error(this.error, newData)
        }
    }
}
