package com.cyreza.core.universallist.ui.model

/** The ticker list is (or is no longer) scrolled to its top. */
data class isListAtTop(val isAtTop: Boolean) : UniversalListIntent
