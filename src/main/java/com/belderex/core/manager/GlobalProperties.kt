/*
 * Holds one snapshot of app-wide flags, all defaulting to empty or false.
 */
package com.belderex.core.manager

data class GlobalProperties (
    val environment : String = "",
    val isPremium : Boolean = false,
    val isPure : Boolean = false,
    val isAppOpen : Boolean = false
)
