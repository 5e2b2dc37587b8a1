package com.cyreza.core.universallist.ui.model

/** The goal creative of a ticker entry was shown (true) or hidden (false). */
data class TickerTempGoalCreativeShowing(val isShowing: Boolean) : UniversalListIntent
