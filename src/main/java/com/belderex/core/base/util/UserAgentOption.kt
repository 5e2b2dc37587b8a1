package com.belderex.core.base.util

/**
 * Sent as the User-Agent-Option header (its name, via toString); GzipRequestInterceptor strips
 * it again and, for the two widget values, sends the name as User-Agent.
 */
enum class UserAgentOption {
    DEFAULT,
    CyreZaMatchesWidget,
    CyreZaNewsWidget,
}
