/*
 * Data class with a private mutable counter and reset flag, compared by value.
 */
package com.belderex.core.testhooks

data class IdlingIdentity(
    private var incrementValue: Int,
    private var resetValue: Boolean
)
