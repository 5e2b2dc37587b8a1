package com.cyreza.core.universallist.ui.model

/** All ticker entries were seen. */
data object onAllTickerEntriesSeen : UniversalListIntent
