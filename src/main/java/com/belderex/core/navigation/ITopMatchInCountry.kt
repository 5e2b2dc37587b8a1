package com.belderex.core.navigation

/**
 * A country code (e.g. "DE") in which a match is a top match.
 */
typealias ITopMatchInCountry = String
