package com.cyreza.core.universallist.ui.model

/** A match highlight was seen; readId identifies it. */
data class MarkHighlightAsRead(val readId: String) : UniversalListIntent
