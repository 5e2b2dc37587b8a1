/*
 * Maps the data inside a DataResource while keeping its state and error; transform runs only on
 * non-null data, and null data stays null.
 */
package com.belderex.core.base.util

fun <T, R> DataResource<T>.mapData(transform: (T) -> R): DataResource<R> {
    return when (this) {
        is DataResource.Initial -> DataResource.Initial(data = data?.let(transform))
        is DataResource.Success -> DataResource.Success(data = data?.let(transform))
        is DataResource.Loading -> DataResource.Loading(data = data?.let(transform))
        is DataResource.Error -> DataResource.Error(error, data = data?.let(transform))
    }
}
