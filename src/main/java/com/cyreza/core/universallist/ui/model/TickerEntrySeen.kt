package com.cyreza.core.universallist.ui.model

/** A ticker entry with the given id was shown. */
data class TickerEntrySeen(val id: String) : UniversalListIntent
