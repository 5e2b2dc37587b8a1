package com.cyreza.core.universallist.ui.model

/** A news category header was clicked. */
data object OnNewsCategoryHeaderClicked : UniversalListIntent
