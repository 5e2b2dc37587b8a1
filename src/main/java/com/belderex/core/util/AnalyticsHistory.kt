package com.belderex.core.util

/**
 * The analytics lines logged during this run (old debug screen).
 */
class AnalyticsHistory : ArrayList<String>()
