package com.cyreza.core.universallist.ui.model

/** Intent to open the news category with the given id and title. */
class OpenNewsCategory(val id: Int, val title: String) : UniversalListIntent
