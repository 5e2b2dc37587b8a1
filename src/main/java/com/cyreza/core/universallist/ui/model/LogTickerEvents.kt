package com.cyreza.core.universallist.ui.model

/** A ticker event to log under the given name. */
data class LogTickerEvents(val clickOrigin: String) : UniversalListIntent
