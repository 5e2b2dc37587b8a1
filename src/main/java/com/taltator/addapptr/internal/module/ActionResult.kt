/*
 * Wraps an outcome as either a Success carrying a value or an Error carrying a message.
 */
package com.taltator.addapptr.internal.module

internal sealed class ActionResult<out T> {

    data class Success<T>(val value: T) : ActionResult<T>()
    data class Error(val message: String) : ActionResult<Nothing>()
}
