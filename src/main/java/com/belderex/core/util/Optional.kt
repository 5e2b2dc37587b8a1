/*
 * Wraps a possibly null value so it can pass through streams that reject null; some and of both
 * wrap the element unchanged.
 */
package com.belderex.core.util

class Optional<T> private constructor(private val element: T?) {
    fun isNone(): Boolean {
        return element == null
    }

    fun get(): T? {
        return element
    }

    companion object {
        fun <T> none(): Optional<T> {
            return Optional<T>(null)
        }

        fun <T> some(element: T): Optional<T> {
            return Optional(element)
        }

        fun <T> of(element: T): Optional<T> {
            return Optional(element)
        }
    }
}
