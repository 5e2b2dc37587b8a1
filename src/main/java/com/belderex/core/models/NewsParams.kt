package com.belderex.core.models

/**
 * Not a data class, so equality is by identity.
 */
class NewsParams(
    val page: Int,
)
