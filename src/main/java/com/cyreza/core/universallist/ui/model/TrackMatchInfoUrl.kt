package com.cyreza.core.universallist.ui.model

/** The tracking url of a match info card is due; trackingCode names it. */
data class TrackMatchInfoUrl(val trackingCode: String) : UniversalListIntent
