package com.cyreza.core.universallist.ui.model

/**
 * Data object intent with no payload, so all its references compare equal.
 */
data object OnShowingStickyFooter : UniversalListIntent
