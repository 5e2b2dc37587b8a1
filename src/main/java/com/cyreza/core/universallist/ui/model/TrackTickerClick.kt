package com.cyreza.core.universallist.ui.model

/** A ticker entry of the given type was clicked. */
data class TrackTickerClick(val eventType: String) : UniversalListIntent
