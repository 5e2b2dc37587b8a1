package com.cyreza.core.universallist.ui.model

/** A large news card was clicked; sent after its OpenNewsArticle. */
data object OnLargeNewsCardClicked : UniversalListIntent
