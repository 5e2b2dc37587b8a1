/*
 * Data class whose two mutable flags are private, so outside code reaches them only through
 * equality, copy and toString.
 */
package com.belderex.core.testhooks

data class HomeIdlingIdentity(
    private var setIdle: Boolean,
    private var resetValue: Boolean
)
