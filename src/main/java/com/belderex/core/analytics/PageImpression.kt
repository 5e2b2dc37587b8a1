/*
 * Immutable value pairing a screen name with an origin; equality compares both fields.
 */
package com.belderex.core.analytics

data class PageImpression(val screenName: String, val origin: String)
