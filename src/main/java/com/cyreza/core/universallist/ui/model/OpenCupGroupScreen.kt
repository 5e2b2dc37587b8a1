package com.cyreza.core.universallist.ui.model

/** Intent to open a cup group screen. */
class OpenCupGroupScreen(
    val title: String,
    val group: Int,
    val origin: String,
) : UniversalListIntent
