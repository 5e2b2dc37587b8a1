package com.cyreza.core.universallist.ui.model

/** The call-to-action button of a news category was clicked. */
data object OnNewsCategoryCtaButtonClicked : UniversalListIntent
