package com.belderex.core.a_newstructure.domain.model

/**
 * Null and every code other than 0 or 2 map to LARGE.
 */
fun Int?.toNewsTypeLabel(): String =
    when (this) {
        0 -> "SMALL"
        2 -> "BREAKING"
        else -> "LARGE"
    }
