package com.cyreza.core.universallist.ui.model

/** A small news card was clicked; sent after its OpenNewsArticle. */
data object OnSmallNewsCardClicked : UniversalListIntent
