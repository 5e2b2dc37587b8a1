package com.belderex.core.consent

/**
 * Which consent layer the debug menu forces: the one for premium users or the one for users
 * without premium or pure.
 */
enum class TestingCmpType {
    PREMIUM,
    NON_PREMIUM_OR_PURE,
}
