/*
 * Supplies one fixed flavour code string, the same on every call.
 */
package com.belderex.core

/**
 * Flavour-specific constants.
 */
object FlavourConstants {
    fun getFlavourCode(): String {
        return "ta"
    }
}
