package com.cyreza.core.universallist.ui.model

/** Intent to open the given url outside the list. */
class OpenLink(val url: String) : UniversalListIntent
