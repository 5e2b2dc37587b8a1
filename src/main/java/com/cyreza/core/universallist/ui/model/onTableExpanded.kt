package com.cyreza.core.universallist.ui.model

/** The table was expanded. */
data object onTableExpanded : UniversalListIntent
