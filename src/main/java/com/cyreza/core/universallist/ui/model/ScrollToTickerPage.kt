package com.cyreza.core.universallist.ui.model

/** Intent to show the ticker page at the given match event. */
data class ScrollToTickerPage(val matchEventId: Int?) : UniversalListIntent
